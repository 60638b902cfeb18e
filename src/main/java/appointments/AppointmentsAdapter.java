/*
 * Shows one row per appointment from the list given at construction: getItemCount sizes the list,
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands the appointment at that
 * position to its holder. The holder fills in the doctor, patient, reason, start time and tele
 * block. The adapter keeps the caller's list itself, so later changes to it show only after the
 * caller notifies the adapter.
 */
package appointments;

import app.databinding.AppointmentItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrilor.kivihealth.model.response.Appointments;
import com.talrilor.kivihealth.utils.AppUtils;
import com.talrilor.kivihealth.utils.Validator;

import java.util.ArrayList;

/**
 * Adapter for the patient's appointments; a null list shows no rows.
 */
public class AppointmentsAdapter extends RecyclerView.Adapter {

    private final ArrayList<Appointments> appointments;

    public AppointmentsAdapter(ArrayList appointments) {
        this.appointments = appointments;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return appointments == null ? 0 : appointments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AppointmentViewHolder) holder).bindAppointment(appointments.get(position));
    }

    @Override
    public AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The RecyclerView adds the row view itself, so the row must not be attached to the parent
        // here.
        AppointmentItemBinding binding = AppointmentItemBinding.inflate(layoutInflater, parent, false);
        return new AppointmentViewHolder(binding);
    }


    class AppointmentViewHolder extends RecyclerView.ViewHolder {

        AppointmentItemBinding binding;

        AppointmentViewHolder(AppointmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A null entry returns early, leaving the text that the recycled row showed before.
         */
        void bindAppointment(Appointments appointment) {
            if (null == appointment) {
                return;
            }

            // An appointment without a doctor shows an empty name rather than the previous row's.
            binding.tvDoctor.setText(appointment.getDoctor() != null ? appointment.getDoctor().getName() : "");
            binding.tvPatient.setText(appointment.getPatientname());
            binding.tvReason.setText(appointment.getReason());

            // The start time comes as epoch seconds, like the other times in the patient's lists.
            if (!Validator.isEmptyString(appointment.getStartDatetime())) {
                binding.tvDateTime.setText(AppUtils.formatDateForTimeline(Long.valueOf(appointment.getStartDatetime())));
            } else {
                binding.tvDateTime.setText("");
            }

            // Only a tele appointment shows its channel.
            if (appointment.getIsteleappointment() == 1) {
                binding.llTeleApp.setVisibility(View.VISIBLE);
                binding.tvTeleApp.setText(appointment.getTeleappointmentchannel());
            } else {
                // Hiding the block for every other value matters because rows are recycled:
                // otherwise a row that last showed a tele appointment would keep its channel
                // visible.
                binding.llTeleApp.setVisibility(View.GONE);
            }
        }
    }
}
