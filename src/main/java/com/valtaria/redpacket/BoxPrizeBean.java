package com.valtaria.redpacket;

/** The prize of an opened packet; RedPacketRender reads the fields directly. */
public class BoxPrizeBean {
	public String prizeName;
	public int amount;

	/**
	 * The tap handler in RedPacketViewHelper passes the voucher and an amount of 1.
	 */
	public BoxPrizeBean(String prizeName, int amount) {
		this.prizeName = prizeName;
		this.amount = amount;
	}
}
