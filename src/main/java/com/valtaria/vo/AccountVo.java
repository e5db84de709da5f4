/*
 * Balances are BigDecimal, so fractional gold or energy survives parsing.
 */
package com.valtaria.vo;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class AccountVo {

    private BigDecimal gold;

    private BigDecimal energy;
}
