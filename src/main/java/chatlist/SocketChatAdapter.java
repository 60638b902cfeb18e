package chatlist;

import app.resources.DrawableRes;
import app.resources.LayoutRes;

import app.databinding.DoctorItemBinding;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.model.Consultant;
import com.talrilor.kivihealth.ui.socketchat.socketchatdetail.SocketChatDetailActivity;
import com.talrilor.kivihealth.utils.Validator;

import java.util.List;

/**
 * Rows of the clinic's doctors; tapping one opens the chat with that doctor.
 */
public class SocketChatAdapter extends RecyclerView.Adapter<SocketChatAdapter.DoctorViewHolder> {
    private final BaseActivity mActivity;
    private final List<Consultant> mConsultants;

    public SocketChatAdapter(BaseActivity activity, List<Consultant> consultants) {
        this.mActivity = activity;
        this.mConsultants = consultants;
    }

    @Override
    public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DoctorItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                LayoutRes.adapter_doctor_list,
                parent,
                false);
        return new DoctorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DoctorViewHolder holder, int position) {
        holder.bind(mConsultants.get(position));
    }

    @Override
    public int getItemCount() {
        return mConsultants.size();
    }

    class DoctorViewHolder extends RecyclerView.ViewHolder {
        private final DoctorItemBinding binding;

        DoctorViewHolder(DoctorItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Consultant consultant) {
            binding.tvName.setText(consultant.getName());
            if (!Validator.isEmptyString(consultant.getProfilePic())) {
                mActivity.loadAvatar(consultant.getProfilePic(), binding.civAvatar, DrawableRes.ic_doctor_avatar);
            } else {
                binding.civAvatar.setImageResource(DrawableRes.ic_doctor_avatar);
            }
            itemView.setOnClickListener(view -> {
                Intent intent = SocketChatDetailActivity.createIntent(mActivity, consultant.getId(),
                        consultant.getName(), consultant.getProfilePic());
                mActivity.startActivity(intent);
            });
        }
    }
}
