/*
 * Resizes a view by rewriting its LayoutParams width and height on every animation frame, moving
 * in a straight line from their values at construction to fixed targets.
 */
package com.lanrera.home.android.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a view's layout size from its current width and height to the given target, in pixels,
 * over the animation's duration.
 */
public class BarAnimation extends Animation {

	private final View view;
	private final int startWidth;
	private final int startHeight;
	private final int targetWidth;
	private final int targetHeight;

	public BarAnimation(View view, int targetWidth, int targetHeight) {
		this.view = view;
		// MATCH_PARENT and WRAP_CONTENT are negative, so clamping to 0 makes a view sized that way
		// grow from 0.
		this.startWidth = Math.max(view.getLayoutParams().width, 0);
		this.startHeight = Math.max(view.getLayoutParams().height, 0);
		this.targetWidth = targetWidth;
		this.targetHeight = targetHeight;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// For example, from 0 to 200 at interpolatedTime 0.25 gives 0 + 200 × 0.25 = 50; the int
		// cast truncates fractions.
		view.getLayoutParams().width = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
		view.getLayoutParams().height = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
		view.requestLayout();
	}

	@Override
	public boolean willChangeBounds() {
		// Returning true tells the framework that the bounds change, because the view is actually
		// resized and not only redrawn.
		return true;
	}
}
