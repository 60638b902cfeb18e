/*
 * Turns each doctor in the list it is given into a card with avatar, name, speciality, languages,
 * education, experience and action buttons. The constructor stores the list reference as is, so
 * AllDoctorFragment's additions to mList appear once it notifies the adapter. onCreateViewHolder
 * inflates one binding per holder, and onBindViewHolder passes each position to
 * DoctorViewHolder.bind. The listeners set in bind either start booking or call back into the
 * fragment to share.
 */
package alldoctor;

import app.databinding.AdapterAllDoctorBinding;

import app.resources.DrawableRes;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrilor.kivihealth.base.BaseFragment;
import com.talrilor.kivihealth.model.response.AllDoctorsClinicdoctors;
import com.talrilor.kivihealth.ui.appointment.book.BookAppointmentActivity;
import com.talrilor.kivihealth.utils.Validator;

import java.util.ArrayList;

public class DoctorListAdapter extends RecyclerView.Adapter {


    /**
     * Used for the hosting activity in bind, and cast to AllDoctorFragment for sharing, so the
     * adapter must be created by that fragment.
     */
    private final BaseFragment mFragment;
    /**
     * Not copied; the caller's list is read directly.
     */
    private final ArrayList<AllDoctorsClinicdoctors> mData;

    public DoctorListAdapter(BaseFragment fragment, ArrayList mData) {
        this.mData = mData;
        this.mFragment = fragment;
    }



    @Override
    public DoctorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        final AdapterAllDoctorBinding binding = AdapterAllDoctorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DoctorViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only DoctorViewHolder instances.
        bindDoctor((DoctorViewHolder) holder, position);
    }



    /**
     * Reads mData at the position, which must be below getItemCount.
     */
    public void bindDoctor(DoctorViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    /**
     * Keeps the card binding so bind reaches its views without lookups.
     */
    class DoctorViewHolder extends RecyclerView.ViewHolder {

        AdapterAllDoctorBinding binding;
        DoctorViewHolder(AdapterAllDoctorBinding b) {
            super(b.getRoot());
            this.binding = b;

        }
        /**
         * Views are recycled, so an empty name, avatar or speciality clears what the previous item
         * set.
         */
        void bind(AllDoctorsClinicdoctors item) {

            if (item == null) {
                return;
            }

            if (!Validator.isNull(item.getPersonaldetails())) {
                if (!Validator.isEmptyString(item.getPersonaldetails().getProfilepic())) {
                    mFragment.getBaseActivity().loadAvatar(item.getPersonaldetails().getProfilepic(), binding.civImage, DrawableRes.ic_doctor_avatar);
                } else {
                    // Clearing the Glide request first stops a pending load for the previous item
                    // from overwriting the default avatar.
                    Glide.with(mFragment.getBaseActivity()).clear(binding.civImage);
                    binding.civImage.setImageResource(DrawableRes.ic_doctor_avatar);
                }
                if (!Validator.isEmptyString(item.getPersonaldetails().getName())) {
                    binding.tvDoctorName.setText(item.getPersonaldetails().getName());
                } else {
                    binding.tvDoctorName.setText("");
                }
                if (!Validator.isEmptyString(item.getPersonaldetails().getSpeciality())) {
                    binding.tvDoctorSpec.setVisibility(View.VISIBLE);
                    binding.tvDoctorSpec.setText(item.getPersonaldetails().getSpeciality());
                } else {
                    binding.tvDoctorSpec.setVisibility(View.GONE);
                }

            }

            // Languages are joined with a comma after each entry; with no list, the row is hidden.
            if (!Validator.isNull(item.getPersonaldetails()) && !Validator.isNull(item.getPersonaldetails().getLanguages())) {

                binding.rlLanguage.setVisibility(View.VISIBLE);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < item.getPersonaldetails().getLanguages().size(); i++) {
                    sb.append(item.getPersonaldetails().getLanguages().get(i) + ",");
                }
                binding.tvSpeakLang.setText(sb.toString());
            } else {
                binding.rlLanguage.setVisibility(View.GONE);
            }

            // Education lists each degree followed by a comma; missing experience data hides both
            // rows.
            if (!Validator.isNull(item.getExperienceandeducation())) {
                if (!Validator.isNull(item.getExperienceandeducation().getEducations()) && item.getExperienceandeducation().getEducations().size() > 0) {
                    binding.tvDoctorEdu.setVisibility(View.VISIBLE);
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < item.getExperienceandeducation().getEducations().size(); i++) {
                        sb.append(item.getExperienceandeducation().getEducations().get(i).getDegree() + ",");
                    }
                    binding.tvDoctorEdu.setText(sb.toString());
                } else {
                    binding.tvDoctorEdu.setVisibility(View.GONE);
                }

                if (!Validator.isEmptyString(item.getExperienceandeducation().getTotalexperience())) {
                    binding.llExper.setVisibility(View.VISIBLE);
                    binding.expText.setText("Exp: " + item.getExperienceandeducation().getTotalexperience() );
                } else {
                    binding.llExper.setVisibility(View.GONE);
                }
            } else {
                binding.tvDoctorEdu.setVisibility(View.GONE);
                binding.llExper.setVisibility(View.GONE);
            }
            // ORs the strike-through flag into the existing paint flags, so repeated binds keep it
            // set without losing other flags.
            binding.originalPrice.setPaintFlags(binding.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Listeners are reattached on every bind, so a recycled card acts on its current item.
            // Booking is skipped when payment details are missing; otherwise the doctor id and
            // five payment values go to BookAppointmentActivity.
            binding.btnConsultNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Validator.isNull(item.getPaymentdetails())) {
                        return;
                    }
                    mFragment.getActivity().startActivity(BookAppointmentActivity.newIntent(mFragment.getActivity(),
                            item.getDoctorid(), item.getPaymentdetails().getOfflinepayment(), item.getPaymentdetails().getAdvancepayment(),
                            item.getPaymentdetails().getConveniencefees(), item.getPaymentdetails().getFollowupcharge(),
                            item.getPaymentdetails().getConsultation()));
                }
            });

            binding.llKnowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Requires mFragment to be an AllDoctorFragment; any other fragment throws
            // ClassCastException on tap.
            binding.llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ((AllDoctorFragment) mFragment).shareDoctor(item);
                }
            });
        }
    }
}
