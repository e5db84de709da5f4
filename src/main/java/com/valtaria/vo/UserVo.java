/*
 * Holds a user's id, nickname, avatar and registration Date, with Lombok accessors.
 */
package com.valtaria.vo;

import java.util.Date;

import lombok.Data;

@Data
public class UserVo {

    private Long id;

    private String nickname;

    private String avatar;

    private Date createDate;
}
