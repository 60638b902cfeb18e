/*
 * Supplies rows for a RecyclerView of payment records. getItemCount sizes the list from the held
 * records, treating a null list as empty. onCreateViewHolder inflates one row binding per holder.
 * onBindViewHolder passes the record at each position to that holder, which fills in the doctor
 * name, amount, status and date. Each field is either set or cleared or hidden when empty, so a
 * reused row never keeps values from an earlier record.
 */
package paymentlog;

import app.databinding.PaymentLogItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrilor.kivihealth.model.response.PaymentLogPayments;
import com.talrilor.kivihealth.utils.AppUtils;
import com.talrilor.kivihealth.utils.Validator;

import java.util.ArrayList;

public class PaymentLogAdapter extends RecyclerView.Adapter {

    /**
     * Holds the reference passed to the constructor. It may be null, which getItemCount reports as
     * zero rows.
     */
    private final ArrayList<PaymentLogPayments> payments;

    public PaymentLogAdapter(ArrayList payments) {
        this.payments = payments;
    }

    @Override
    public int getItemCount() {
        return payments == null ? 0 : payments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns PaymentLogViewHolder
        // instances.
        bindPayment((PaymentLogViewHolder) holder, position);
    }

    public void bindPayment(PaymentLogViewHolder holder, int position) {
        // Assumes position is below the size reported by getItemCount().
        holder.bindPayment(payments.get(position));
    }

    @Override
    public PaymentLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing false for attach lets the RecyclerView add the row to the parent itself; the
        // parent is still used so the row's layout params resolve against it.
        PaymentLogItemBinding binding = PaymentLogItemBinding.inflate(layoutInflater,parent,false);
        return new PaymentLogViewHolder(binding);
    }


    class PaymentLogViewHolder extends RecyclerView.ViewHolder {

        PaymentLogItemBinding binding;

        PaymentLogViewHolder(PaymentLogItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindPayment(PaymentLogPayments payment) {
            // A null record returns before any view is touched, so the row keeps whatever it
            // showed before.
            if (null == payment) {
                return;
            }

            // With no doctor name the view is cleared, so a recycled row shows no stale name.
            if (!Validator.isEmptyString(payment.getDocname())) {
                binding.tvDoctorName.setText(payment.getDocname());
            } else {
                binding.tvDoctorName.setText("");
            }

            if (!Validator.isEmptyString(payment.getAmount())) {
                // Visibility is set on both branches because a recycled row may have had this
                // container hidden by an earlier record.
                binding.llAmount.setVisibility(View.VISIBLE);
                // The amount gets the currency sign and a space in front, so an amount of "500"
                // shows as the sign followed by " 500".
                binding.tvAmount.setText("\u20B9 " + payment.getAmount());
            } else {
                // GONE rather than INVISIBLE removes the amount container from the layout, so it
                // leaves no empty gap.
                binding.llAmount.setVisibility(View.GONE);
            }

            if (!Validator.isEmptyString(payment.getStatus())) {
                binding.llStatus.setVisibility(View.VISIBLE);
                binding.tvStatus.setText(payment.getStatus());
            } else {
                binding.llStatus.setVisibility(View.GONE);
            }

            if (!Validator.isEmptyString(payment.getDatetime())) {
                // The datetime must be a numeric string, since Long.valueOf throws
                // NumberFormatException on anything else; the number is handed to the timeline
                // formatter.
                binding.tvDateTime.setText(AppUtils.formatDateForTimeline(Long.valueOf(payment.getDatetime())));
            } else {
                binding.tvDateTime.setText("");
            }
        }
    }
}
