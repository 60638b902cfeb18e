/*
 * Full-screen image viewer: onCreate reads an image URL from the "image_url" extra and loads it
 * into the bound image view through AppUtils.loadImage, then wires pinch zoom. Touches that reach
 * the activity pass through a ScaleGestureDetector whose ScaleListener holds that same image view.
 */
package com.talrilor.kivihealth.ui.fullimage;

import app.databinding.FullImageBinding;
import app.resources.LayoutRes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.utils.AppUtils;
import com.talrilor.kivihealth.utils.ScaleListener;

import fullimage.FullImageView;
import fullimage.FullImageViewModel;

public class FullImageActivity extends BaseActivity implements FullImageView {
    private FullImageViewModel mViewModel;
    private FullImageBinding mDataBinding;
    private String image_url;
    private ScaleGestureDetector mScaleGestureDetector;

    /**
     * Adds no extras; the caller must put the URL under "image_url" or nothing is loaded.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, FullImageActivity.class);
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_full_image;
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mViewModel = new FullImageViewModel(getApplication());
        super.onCreate(savedInstanceState);
        mViewModel.setNavigator(this);
        mDataBinding = (FullImageBinding) getViewDataBinding();


        // With no extras the load is skipped but the gesture detector is still created, so
        // pinching works on whatever the layout shows.
        if (getIntent() != null && getIntent().getExtras() != null) {
            image_url = getIntent().getExtras().getString("image_url");
            AppUtils.loadImage(getApplicationContext(), mDataBinding.fullImage, image_url, 0);
        }

        mScaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener(mDataBinding.fullImage));
    }

    @Override
    public FullImageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The detector sees each event first; its own return value is ignored and the super call
        // decides whether the event counts as handled.
        mScaleGestureDetector.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }
}
