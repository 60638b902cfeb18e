/*
 * Builds, shows and returns a confirm dialog in one call, so callers receive a dialog that is
 * already visible and can keep it to dismiss later. Both buttons close the dialog; only the
 * confirm button goes on to run the callback.
 */
package com.talrilor.kivihealth.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringRes;

/**
 * A message with a cancel and a confirm button; the callback runs when the confirm button is
 * pressed. An empty button text shows the default one.
 */
public class CustomDialog {

    public interface OnPositiveClick {
        void onPositive();
    }

    public static Dialog getInstance(Activity activity, String message, int type, String negativeText,
                                     String positiveText, OnPositiveClick callback) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(LayoutRes.layout_custom_dialog);
        ((TextView) dialog.findViewById(IdRes.tv_message)).setText(message);
        Button ok = dialog.findViewById(IdRes.btn_ok);
        Button cancel = dialog.findViewById(IdRes.btn_cancel);
        ok.setText(Validator.isEmptyString(positiveText) ? activity.getString(StringRes.ok) : positiveText);
        cancel.setText(Validator.isEmptyString(negativeText) ? activity.getString(StringRes.cancel) : negativeText);
        // callback must not be null: it is called without a check when confirm is pressed.
        ok.setOnClickListener(v -> {
            // Dismissed first, so the dialog is gone before the callback opens anything else.
            dialog.dismiss();
            callback.onPositive();
        });
        // Cancel only closes the dialog; no callback runs.
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
