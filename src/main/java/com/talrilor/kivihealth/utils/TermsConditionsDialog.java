/*
 * Full-screen dialog that asks the user to tick a terms checkbox and reports the outcome to a
 * TermsResultListener. The accept button closes the dialog only when the box is ticked and records
 * that in mChecked; otherwise it shows a toast and the dialog stays open. Every close, including
 * back on this cancelable dialog, ends in onDismiss, which sends "yes" or "no".
 */
package com.talrilor.kivihealth.utils;

import app.resources.LayoutRes;

import app.databinding.AcceptTermsBaseBinding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.talrilor.kivihealth.base.BaseActivity;

public class TermsConditionsDialog extends DialogFragment {
    private BaseActivity mActivity;
    private TermsResultListener listener;
    private AcceptTermsBaseBinding binding;
    /**
     * Becomes "1" only when Accept is pressed with the box ticked; onDismiss needs both this flag
     * and the box still ticked.
     */
    private String mChecked = "0";

    public TermsConditionsDialog() {
    }

    /**
     * The no-argument constructor leaves mActivity null; onYesClick's toast goes through the
     * activity the dialog is attached to.
     */
    public TermsConditionsDialog(BaseActivity activity) {
        mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutRes.dialog_terms_conditions, null, false);
        setCancelable(true);

        binding.acceptCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });
        binding.btAccept.setOnClickListener(view -> onYesClick());

        return binding.getRoot();
    }

    private void closeDialog() {
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // If the user ticks the box and then leaves by back, mChecked stays "0" and the result is
        // "no". The listener is called unconditionally, so setListener has to run before the
        // dialog can close.
        if (binding.acceptCheck.isChecked() && mChecked.equals("1")) {
            listener.sendClickData("yes");
        } else {
            listener.sendClickData("no");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Stretches the window across the screen and clears its background, so only the
            // layout's own drawing shows.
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
            ((BaseActivity) requireActivity()).showToast("Please accept the terms & condition");
        }

    }

    public void setListener(TermsResultListener listener) {
        this.listener = listener;
    }


    public interface TermsResultListener {
        void sendClickData(String buttonFlag);
    }
}
