// Stand-in for the loading-view library's eat-beans animation: a mouth that eats a row of beans.
package com.ldoublem.loadingviewlib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LVEatBeans extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float progress;

	public LVEatBeans(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	/**
	 * The mouth crosses the view once in durationMs.
	 */
	public void startAnim(int durationMs) {
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(durationMs);
		animator.addUpdateListener(a -> {
			progress = (float) a.getAnimatedValue();
			invalidate();
		});
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = getHeight() / 4f;
		float y = getHeight() / 2f;
		float x = radius + (getWidth() - 2 * radius) * progress;
		for (float bean = 3 * radius; bean < getWidth(); bean += 2 * radius) {
			if (bean > x + radius) {
				canvas.drawCircle(bean, y, radius / 4, paint);
			}
		}
		float mouth = 45f * Math.abs((float) Math.sin(progress * Math.PI * 12));
		canvas.drawArc(x - radius, y - radius, x + radius, y + radius, mouth, 360 - 2 * mouth, true, paint);
	}
}
