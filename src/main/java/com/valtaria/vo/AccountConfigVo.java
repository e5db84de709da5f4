/*
 * Lombok @Data generates accessors for the id and name the server sends.
 */
package com.valtaria.vo;

import lombok.Data;

/**
 * A withdrawal option.
 */
@Data
public class AccountConfigVo {

    private Integer id;

    private String name;
}
