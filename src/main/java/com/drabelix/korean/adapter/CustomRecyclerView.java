/*
 * Plays a one-time entrance animation on the RecyclerView's rows and blocks touch input until it
 * is over. While the animated flag is false, each layout pass restarts a staggered fade-and-slide
 * on every visible child and schedules the flag to flip. Until then dispatchTouchEvent consumes
 * every touch.
 */
package com.drabelix.korean.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomRecyclerView extends RecyclerView {

	private boolean animated = false;

	public CustomRecyclerView(Context context) {
		this(context, null);
	}

	public CustomRecyclerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void animateItemIn(View child, int i) {
		// This will 'reset' the view before the next animation
		child.animate().cancel();

		child.setTranslationY(100);
		child.setAlpha(0f);

		// Row i waits i*100 ms, so four rows start at 0, 100, 200 and 300 ms, and each takes 200
		// ms.
		child.animate().alpha(1.0f).translationY(0).setDuration(200).setStartDelay(i * 100);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return !animated || super.dispatchTouchEvent(event);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		if (!animated) {
			for (int i = 0; i < getChildCount(); i++) {
				animateItemIn(getChildAt(i), i);

				// The flag flips after the last row's start delay, not after its animation ends.
				// With no children, nothing is posted and the flag stays false.
				if (i == getChildCount() - 1) {
					getHandler().postDelayed(
							new Runnable() {
								@Override
								public void run() {
									animated = true;
								}
							}, i * 100);
				}
			}
		}
	}
}
