package com.valtaria.redpacket;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Runs a red-packet rain over an activity: a TextureView on top of its content, drawn by a
 * RedPacketRender thread. A tap on a falling packet opens it; the rain ends when the renderer
 * halts (nothing left to draw) or on endGiftRain.
 */
public class RedPacketViewHelper {
	private final Activity mActivity;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private TextureView mTextureView;
	private RedPacketRender mRender;
	private List<BoxInfo> mBoxInfos;
	private GiftRainListener mListener;

	public interface GiftRainListener {
		void startLaunch();

		void startRain();

		void openGift(BoxPrizeBean boxPrizeBean);

		void endRain();
	}

	public RedPacketViewHelper(Activity activity) {
		mActivity = activity;
	}

	/** type: the kind of rain; only the plain rain (0) exists. One packet per BoxInfo. */
	public void launchGiftRainRocket(int type, List<BoxInfo> boxInfos, GiftRainListener listener) {
		// Only one rain runs at a time; a running one is ended, with its endRain, before this one
		// starts.
		endGiftRain();
		final RedPacketRender render = new RedPacketRender(mActivity.getResources(), boxInfos.size());
		TextureView textureView = new TextureView(mActivity);
		// Not opaque, so the activity stays visible under the rain.
		textureView.setOpaque(false);
		textureView.setSurfaceTextureListener(render);
		render.setOnStateChangeListener(new RedPacketRender.OnStateChangeListener() {
			@Override   // render thread
			public void onRun() {
				mHandler.post(() -> {
					// The identity check drops posts from a render that has since been ended or
					// replaced.
					if (mRender == render) {
						mListener.startRain();
					}
				});
			}

			@Override   // render thread, or main thread from endGiftRain
			public void onHalt() {
				mHandler.post(() -> {
					if (mRender == render) {
						endGiftRain();
					}
				});
			}
		});
		textureView.setOnTouchListener((v, event) -> {
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				click(render, (int) event.getX(), (int) event.getY());
			}
			// Every touch is consumed, so views under the rain get none while it runs.
			return true;
		});
		ViewGroup content = mActivity.findViewById(android.R.id.content);
		content.addView(textureView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The fields are set before render.start, so callbacks from the render already find it
		// current.
		mTextureView = textureView;
		mRender = render;
		mBoxInfos = boxInfos;
		mListener = listener;
		listener.startLaunch();
		render.start();
	}

	private void click(RedPacketRender render, int x, int y) {
		// -1 once the render is halted, so a touch after the end does nothing
		int position = render.getClickPosition(x, y);
		if (position >= 0) {
			BoxPrizeBean bean = new BoxPrizeBean(mBoxInfos.get(position).getVoucher(), 1);
			render.openGift(position, bean);
			mListener.openGift(bean);
		}
	}

	/** Stops the rain, removes its view and calls endRain once; does nothing when no rain runs. */
	public void endGiftRain() {
		RedPacketRender render = mRender;
		if (render == null) {
			return;
		}
		GiftRainListener listener = mListener;
		// Cleared before halt, so the post from onHalt finds mRender no longer equal to render and
		// does not end the rain a second time.
		mRender = null;
		mListener = null;
		mBoxInfos = null;
		render.halt();
		((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
		mTextureView = null;
		// The listener was saved above because the field is already cleared.
		listener.endRain();
	}
}
