/*
 * Darkens the whole view with a translucent mask and cuts a clear rectangle or rounded rectangle
 * out of it for each registered target, with fade-in and fade-out helpers. Targets are added
 * through addTarget or setTarget, which keep clipConfigs and rectfs in step at matching indices.
 * Targets take effect on the next draw, which clip() requests. show and hide flip isShowing, so a
 * repeated call in the same state does nothing.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.norterio.fantasyspin.common.utils.ViewUtils;

import java.util.ArrayList;

public class MaskView extends View {
	Paint paint;
	private int mColorMask = Color.parseColor("#AA000000");
	private int mColorTarget = Color.TRANSPARENT;
	private boolean isShowing = false;

	public static class ClipConfig {
		public int x;
		public int y;
		public int width;
		public int height;
		public int offsetX;
		public int offsetY;
		public float radius;

		public ClipConfig(int x, int y, int width, int height, int offsetX, int offsetY, float radius) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			this.offsetX = offsetX;
			this.offsetY = offsetY;
			this.radius = radius;
		}
	}

	private ArrayList<ClipConfig> clipConfigs = new ArrayList<>();
	private ArrayList<RectF> rectfs = new ArrayList<>();

	public MaskView(Context context) {
		super(context);

		init();
	}

	public MaskView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		init();
	}

	public MaskView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		init();
	}

	private void init() {
		// Makes sure onDraw is called for this view; the mask is painted only there.
		setWillNotDraw(false);
		if(ViewUtils.INSTANCE.shouldRunOnHWLayer(this))
			setLayerType(View.LAYER_TYPE_HARDWARE, null);
		paint = new Paint();
		paint.setColor(mColorTarget);
		// The CLEAR mode erases the mask pixels under each target shape, so the paint color itself
		// never shows.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	}

	public MaskView addTarget(ClipConfig clipConfig) {
		clipConfigs.add(clipConfig);
			// The rectangle is precomputed here at the same index as its config, and onDraw uses
			// it for rounded targets.
			RectF rect = new RectF(clipConfig.x + clipConfig.offsetX,
					clipConfig.y + clipConfig.offsetY,
					clipConfig.x + clipConfig.offsetX + clipConfig.width,
					clipConfig.y + clipConfig.offsetY + clipConfig.height);
			rectfs.add(rect);
		return this;
	}

	/**
	 * Both lists are cleared together to keep their indices aligned; the view redraws only after
	 * clip() or another invalidation.
	 */
	public void clearConfigs() {
		clipConfigs.clear();
		rectfs.clear();
	}

	public void clip() {
		invalidate();
	}

	public void setTarget(int left, int top, int width, int height,
						  int clipOffsetX, int clipOffsetY) {
		addTarget(new ClipConfig(left, top, width, height, clipOffsetX, clipOffsetY, 0f));
	}

	public void setTarget(int left, int top, int width, int height,
						  int clipOffsetX, int clipOffsetY, float radius) {
		addTarget(new ClipConfig(left, top, width, height, clipOffsetX, clipOffsetY, radius));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With no targets the view paints only the transparent color, so nothing is visible.
		if(!clipConfigs.isEmpty()) {
			canvas.drawColor(mColorMask);

			for (ClipConfig config : clipConfigs) {
				if(config.radius == 0) {
					canvas.drawRect(config.x + config.offsetX, config.y + config.offsetY,
							config.x + config.offsetX + config.width, config.y + config.offsetY + config.height,
							paint);
				} else {
					// indexOf returns the first matching entry, whose rect sits at the same index
					// because addTarget appends to both lists together.
					int index = clipConfigs.indexOf(config);
					RectF rect = rectfs.get(index);
					canvas.drawRoundRect(rect, config.radius, config.radius, paint);
				}
			}
		} else
			canvas.drawColor(mColorTarget);
	}


	/**
	 * Returns without starting anything when already showing. Otherwise the view becomes visible
	 * when the animation starts and fades from 0 to 1. The caller's listener may be null.
	 */
	public void show(long duration, final Animation.AnimationListener animationListener) {
		if(isShowing)
			return;

		isShowing = true;

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(duration);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				setVisibility(View.VISIBLE);

				if(animationListener != null)
					animationListener.onAnimationStart(animation);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if(animationListener != null)
					animationListener.onAnimationEnd(animation);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				if(animationListener != null)
					animationListener.onAnimationRepeat(animation);
			}
		});

		startAnimation(animation);
	}

	/**
	 * Returns when already hidden; visibility becomes GONE only after the caller's end callback
	 * has run.
	 */
	public void hide(long duration, final Animation.AnimationListener animationListener) {
		if(!isShowing)
			return;

		isShowing = false;

		Animation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(duration);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

				if(animationListener != null)
					animationListener.onAnimationStart(animation);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if(animationListener != null)
					animationListener.onAnimationEnd(animation);

				setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				if(animationListener != null)
					animationListener.onAnimationRepeat(animation);
			}
		});

		startAnimation(animation);
	}
}
