/*
 * Shows a full-screen terms-and-conditions dialog and, when it closes, tells a listener whether
 * the user accepted. onYesClick records acceptance in mChecked only if the checkbox is ticked, and
 * then dismisses. Otherwise the dialog stays open and shows a toast through the activity, if one
 * was given. onDismiss then sends "yes" or "no" to the listener, so the listener must be set
 * before the dialog is dismissed.
 */
package ui.dialog;

import app.databinding.AcceptTermsBaseBinding;
import app.resources.LayoutRes;

import com.talrilor.kivihealth.base.BaseActivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

public class TermsDialog extends DialogFragment {
    private TermsResultListener listener;
    private AcceptTermsBaseBinding binding;
    /**
     * "1" once accept was pressed with the box ticked, "0" otherwise; onDismiss reads it.
     */
    private String mChecked = "0";
    private BaseActivity mActivity;

    public TermsDialog() {
    }

    private void closeDialog() {
        dismiss();
    }

    public void setListener(TermsResultListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                LayoutRes.dialog_terms_conditions,
                null,
                false);
        setCancelable(true);

        binding.acceptCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        binding.btAccept.setOnClickListener(view -> onYesClick());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null && binding != null) {
            // Both checks are needed: closing with back or an outside tap while the box is ticked
            // leaves mChecked at "0" and reports "no".
            if (binding.acceptCheck.isChecked() && mChecked.equals("1")) {
                listener.sendClickData("yes");
            }else {
                listener.sendClickData("no");
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT on both axes plus a transparent window background let the layout fill
            // the screen instead of the default dialog frame.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void onYesClick() {
        if (binding.acceptCheck.isChecked()) {
            mChecked = "1";
            closeDialog();
        } else {
            mChecked = "0";
            if (mActivity != null)
                mActivity.showToast("Please accept the terms & condition");
        }
    }

    public interface TermsResultListener {
        void sendClickData(String whichClick);
    }

    /**
     * Only this constructor sets mActivity; with the no-argument constructor the refusal toast is
     * not shown.
     */
    public TermsDialog(BaseActivity activity) {
        this.mActivity = activity;

    }
}
