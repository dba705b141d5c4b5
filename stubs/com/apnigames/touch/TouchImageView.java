// Stand-in for com.apnigames.touch.TouchImageView (outside code no registry here serves): an ImageView
// that zooms with a pinch, up to setMaxZoom, even while the app's own OnTouchListener takes the touches.
package com.apnigames.touch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class TouchImageView extends ImageView {
	private final ScaleGestureDetector scaleDetector;
	private float maxZoom = 3f;
	private float zoom = 1f;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoom = Math.max(1f, Math.min(maxZoom, zoom * detector.getScaleFactor()));
				setPivotX(detector.getFocusX());
				setPivotY(detector.getFocusY());
				setScaleX(zoom);
				setScaleY(zoom);
				return true;
			}
		});
	}

	public void setMaxZoom(float maxZoom) {
		this.maxZoom = maxZoom;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}
}
