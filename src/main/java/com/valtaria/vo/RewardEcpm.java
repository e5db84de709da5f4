/*
 * Lombok adds a builder and both constructors; AccountTest builds one with isVerify 1, channelId
 * 2, a preEcpm string and the sid from ad/reward/get.
 */
package com.valtaria.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The result of one reward video, sent to ad/reward/ecpm.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RewardEcpm {

    private Integer isVerify;

    private Long startTime;

    private Long endTime;

    private String adn;

    private String ritId;

    private String preEcpm;

    private String requestId;

    private Integer channelId;

    private String sid;
}
