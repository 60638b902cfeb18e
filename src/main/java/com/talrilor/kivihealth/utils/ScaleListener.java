/*
 * Pinch-zoom listener that keeps a running scale for one ImageView, clamped to the range 0.1–10.
 */
package com.talrilor.kivihealth.utils;

import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private ImageView mImageView;
    private float mScaleFactor = 1.0f;

    public ScaleListener(ImageView imageView) {
        mImageView = imageView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        mScaleFactor *= detector.getScaleFactor();
        // Clamping keeps the running product bounded: at 8.0, a further ×1.5 gives 12, which is
        // stored as 10.
        mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
        mImageView.setScaleX(mScaleFactor);
        mImageView.setScaleY(mScaleFactor);
        return true;
    }
}
