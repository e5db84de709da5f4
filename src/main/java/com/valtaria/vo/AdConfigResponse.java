package com.valtaria.vo;

import lombok.Data;

/**
 * GroMore ad unit ids of the channel (home/config/get adConfig).
 */
@Data
public class AdConfigResponse {

    /**
     * Any unit id absent from the server JSON stays null.
     */
    private String feed;

    private String banner;

    private String interstitial;

    private String reward;
}
