package com.valtaria.redpacket;

/**
 * One falling item of the rain. type: 0 falling packet, 3 opening, 5 boom, 7 gift, 12 ribbon.
 * typeIndex counts the frames drawn in the current type.
 */
public class RedPacket {
	private int x;
	private int y;
	private int type;
	private int typeIndex;
	private int imageRes;
	// index into the rain's BoxInfo list; ribbons keep -1 so a lookup by index never finds them
	private int index = -1;

	public RedPacket(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Moves by the step and returns the new position, e.g. x 100 with dx -3 gives 97.
	 */
	public int nextX(int dx) {
		x += dx;
		return x;
	}

	public int nextY(int dy) {
		y += dy;
		return y;
	}

	public void setXY(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
		// Every type change restarts the frame count.
		typeIndex = 0;
	}

	public int addTypeIndex(int count) {
		typeIndex += count;
		return typeIndex;
	}

	public int getImageRes() {
		return imageRes;
	}

	public void setImageRes(int imageRes) {
		this.imageRes = imageRes;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public boolean isClickable() {
		return type == 0;
	}

	public boolean isInArea(int px, int py, int width, int height) {
		// Half-open box: with x 100 and width 50, px 100 to 149 hit and 150 misses.
		return px >= x && px < x + width && py >= y && py < y + height;
	}
}
