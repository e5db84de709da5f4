package com.valtaria.redpacket;

import lombok.Data;

/** One packet of a rain: the award it stands for and the voucher shown when it opens. */
@Data
public class BoxInfo {
	private int awardId;
	/**
	 * Becomes the prizeName of the BoxPrizeBean when this packet is tapped.
	 */
	private String voucher;
}
