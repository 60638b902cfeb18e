/*
 * Shows a sheet offering camera, gallery and, when enabled, PDF as sources for a file, and
 * forwards the tap to a listener. The constructor stores the listener and the PDF flag. onCreate
 * inflates the layout, shows or hides the PDF option according to that flag, and wires each option
 * to a handler. Each handler calls the matching listener method and then dismisses the dialog.
 */
package ui.dialog;

import app.databinding.DialogFileSelectionBinding;
import app.resources.LayoutRes;
import app.resources.StyleRes;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

public class FileSelectionDialog extends Dialog {

    private final FileSelectionListener dialogListener;
    private boolean isPdf;

    public FileSelectionDialog(Context context, boolean isPdf, PdfFileSelectionListener dialogListener) {
        super(context, StyleRes.MaterialDialogSheet);
        this.dialogListener = dialogListener;
        this.isPdf = isPdf;
    }


    /**
     * With a null listener the tap does nothing and the dialog stays open; the same holds for the
     * gallery and PDF handlers.
     */
    private void onCameraClicked(View view) {
        if (dialogListener != null) {
            dialogListener.onCameraSelected();
            dismiss();
        }
    }

    private void onGalleryClicked(View view) {
        if (dialogListener != null) {
            dialogListener.onGallerySelected();
            dismiss();
        }
    }

    private void onPdfClicked(View view) {
        if (dialogListener != null && dialogListener instanceof PdfFileSelectionListener) {
            ((PdfFileSelectionListener) dialogListener).onPdfSelected();
            dismiss();
        }
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        final DialogFileSelectionBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                LayoutRes.dialog_file_selection,
                null,
                false);
        setContentView(binding.getRoot());
        setCancelable(true);

        // GONE removes the PDF option from the layout rather than leaving an empty gap; its click
        // handler is still attached below.
        if (isPdf) {
            binding.pdf.setVisibility(View.VISIBLE);
        } else {
            binding.pdf.setVisibility(View.GONE);
        }

        binding.camera.setOnClickListener(this::onCameraClicked);
        binding.gallery.setOnClickListener(this::onGalleryClicked);
        binding.pdf.setOnClickListener(this::onPdfClicked);
    }

    public interface FileSelectionListener {
        void onGallerySelected();

        void onCameraSelected();
    }

    public interface PdfFileSelectionListener extends FileSelectionListener {
        void onPdfSelected();
    }
}
