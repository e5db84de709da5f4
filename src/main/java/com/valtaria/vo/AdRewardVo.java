package com.valtaria.vo;

import lombok.Data;

/**
 * A reward video session (ad/reward/get reward); extra is its sid.
 */
@Data
public class AdRewardVo {

    /**
     * Sent back to ad/reward/ecpm as the sid of RewardEcpm.
     */
    private String extra;
}
