package com.valtaria.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * The reward the server gave for a watched video.
 */
@Data
public class EcpmResponse {

    private Integer channelId;

    /**
     * Boxed, so it is null when the server leaves it out.
     */
    private Integer showInterstitial;

    private UserScoreVo userScore;

    private String createDate;

    /**
     * The exact decimal reward, or null when the server sends none.
     */
    private BigDecimal rewardAmount;
}
