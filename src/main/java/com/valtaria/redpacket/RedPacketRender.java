/*
 * Draws a falling red-packet and ribbon animation onto a TextureView's SurfaceTexture from a
 * dedicated thread. The UI thread hands over the SurfaceTexture and size through the listener
 * callbacks, and run() waits on mLock until it arrives. doAnimation then lays out mCount packets
 * in three staggered columns, each paired with a ribbon, and redraws them about every 10 ms. Touch
 * code calls getClickPosition to mark a packet as opening, then openBoom or openGift to move that
 * packet into the explosion or gift states. The loop calls halt itself once nothing is left to
 * draw, which also notifies the optional state listener.
 */
package com.valtaria.redpacket;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.lormerio.androidballoon.R;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RedPacketRender extends Thread implements TextureView.SurfaceTextureListener {
	private static final String TAG = "xyz RedPacketRender";
	private final Object mLock = new Object();		// guards mSurfaceTexture, mDone
	private SurfaceTexture mSurfaceTexture;
	/**
	 * Volatile because the render loop reads it outside the lock while halt may write it from
	 * another thread.
	 */
	private volatile boolean mDone;
	private final int mCount;

	private static final int SLEEP_TIME = 10;
	private static final float BOOM_PER_TIME = 8;  //每张动画图持续的帧数
	/**
	 * Moving an item down by this much puts it past mHeight, so the band check skips it from then
	 * on.
	 */
	private static final int INVISIBLE_Y = 5000;

	/**
	 * Static and overwritten at the start of every doAnimation from the standard bitmap height, so
	 * all instances share the last value.
	 */
	private static int BLOCK_SPEED = 20;
	/**
	 * Decoded bitmaps keyed by resource id; emptied when an animation pass ends.
	 */
	private Map<Integer, Bitmap> mBitmapMap = new ConcurrentHashMap<Integer, Bitmap>();
	private int mWidth;
	private int mHeight;
	private Resources mResources;
	private Paint mPaint;
	private Paint mTextPaint;
	/**
	 * Packets and ribbons are interleaved: packet i sits at position 2*i and its ribbon at 2*i+1,
	 * which findRedPacket uses as a fast path.
	 */
	private List<RedPacket> mRedPackets = new CopyOnWriteArrayList<>();
	private Random mRandom = new Random();
	private boolean mRaining;
	private Bitmap mStandardBitmap;
	private BoxPrizeBean mBoxPrizeBean;
	/**
	 * The packet showing the gift; it is drawn after everything else so it sits on top.
	 */
	private RedPacket mLastDrawRedPacket;
	private OnStateChangeListener mOnStateChangeListener;


	public interface OnStateChangeListener {
		void onRun();
		void onHalt();
	}

	/**
	 * The standard bitmap's width and height scale every layout value in doAnimation.
	 */
	public RedPacketRender(Resources resources, int count) {
		super("TextureViewCanvas Renderer");
		mResources = resources;
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mStandardBitmap = BitmapFactory.decodeResource(mResources, R.mipmap.img_red_packet);
		mCount = count;
	}

	public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
		mOnStateChangeListener = onStateChangeListener;
	}

	/**
	 * Thread entry point.
	 * <p>
	 * Waits for the TextureView's SurfaceTexture, then runs the animation.
	 */
	@Override
	public void run() {
		// onRun is called on the renderer thread, not the caller of start().
		if (mOnStateChangeListener != null) {
			mOnStateChangeListener.onRun();
		}
		mDone = false;
		while (!mDone) {
			SurfaceTexture surfaceTexture = null;

			// Latch the SurfaceTexture when it becomes available.  We have to wait for
			// the TextureView to create it.
			synchronized (mLock) {
				// The loop guards against spurious wakeups, and halt can end the wait by setting
				// mDone.
				while (!mDone && (surfaceTexture = mSurfaceTexture) == null) {
					try {
						mLock.wait();
					} catch (InterruptedException ie) {
						throw new RuntimeException(ie);     // not expected
					}
				}
				if (mDone) {
					break;
				}
			}
			// doAnimation returns when halted or when a canvas cannot be locked or posted; if
			// mDone is still false, the outer loop waits for a SurfaceTexture again.
			Log.d(TAG, "Got surfaceTexture=" + surfaceTexture);

			// 开始绘制动画
			doAnimation();
		}
		Log.d(TAG, "Renderer thread exiting");

	}

	/**
	 * Draws the falling red packets frame by frame until the renderer is halted
	 * or nothing is left to draw.
	 */
	private void doAnimation() {
		// Create a Surface for the SurfaceTexture.
		Surface surface = null;
		synchronized (mLock) {
			SurfaceTexture surfaceTexture = mSurfaceTexture;
			if (surfaceTexture == null) {
				Log.d(TAG, "ST null on entry");
				return;
			}
			// The Surface is built under the lock, so onSurfaceTextureDestroyed cannot null the
			// texture between the check and its use.
			surface = new Surface(surfaceTexture);
		}

		mRedPackets.clear();

		// Pixels moved per 10 ms. A bitmap height of 325 gives 10, which is 1 px per millisecond.
		BLOCK_SPEED = (int) (10 * mStandardBitmap.getHeight() / 325f);

		// With a 230 px wide bitmap, boomWidth is 750 and boomOffsetX is -260, centring the large
		// image over the packet.
		int boomWidth = 750 * mStandardBitmap.getWidth() / 230;
		int boomHeight = 1400 * mStandardBitmap.getHeight() / 250;
		int boomOffsetX = -(boomWidth - mStandardBitmap.getWidth()) / 2;
		int boomOffsetY = -(boomHeight - mStandardBitmap.getHeight()) / 2;

		int bigRedPacketOffsetX = (mWidth - boomWidth) / 2;
		int bigRedPacketOffsetY = (mHeight - boomHeight) / 2;

		float density = mResources.getDisplayMetrics().density;

		int RANDOM_OFFSET_TIME = 3;
		// Half of the width left over after four bitmap widths. Width 1080 and bitmap 230 give 80,
		// so the maximum jitter is 26. A negative range becomes 0, so nextInt still gets a bound
		// of 1.
		int RANDOM_OFFSET_RANGE = (mWidth - mStandardBitmap.getWidth() * 4) / 2;
		int RANDOM_MAX_OFFSET;
		if (RANDOM_OFFSET_RANGE > 0) {
			RANDOM_MAX_OFFSET = RANDOM_OFFSET_RANGE / RANDOM_OFFSET_TIME;
		} else {
			RANDOM_MAX_OFFSET = 0;
		}
		int randomOffset = 0;

		// 三列红包及丝带的横坐标
		int ribbonWidth = mWidth - mStandardBitmap.getWidth() * 35 / 230;
		// Column x positions are 16/30, 7/30 and 5/6 of the width not taken up by one bitmap.
		// Ribbons get a random x within ribbonWidth.
		int lastBlockWidth = (mWidth - mStandardBitmap.getWidth()) * 16 / 30;
		int active_block_width = (mWidth - mStandardBitmap.getWidth()) * 7 / 30;
		int middle_block_width = (mWidth - mStandardBitmap.getWidth()) * 5 / 6;
		//可见区域的上边界
		int lastY = -mStandardBitmap.getHeight();
		//生成位置
		int startY = mStandardBitmap.getHeight() * 7 / 10;

		// 小红包爆炸图相对红包的偏移
		int smallBoomWidth = mStandardBitmap.getWidth() * 368 / 230;
		int smallBoomHeight = mStandardBitmap.getHeight() * 400 / 250;
		// Half the growth of the small explosion image, later subtracted so the explosion stays
		// centred on the packet.
		int smallBoomOffsetX = (smallBoomWidth - mStandardBitmap.getWidth()) / 2;
		int smallBoomOffsetY = (smallBoomHeight - mStandardBitmap.getHeight()) / 2;

		// Each row starts mHeight/10 higher than the one before. With a height of 2000 and a
		// bitmap height of 250, row 0 is at 175 and row 1 at -25. The first three rows get no
		// jitter.
		for (int i = 0; i < mCount; i++) {
			if (i < 3) {
				randomOffset = 0;
			} else {
				// nextInt(2M+1) - M yields a value from -M to M inclusive.
				randomOffset = mRandom.nextInt(RANDOM_MAX_OFFSET * 2 + 1) - RANDOM_MAX_OFFSET;
			}
			RedPacket redPacket;
			switch (i % 3) {
				case 2:
					// Column 2 is shifted down a further mHeight/9, so its rows interleave with
					// the other columns.
					redPacket = new RedPacket(active_block_width + randomOffset, startY - mHeight * i / 10 + mHeight / 9 + randomOffset);
					break;
				case 1:
					redPacket = new RedPacket(middle_block_width + randomOffset, startY - mHeight * i / 10 + randomOffset);
					break;
				default:
					redPacket = new RedPacket(lastBlockWidth + randomOffset, startY - mHeight * i / 10 + randomOffset);
					break;
			}
			redPacket.setImageRes(RedPacketRes.getPacket());
			redPacket.setIndex(i);
			mRedPackets.add(redPacket);

			//丝带
			RedPacket ribbon = new RedPacket((int) (ribbonWidth * mRandom.nextFloat()), startY - mHeight * i / 10 - mRandom.nextInt(100));
			ribbon.setImageRes(RedPacketRes.getRibbon());
			ribbon.setType(12);
			mRedPackets.add(ribbon);
		}

		Canvas canvas;
		long prevTimeNanos = 0;
		while (!mDone) {
			long now = System.nanoTime();

			canvas = null;
			try {
				// A thrown exception is treated like a null canvas and ends the loop.
				canvas = surface.lockCanvas(null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (canvas == null) {
				Log.d(TAG, "lockCanvas() failed");
				break;
			}
			try {
				if (canvas.getWidth() != mWidth || canvas.getHeight() != mHeight) {
					Log.d(TAG, "WEIRD: width/height mismatch");
				}

				// Clears to fully transparent, so the view behind the TextureView shows between
				// items.
				canvas.drawColor(0, PorterDuff.Mode.CLEAR);

				long cur = System.nanoTime();
				int offset;
				// The first frame moves BLOCK_SPEED. Later frames scale with the elapsed time, so
				// 16 ms at BLOCK_SPEED 10 gives 16 px.
				if (prevTimeNanos == 0) {
					offset = BLOCK_SPEED;
				} else {
					offset = Math.round((cur - prevTimeNanos) / 1000000f * BLOCK_SPEED / 10);
				}
				prevTimeNanos = cur;
				boolean raining = false;
				for (RedPacket redPacket : mRedPackets) {
					int y = redPacket.nextY(offset);
					int x = redPacket.nextX(0);
					if (redPacket.getType() == 12) {
						// Ribbons get a second nextY call with 31% of the offset.
						y = redPacket.nextY((int) (offset * 0.31f));
					}
					// Only items between one bitmap height above the top edge and the bottom edge
					// are advanced through their state and drawn. Items outside that band are
					// skipped for this frame.
					if (y <= lastY || y >= mHeight) {
						continue;
					}
					// index counts frames within the current type, and 0 marks the first frame
					// after a type change.
					int index = redPacket.addTypeIndex(1) - 1;
					switch (redPacket.getType()) {
						case 3: // 拆开红包
							if (index == 0) {
								redPacket.setImageRes(R.mipmap.img_red_packet);
							}
							// After 60 visible frames in the opening state, the packet switches to
							// the explosion.
							if (index > 60) { //爆炸
								redPacket.setType(5);
							}
							break;
						case 5: // 炸开
							// Each image is held for 8 frames, so index 17 shows image 2.
							int boomIndex = (int) (index / BOOM_PER_TIME);
							if (boomIndex < RedPacketRes.BOOM_LIST.length) {
								redPacket.setImageRes(RedPacketRes.BOOM_LIST[boomIndex]);
								if (index == 0) {
									x = redPacket.nextX(-smallBoomOffsetX);
									y = redPacket.nextY(-smallBoomOffsetY);
								}
							} else {
								// 爆炸播放完毕，移出屏幕
								redPacket.nextY(INVISIBLE_Y);
							}
							break;
						case 7: // 打开礼物，不在此处绘制
							// The negative offset cancels the fall applied above, so the gift does
							// not drop.
							int giftY = redPacket.nextY(-offset);
							int giftIndex = (int) (index / BOOM_PER_TIME);
							if (giftIndex < RedPacketRes.GIFT_LIST.length) {
								redPacket.setImageRes(RedPacketRes.GIFT_LIST[giftIndex]);
								if (index == 0) {
									redPacket.nextX(boomOffsetX);
									redPacket.nextY(boomOffsetY);
								} else {
									// The fraction reaches 1 after 8*(length-2) frames. Each frame
									// moves that fraction of the remaining gap toward the centre,
									// so with 10 images, index 32 closes half the gap.
									float loadingOffset = Math.min(1, index * 1.0f / (int) (BOOM_PER_TIME * (RedPacketRes.GIFT_LIST.length - 2)));
									int dstX = bigRedPacketOffsetX;
									int dstY = bigRedPacketOffsetY;
									redPacket.nextX((int) ((dstX - x) * loadingOffset));
									redPacket.nextY((int) ((dstY - giftY) * loadingOffset));
								}

							} else {
								// After the opening images, the done images repeat in a cycle.
								int giftDoneIndex = giftIndex - RedPacketRes.GIFT_LIST.length;
								redPacket.setImageRes(RedPacketRes.GIFT_DONE_LIST[giftDoneIndex % RedPacketRes.GIFT_DONE_LIST.length]);
							}
							mRaining = false;
							// Skips the shared draw and does not set raining. The gift is drawn
							// later through mLastDrawRedPacket.
							continue;
						case 12:
							break;
					}

					canvas.drawBitmap(getBitmapFromRes(redPacket.getImageRes()), x, y, mPaint);
					raining = true;
				}
				mRaining = raining;

				// Once a gift is open, this keeps raining true every frame, so the loop does not
				// halt itself.
				if (mLastDrawRedPacket != null) {
					int x = mLastDrawRedPacket.nextX(0);
					int y = mLastDrawRedPacket.nextY(0);
					canvas.drawBitmap(getBitmapFromRes(mLastDrawRedPacket.getImageRes()), x, y, mPaint);
					// Text is centred on the gift image, a quarter of the way down. The name ends
					// at x1 and the amount starts there, so the two meet in the middle.
					if (RedPacketRes.isGiftFullOpen(mLastDrawRedPacket.getImageRes()) && mBoxPrizeBean != null) {
						int x1 = x + boomWidth / 2;
						int y1 = y + boomHeight / 4;
						String gift = "获得";
						String giftName = mBoxPrizeBean.prizeName == null ? "" : mBoxPrizeBean.prizeName;
						String number = " ×" + mBoxPrizeBean.amount;
						mTextPaint.setColor(0xffee91aa);
						mTextPaint.setTextSize(22 * density);
						float yOffset = 0;
						canvas.drawText(gift, x1 - mTextPaint.measureText(gift) / 2, y1 + yOffset, mTextPaint);
						mTextPaint.setColor(0xfffef5ae);
						mTextPaint.setTextSize(28 * density);
						// The second line sits one line height, measured at the 28dp size, below
						// the first.
						yOffset += (mTextPaint.descent() - mTextPaint.ascent()) * 1;
						canvas.drawText(giftName, x1 - mTextPaint.measureText(giftName), y1 + yOffset, mTextPaint);
						mTextPaint.setColor(0xffffffff);
						mTextPaint.setTextSize(28 * density);
						canvas.drawText(number, x1, y1 + yOffset, mTextPaint);
					}
					raining = true;
				}

				// With nothing drawn, halt sets mDone, and the loop exits after posting this empty
				// frame.
				if (!raining) {
					mRedPackets.clear();
					halt();
				}

			} finally {
				// Publish the frame.
				try {
					// Every locked canvas is posted, even when empty. A failure ends the loop.
					surface.unlockCanvasAndPost(canvas);
				} catch (IllegalArgumentException iae) {
					Log.d(TAG, "unlockCanvasAndPost failed: " + iae.getMessage());
					break;
				}
			}

			// Frame rate management: sleep for the rest of the frame time.
			long timeSpent = (System.nanoTime() - now) / 1000000;
			// A 4 ms frame leads to a 6 ms sleep. Frames over 10 ms do not sleep.
			long timeRemaining = SLEEP_TIME - timeSpent;
			if (timeRemaining > 0) {
				SystemClock.sleep(timeRemaining);
			}
		}
		// Caches are dropped, so the next pass decodes the bitmaps again.
		surface.release();
		mRedPackets.clear();
		mBitmapMap.clear();
	}

	private Bitmap getBitmapFromRes(int resId) {
		Bitmap bitmap;
		if (mBitmapMap.containsKey(resId)) {
			bitmap = mBitmapMap.get(resId);
		} else {
			bitmap = BitmapFactory.decodeResource(mResources, resId);
			mBitmapMap.put(resId, bitmap);
		}
		return bitmap;
	}

	/**
	 * Returns the index of the first clickable packet whose area, sized like the standard bitmap,
	 * contains the point, and sets it to the opening state. Returns -1 when halted or nothing
	 * matches.
	 */
	public int getClickPosition(int x, int y) {
		if (!mDone && mStandardBitmap != null && mRedPackets.size() > 0) {
			for (RedPacket rp : mRedPackets) {
				if (rp.isClickable() && rp.isInArea(x, y, mStandardBitmap.getWidth(), mStandardBitmap.getHeight())) {
					rp.setType(3);
					return rp.getIndex();
				}
			}
		}
		return -1;
	}

	public void openBoom(int clickPosition) {
		RedPacket redPacket = findRedPacket(clickPosition);
		if (redPacket != null) {
			redPacket.setType(5);
		}
	}

	/**
	 * A gift packet already below the view is moved to the view centre so it can be seen.
	 */
	public void openGift(int clickPosition, BoxPrizeBean boxPrizeBean) {
		RedPacket redPacket = findRedPacket(clickPosition);
		if (redPacket != null) {
			mBoxPrizeBean = boxPrizeBean;
			redPacket.setType(7);
			mLastDrawRedPacket = redPacket;
			int y = redPacket.nextY(0);
			if (y >= mHeight) {
				redPacket.setXY(mWidth / 2, mHeight / 2);
			}
		}
	}

	private RedPacket findRedPacket(int clickPosition) {
		RedPacket redPacket = null;
		// The fast path checks position 2*index and falls back to a scan when that item's index
		// differs.
		if (mRedPackets.size() > clickPosition * 2) {
			redPacket = mRedPackets.get(clickPosition * 2);
		}
		if (redPacket == null || redPacket.getIndex() != clickPosition) {
			for (RedPacket rp : mRedPackets) {
				if (rp.getIndex() == clickPosition) {
					redPacket = rp;
					break;
				}
			}
		}
		return redPacket;
	}

	/**
	 * 关闭渲染线程
	 */
	public void halt() {
		// notify wakes run if it is waiting for a texture. onHalt runs on the caller's thread,
		// which is the renderer when the animation ends itself.
		synchronized (mLock) {
			mDone = true;
			mLock.notify();
		}
		if (mOnStateChangeListener != null) {
			mOnStateChangeListener.onHalt();
		}
	}

	@Override   // will be called on UI thread
	public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
		Log.d(TAG, "onSurfaceTextureAvailable(" + width + "x" + height + ")");
		// The size is stored before the texture is published and run is woken.
		mWidth = width;
		mHeight = height;
		synchronized (mLock) {
			mSurfaceTexture = st;
			mLock.notify();
		}
	}

	@Override   // will be called on UI thread
	public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
		Log.d(TAG, "onSurfaceTextureSizeChanged(" + width + "x" + height + ")");

		// Layout values computed at the start of doAnimation are not recomputed. Only the later
		// checks against mWidth and mHeight see the new size.
		mWidth = width;
		mHeight = height;
	}

	@Override   // will be called on UI thread
	public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
		Log.d(TAG, "onSurfaceTextureDestroyed");

		synchronized (mLock) {
			// Returning true lets the TextureView release the texture. The render loop is not
			// halted here.
			mSurfaceTexture = null;
		}
		return true;
	}

	@Override   // will be called on UI thread
	public void onSurfaceTextureUpdated(SurfaceTexture st) {
	}
}
