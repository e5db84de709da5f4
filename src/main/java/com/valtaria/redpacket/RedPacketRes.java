/*
 * Holds the drawable ids for the packet-rain frames: the boom, gift and opened-gift frame
 * sequences, plus the single packet and ribbon images. isGiftFullOpen tells whether a frame id is
 * one of the opened-gift frames by scanning GIFT_DONE_LIST.
 */
package com.valtaria.redpacket;

import com.lormerio.androidballoon.R;

/** The frames of the rain (placeholder images in drawable, scaled like img_red_packet). */
public class RedPacketRes {
	public static final int[] BOOM_LIST = {R.drawable.rp_boom_1, R.drawable.rp_boom_2, R.drawable.rp_boom_3};
	public static final int[] GIFT_LIST = {R.drawable.rp_gift_1, R.drawable.rp_gift_2, R.drawable.rp_gift_3};
	public static final int[] GIFT_DONE_LIST = {R.drawable.rp_gift_done_1, R.drawable.rp_gift_done_2};

	public static int getPacket() {
		return R.drawable.rp_packet;
	}

	public static int getRibbon() {
		return R.drawable.rp_ribbon;
	}

	public static boolean isGiftFullOpen(int res) {
		for (int done : GIFT_DONE_LIST) {
			if (done == res) {
				return true;
			}
		}
		return false;
	}
}
