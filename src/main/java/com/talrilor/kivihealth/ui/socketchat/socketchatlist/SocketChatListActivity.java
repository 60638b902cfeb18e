/*
 * Shows the user's consultants in a pull-to-refresh list. onCreate registers this screen as the
 * view model's navigator, turns the refresh spinner on, sets up the list and the swipe listener,
 * and asks the view model for doctors. Results come back through showChatList, the
 * SocketChatListView callback, which stops the spinner and then shows either the empty placeholder
 * or a fresh adapter. A swipe repeats the same request through onRefresh.
 */
package com.talrilor.kivihealth.ui.socketchat.socketchatlist;

import chatlist.SocketChatAdapter;

import chatlist.SocketChatListView;

import app.databinding.SocketChatListBindingBase;

import app.resources.LayoutRes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.model.Consultant;
import com.talrilor.kivihealth.utils.Validator;

import java.util.List;

public class SocketChatListActivity extends BaseActivity
        implements SocketChatListView, SwipeRefreshLayout.OnRefreshListener {

    private SocketChatListBindingBase mDataBinding;
    private SocketChatListViewModel mViewModel;

    public SocketChatListActivity() {
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, SocketChatListActivity.class);
    }

    /**
     * Hides the list behind the placeholder. showChatList reverses this only while the placeholder
     * is still visible, so a later non-empty result restores the list.
     */
    private void showEmptyState() {
        mDataBinding.placeholderLayout.setVisibility(View.VISIBLE);
        mDataBinding.recyclerView.setVisibility(View.GONE);
        mDataBinding.titleView.setText("No doctors found.");
    }

    @Override
    public void showChatList(List<Consultant> doctorList) {
        // The spinner is stopped before the empty check, so it also stops when the result is null
        // or empty.
        mDataBinding.refreshLayout.setRefreshing(false);

        if (Validator.isNullOrEmpty(doctorList)) {
            showEmptyState();
            return;
        }
        // Undoes an empty state left by an earlier request, for example when a refresh now returns
        // doctors after a previous one returned none.
        if (mDataBinding.placeholderLayout.getVisibility() == View.VISIBLE) {
            mDataBinding.placeholderLayout.setVisibility(View.GONE);
            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
        }

        // Each result builds a new adapter, replacing the whole list rather than updating rows in
        // place.
        SocketChatAdapter adapter = new SocketChatAdapter(this, doctorList);
        mDataBinding.recyclerView.setAdapter(adapter);

    }


    @Override
    public int getLayoutId() {
        return LayoutRes.activity_socket_chat_list;
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view model is created before super.onCreate, so getViewModel already returns it
        // while the base class initialises.
        mViewModel = new SocketChatListViewModel(getApplication());
        super.onCreate(savedInstanceState);
        mViewModel.setNavigator(this);
        mDataBinding = (SocketChatListBindingBase) getViewDataBinding();

        // The spinner is shown for the first load. showChatList turns it off when the result
        // arrives.
        mDataBinding.refreshLayout.setRefreshing(true);
        setRecyclerView();
        mViewModel.callDoctorsApi();


    }

    @Override
    public void onRefresh() {
        mViewModel.callDoctorsApi();
    }

    void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        mDataBinding.recyclerView.setHasFixedSize(true);

        // Swipes call onRefresh on this activity, which re-requests the doctor list.
        mDataBinding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public SocketChatListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

}
