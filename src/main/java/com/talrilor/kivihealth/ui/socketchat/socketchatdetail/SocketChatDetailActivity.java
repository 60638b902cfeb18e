/*
 * Screen for a socket chat with one doctor, started through an intent carrying the doctor's id,
 * name and image. On create it builds the view model, binds the layout, fills the view model from
 * the intent, shows the progress bar, registers socket listeners and asks for history. On destroy
 * it removes those listeners, and navigation callbacks from the view model come back here.
 */
package com.talrilor.kivihealth.ui.socketchat.socketchatdetail;

import navigator.SocketChatDetailView;

import app.resources.LayoutRes;

import app.databinding.SocketChatDetailBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talrilor.kivihealth.base.BaseActivity;

public class SocketChatDetailActivity extends BaseActivity implements SocketChatDetailView {

    private static final String DOCTOR_ID = "doctor_id";
    private static final String DOCTOR_NAME = "doctor_name";
    private static final String DOCTOR_IMAGE = "doctor_image";
    private SocketChatDetailBinding mDataBinding;
    private SocketChatDetailViewModel mViewModel;

    /**
     * These extra keys must match the literal strings that SocketChatDetailViewModel.initialize
     * reads from the extras.
     */
    public static Intent createIntent(Context context, String doctorId, String doctorName, String doctorImage) {
        Intent intent = new Intent(context, SocketChatDetailActivity.class);
        intent.putExtra(DOCTOR_ID, doctorId);
        intent.putExtra(DOCTOR_IMAGE, doctorImage);
        intent.putExtra(DOCTOR_NAME, doctorName);
        return intent;
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_socket_chat_detail;
    }

    @Override
    public SocketChatDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void goBack() {
        this.onBackPressed();
    }

    /**
     * Called when the socket (re)connects: the history request skipped while it was offline is
     * sent now, and the room is joined.
     */
    public void joinChatRoom() {
        // Guards against a call made before onCreate has built the view model.
        if (mViewModel != null) {
            mViewModel.fetchChatHistory();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so that getViewModel returns it rather than null if it is
        // called during the base class setup.
        mViewModel = new SocketChatDetailViewModel(this.getApplication());

        super.onCreate(savedInstanceState);
        mViewModel.setNavigator(this);
        mDataBinding = (SocketChatDetailBinding) this.getViewDataBinding();
        // Must follow getViewDataBinding because it needs the binding, and must precede
        // fetchChatHistory, which reads the doctor id set here.
        mViewModel.initialize(this, mDataBinding, getIntent());
        mDataBinding.progressBar.setVisibility(View.VISIBLE);
        // Listeners are registered before the history request so the reply has a handler;
        // registering also starts connecting, and while not yet connected fetchChatHistory sends
        // nothing.
        mViewModel.registerSocketListeners();
        mViewModel.fetchChatHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mViewModel != null) {
            mViewModel.unregisterSocketListeners();
        }
    }

    @Override
    public void onVideoButtonClick() {

    }

}
