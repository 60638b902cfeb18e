/*
 * Drives the conversation list screen by joining two inputs the view model loads, consultants and
 * conversations, into the rows the adapter shows. Whenever either input arrives, mChatData is
 * rebuilt by matching conversation doctor ids against consultant ids, sorted newest first and
 * redrawn, or the placeholder is shown when either input is empty. The adapter holds the same
 * mChatData object, so that list is only ever cleared and refilled in place. onChatUpdated merges
 * a single changed chat, and both swipe refresh and resume fetch the conversations again.
 */
package app.chat.ui;

import app.resources.LayoutRes;

import app.databinding.ConversationChatBinding;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.talrilor.kivihealth.base.BaseFragment;
import com.talrilor.kivihealth.model.Consultant;
import com.talrilor.kivihealth.model.response.ConversationChatdata;
import com.talrilor.kivihealth.ui.socketchat.conversationchat.ConversationChatViewModel;
import com.talrilor.kivihealth.ui.socketchat.socketchatlist.SocketChatListActivity;
import com.talrilor.kivihealth.utils.Validator;

import app.resources.DrawableRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ConversationChatFragment
        extends BaseFragment<ConversationChatBinding, ConversationChatViewModel>
        implements ConversationChatView,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned in createViewModel; the null checks elsewhere skip work until that has happened.
     */
    private ConversationChatViewModel mViewModel;
    /**
     * Joined and sorted rows; created in onViewCreated before the adapter is built, and never
     * replaced afterwards, so the adapter's reference stays valid.
     */
    private ArrayList<ConversationChatdata> mChatData;
    private ConversationChatAdapter adapter;
    private ConversationChatBinding mDataBinding;
    private List<Consultant> mConsultants;
    private ArrayList<ConversationChatdata> mConversations;

    private void setConversations(ArrayList<ConversationChatdata> data) {
        mConversations = data;
        // Before the view model exists the data is only stored, and a later build picks it up.
        if (mViewModel != null) {
            buildChatList();
        }
    }

    public static ConversationChatFragment newInstance() {
        Bundle args = new Bundle();
        ConversationChatFragment fragment = new ConversationChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_conversation_chat;
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public ConversationChatViewModel createViewModel() {
        // Stores the view model as well as returning it, so callbacks and lifecycle methods can
        // reach it.
        return mViewModel = new ViewModelProvider(this).get(ConversationChatViewModel.class);
    }

    public void updateChatList() {
        // A null or empty row list shows the placeholder and skips sorting.
        if (Validator.isNullOrEmpty(mChatData)) {
            showEmptyView();
            return;
        }

        try {
            // newest first
            Collections.sort(mChatData, new Comparator<ConversationChatdata>() {
                private int compareTimestamps(ConversationChatdata c1, ConversationChatdata c2) {
                    // A row without a timestamp compares equal to every other row; timestamps
                    // compare as strings, and c2 goes before c1 so that the larger value comes
                    // first, e.g. "20" before "15".
                    if (c1.getCreatetimestamp() != null && c2.getCreatetimestamp() != null) {
                        return c2.getCreatetimestamp().compareTo(c1.getCreatetimestamp());
                    }
                    return 0;
                }

                @Override
                public int compare(ConversationChatdata c1, ConversationChatdata c2) {
                    return compareTimestamps(c1, c2);
                }
            });
        } catch (Exception e) {
            // If the sort fails, the error is logged and the rows are shown in their current
            // order.
            e.printStackTrace();
        }

        mDataBinding.cvPlaceholder.setVisibility(View.GONE);
        mDataBinding.recyclerView.setVisibility(View.VISIBLE);
        // The adapter exists only once setupRecyclerView has run.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void showEmptyView() {
        View layoutEmpty = mDataBinding.cvPlaceholder;
        if (layoutEmpty != null) {
            layoutEmpty.setVisibility(View.VISIBLE);
            mDataBinding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Needs mDataBinding and mChatData to be set; onViewCreated sets both before calling this.
     */
    void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mDataBinding.recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);

        try {
            // newest first
            Collections.sort(mChatData, new Comparator<ConversationChatdata>() {
                private int compareTimestamps(ConversationChatdata c1, ConversationChatdata c2) {
                    if (c1.getCreatetimestamp() != null && c2.getCreatetimestamp() != null) {
                        return c2.getCreatetimestamp().compareTo(c1.getCreatetimestamp());
                    }
                    return 0;
                }

                @Override
                public int compare(ConversationChatdata c1, ConversationChatdata c2) {
                    return compareTimestamps(c1, c2);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter receives the list object itself, which buildChatList later clears and
        // refills.
        adapter = new ConversationChatAdapter(this, mChatData);
        mDataBinding.recyclerView.setAdapter(adapter);
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(this);
    }

    public void buildChatList() {
        // Ends any swipe-refresh spinner, whether or not rows end up on screen.
        if (mDataBinding != null) mDataBinding.swipeRefreshLayout.setRefreshing(false);
        // Cleared in place rather than replaced, so the adapter keeps seeing the same list.
        if (mChatData != null) mChatData.clear();

        if (Validator.isNullOrEmpty(mConsultants) || Validator.isNullOrEmpty(mConversations)) {
            showEmptyView();
            return;
        }

        // join each conversation with its consultant's name and picture
        for (int i = 0; i < mConsultants.size(); i++) {
            for (int j = 0; j < mConversations.size(); j++) {
                // Every consultant is checked against every conversation, so 3 consultants and 10
                // conversations make 30 comparisons; a conversation whose doctor id matches no
                // consultant produces no row.
                if (mConsultants.get(i).getId().equals(mConversations.get(j).getDoctorid())) {
                    // Builds a new row from the conversation's fields plus the consultant's name
                    // and picture, leaving the loaded conversation objects unchanged.
                    ConversationChatdata chat = new ConversationChatdata();
                    chat.setClinicid(mConversations.get(j).getClinicid());
                    chat.setCreatetimestamp(mConversations.get(j).getCreatetimestamp());
                    chat.setDoctorid(mConversations.get(j).getDoctorid());
                    chat.setFromuser(mConversations.get(j).getFromuser());
                    chat.setId(mConversations.get(j).getId());
                    chat.setMessage(mConversations.get(j).getMessage());
                    chat.setMessagetype(mConversations.get(j).getMessagetype());
                    chat.setPatientid(mConversations.get(j).getPatientid());
                    chat.setDoctorimage(mConsultants.get(i).getProfilePic());
                    chat.setDoctorname(mConsultants.get(i).getName());
                    chat.setTouser(mConversations.get(j).getTouser());
                    mChatData.add(chat);
                }
            }
        }

        updateChatList();
    }

    public void onChatUpdated(final ConversationChatdata chat) {
        // Ignored until there is a chat, a view model and a binding.
        if (chat == null || mViewModel == null || mDataBinding == null)
            return;

        // On a true result the list is sorted and redrawn; otherwise the chat is joined with its
        // consultant's details and appended, and a null join result is dropped.
        boolean ok = mViewModel.updateChatInList(chat, mChatData);
        if (ok) {
            updateChatList();
        } else {
            ConversationChatdata data = mViewModel.attachDoctorDetails(chat, mConsultants);
            if (data != null) {
                mChatData.add(data);
                updateChatList();
            }
        }
    }

    @Override
    public void setConsultants(List<Consultant> consultants) {
        mConsultants = consultants;
        if (mViewModel != null) {
            buildChatList();
        }
    }

    @Override
    public void onConversationsLoaded(ArrayList<ConversationChatdata> data) {
        // setConversations runs on the UI thread, where the list and the views are changed.
        getBaseActivity().runOnUiThread(() -> setConversations(data));
    }

    @Override
    public void openChatList() {
        startActivity(SocketChatListActivity.newIntent(getBaseActivity()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on mViewModel already being set; createViewModel is the only place it is
        // assigned.
        mViewModel.setNavigator(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mViewModel != null) {
            // Removes the socket listener that onViewCreated adds, so each created view adds one
            // listener and removes it when it is destroyed.
            mViewModel.removeSocketListener();
        }
    }

    @Override
    public void onRefresh() {
        if (mViewModel != null) {
            mViewModel.fetchConversations();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewModel != null) {
            mViewModel.fetchConversations();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is stored here first; the view methods above need it before they can run.
        mDataBinding = getViewDataBinding();
        // The clinic logo loads only when an image URL exists, with the same drawable used as
        // placeholder and on error.
        if (!Validator.isEmptyString(mViewModel.getDataManager().getImageUrl())) {
            Glide.with(this)
                    .load(mViewModel.getDataManager().getImageUrl())
                    .dontAnimate()
                    .placeholder(DrawableRes.kividoc)
                    .error(DrawableRes.kividoc)
                    .into(mDataBinding.clinicLogo);
        }

        // The list must exist before setupRecyclerView hands it to the adapter; the listener is
        // added next, then both conversations and doctors are requested.
        mChatData = new ArrayList<>();
        setupRecyclerView();
        mViewModel.addSocketListener();
        mViewModel.fetchConversations();
        mViewModel.callDoctorsApi();
    }
}
