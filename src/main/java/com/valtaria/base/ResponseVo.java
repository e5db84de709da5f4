/*
 * Holds one server reply. Lombok generates the accessors and both constructors, and data stays a
 * raw JsonObject that callers read by key.
 */
package com.valtaria.base;

import com.google.gson.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The server's answer: {"code": 200, "message": "...", "data": {...}}.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ResponseVo {

    private int code;

    private String message;

    private JsonObject data;
}
