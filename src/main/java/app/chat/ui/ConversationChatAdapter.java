/*
 * Fills a RecyclerView with conversation rows, one for each entry of the list the fragment passes
 * in. Each row is inflated through data binding, then the view holder fills it with the doctor's
 * name, the message text or the word image, a formatted time, and an avatar. The adapter keeps the
 * fragment's list object rather than a copy, so changes the fragment makes to that list appear
 * once it calls notifyDataSetChanged. Tapping a row asks the fragment to start the chat detail
 * screen for that row's doctor.
 */
package app.chat.ui;

import app.resources.DrawableRes;
import app.resources.LayoutRes;

import app.databinding.ChatItemBinding;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.talrilor.kivihealth.base.BaseFragment;
import com.talrilor.kivihealth.model.response.ConversationChatdata;
import com.talrilor.kivihealth.ui.socketchat.socketchatdetail.SocketChatDetailActivity;
import com.talrilor.kivihealth.utils.AppUtils;
import com.talrilor.kivihealth.utils.Validator;

import app.dates.DateFormatter;

import java.util.ArrayList;

public class ConversationChatAdapter extends RecyclerView.Adapter {
    private ArrayList<ConversationChatdata> mChatdata;
    private BaseFragment mFragment;

    /**
     * chats may be null, in which case the adapter reports zero rows.
     */
    ConversationChatAdapter(BaseFragment fragment, ArrayList<ConversationChatdata> chats) {
        this.mFragment = fragment;
        this.mChatdata = chats;
    }

    private BaseFragment getFragment() {
        return mFragment;
    }

    @Override
    public ChatViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        ChatItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                LayoutRes.adapter_chats,
                parent,
                false);
        return new ChatViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return mChatdata == null ? 0 : mChatdata.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChat((ChatViewHolder) holder, position);
    }

    public void bindChat(ChatViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so get stays inside the list.
        holder.bind(mChatdata.get(position));
    }

    class ChatViewHolder extends RecyclerView.ViewHolder {
        private ChatItemBinding binding;

        ChatViewHolder(ChatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ConversationChatdata data) {
            // A null entry leaves the row showing whatever its previous binding set.
            if (data == null) return;

            binding.tvName.setText(data.getDoctorname());
            // Any message type other than exactly "text" shows the literal word image instead of
            // the message body.
            if (data.getMessagetype().equals("text")) {
                binding.tvMessage.setText(data.getMessage());
            } else {
                binding.tvMessage.setText("image");
            }

            // A missing or non-numeric timestamp is caught and shows no time.
            try {
                // createtimestamp holds seconds; the formatter takes milliseconds
                String time = DateFormatter.format(getFragment().getBaseActivity(), Long.parseLong(data.getCreatetimestamp()) * 1000L);
                binding.tvTime.setText(time == null ? "" : time);
            } catch (Exception e) {
                e.printStackTrace();
                // Clears the time left over from the row's previous binding, so a recycled row
                // never shows another chat's time.
                binding.tvTime.setText("");
            }

            if (!Validator.isEmptyString(data.getDoctorimage())) {
                AppUtils.loadImage(getFragment().getBaseActivity(), binding.civAvatar, data.getDoctorimage(), DrawableRes.ic_doctor_avatar);
            } else {
                // Without an image URL the row shows the placeholder; a load still running for a
                // recycled row's picture is cleared so it cannot land here.
                Glide.with(binding.civAvatar).clear(binding.civAvatar);
                binding.civAvatar.setImageResource(DrawableRes.ic_doctor_avatar);
            }
            // The listener is set again on every bind, so a recycled row opens the chat for its
            // current data rather than for the data it showed before.
            itemView.setOnClickListener(view -> onChatClick(data, view));
        }

        private void onChatClick(ConversationChatdata data, View view) {
            // Passes the doctor's id, name and image to the detail screen, which the fragment
            // starts.
            Intent intent = SocketChatDetailActivity.createIntent(getFragment().getBaseActivity(),data.getDoctorid(), data.getDoctorname(), data.getDoctorimage());
            getFragment().startActivity(intent);
        }
    }
}
