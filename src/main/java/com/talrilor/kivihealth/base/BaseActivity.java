/*
 * Base screen that builds its layout through data binding, binds the subclass's view model to it,
 * and offers shared helpers for Glide image loading, a reused wait dialog, snackbars and toasts.
 * Subclasses supply the layout id, the binding variable id and the view model, and onCreate binds
 * them first. On both resume and pause the activity records itself in KiviHealthApp's static
 * activity reference, which the socket handlers there read.
 */
package com.talrilor.kivihealth.base;

import app.resources.DrawableRes;
import ui.dialog.WaitDialog;
import repository.DataManager;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.talrilor.kivihealth.KiviHealthApp;
import com.talrilor.kivihealth.utils.AppUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Read when the activity is constructed, so KiviHealthApp.getInstance must already be set;
     * Android runs Application.onCreate before it creates any activity.
     */
    private final DataManager mDataManager = KiviHealthApp.getInstance().getDataManager();
    private WaitDialog dialogueWait;

    private ViewDataBinding mViewDataBinding;
    private BaseViewModel mViewModel;

    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    public abstract BaseViewModel getViewModel();

    private void setupDataBinding() {

        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());

        // getViewModel is called only while no model is cached, so a repeated setup keeps the
        // first instance.
        mViewModel = mViewModel == null ? getViewModel() : mViewModel;
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        mViewDataBinding.executePendingBindings();
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public ViewDataBinding getViewDataBinding() {
        return mViewDataBinding;
    }

    public void loadAvatar(String avatarUrl, ImageView avatarView) {

        // A null url or view returns without starting a load, so the view keeps whatever it showed
        // before.
        if (avatarView == null || avatarUrl == null) return;

        RequestBuilder<Drawable> builder = Glide.with(this)
                .load(avatarUrl)
                .dontAnimate();

        // The same drawable is shown while the load runs and when it fails.
        RequestBuilder<Drawable> request = builder
                .placeholder(DrawableRes.ic_patient_loader)
                .error(DrawableRes.ic_patient_loader);


        request.into(avatarView);
    }

    /**
     * Same as the two-argument form, but the caller picks the drawable for placeholder and error.
     */
    public void loadAvatar(String avatarUrl, ImageView avatarView, int placeholderRes) {

        if (avatarView == null || avatarUrl == null) return;

        RequestBuilder<Drawable> builder = Glide.with(this)
                .load(avatarUrl)
                .dontAnimate();

        RequestBuilder<Drawable> request = builder
                .placeholder(placeholderRes)
                .error(placeholderRes);


        request.into(avatarView);
    }

    public void loadDoctorAvatar(String url, ImageView imageView) {

        if (imageView == null || url == null) return;

        RequestBuilder<Drawable> builder = Glide.with(this)
                .load(url)
                .dontAnimate();

        RequestBuilder<Drawable> request = builder
                .placeholder(DrawableRes.man)
                .error(DrawableRes.man);

        request.into(imageView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binding happens inside super.onCreate, so a subclass's getLayoutId, getBindingVariable
        // and getViewModel cannot rely on fields it sets later in its own onCreate.
        setupDataBinding();
        FirebaseApp.initializeApp(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Because pausing also records this activity, the app's reference still points here after
        // the screen leaves the foreground, and KiviHealthApp's video-call disconnect handler then
        // posts to EventBus instead of disconnecting the socket.
        KiviHealthApp.setActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        KiviHealthApp.setActivityOnResume(this);
    }

    public void showProgress(boolean showProgress) {

        // Returns at once when the activity is finishing, so no dialog is created or toggled.
        if (isFinishing()) return;
        AppUtils.hideSoftKeyboard(this);

        // One dialog is created lazily and reused, so repeated show and hide calls act on the same
        // window.
        if (dialogueWait == null) {
            dialogueWait = new WaitDialog(this);
        }

        if (showProgress) {
            dialogueWait.show();
        } else {
            dialogueWait.dismiss();
        }
    }

    public void showSnackBar(String text) {
        AppUtils.hideSoftKeyboard(this);
        // Anchored on the content view, so the snackbar appears over the subclass layout.
        Snackbar snackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    public void showToast(String text) {
        // Uses the application context, so the toast holds no reference to this activity.
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
