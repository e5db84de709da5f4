/*
 * Holds the message of a reward's score result; Lombok @Data adds accessors.
 */
package com.valtaria.vo;

import lombok.Data;

@Data
public class UserScoreVo {

    private String message;
}
