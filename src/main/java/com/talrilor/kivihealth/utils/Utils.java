/*
 * Static helpers for the Android UI layer: probing overlay permission, fully decoding URL-encoded
 * text, building medicine display titles, spotting placeholder emails, and opening or printing
 * files kept in the app's files directory. Both file helpers build the path from
 * FileUtil.getFilesDir plus a file name. openFile hands a FileProvider URI to a viewer activity,
 * while openPdfInActivity streams the raw file to the print service. The class has no fields, so
 * no state is shared between calls.
 */
package com.talrilor.kivihealth.utils;

import app.resources.StringRes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.talrilor.kivihealth.model.response.PrescriptionListResponsePrescriptionMedicine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class Utils {


    /**
     * Probes the overlay permission by adding and removing a test view.
     */
    public static boolean canDrawOverlays(final Context context){
        try{
            // getSystemService can return null, and then the permission cannot be probed, so false
            // is reported.
            final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if(windowManager == null){
                return false;
            }else{
                final View testView = new View(context);
                // The probe view is zero-size, non-focusable and non-touchable, so it never takes
                // input or shows anything. From Android O apps must use TYPE_APPLICATION_OVERLAY,
                // because TYPE_SYSTEM_ALERT is refused there.
                final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        0,
                        0,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        PixelFormat.TRANSPARENT);
                testView.setLayoutParams(params);
                // Without the permission addView throws, and the catch below turns that into
                // false. On success the view is removed at once so no window is left behind.
                windowManager.addView(testView,params);
                windowManager.removeView(testView);
                return true;
            }
        }catch(final Exception ex){
            ex.printStackTrace();
            return false;
        }
    }


    /**
     * Decodes repeatedly until a pass changes nothing, so text encoded several times is fully
     * undone: "a%2520b" becomes "a%20b", then "a b", and the third pass leaves it unchanged. Each
     * pass also turns "+" into a space.
     */
    public static String decodeUrl(String urlValue){
        try {
            // Starting from "" forces at least one pass for any non-empty input, while an empty
            // input is returned as is.
            String newUrlValue = "";
            while (!newUrlValue.equals(urlValue)){
                newUrlValue = urlValue;
                urlValue = URLDecoder.decode(urlValue, "UTF-8");
            }
            return urlValue;
        } catch (final UnsupportedEncodingException e) {
            // UTF-8 is supported on every Java platform, so this branch is not expected to run.
            return "Issue while decoding" + e.getMessage();
        } catch (final IllegalArgumentException e) {
            // A "%" without two hex digits after it: the text as decoded so far.
            return urlValue;
        }
    }

    /**
     * Builds the display title of an EHR medicine, adding strength and type when they are missing.
     */
    public static String getEHRMedicineTitle(PrescriptionListResponsePrescriptionMedicine medicine) {
        String name = medicine.getMedicinename();
        // A null or blank name, or the text "null", gives an empty title, and the type is not
        // added.
        if (Validator.isEmptyString(name)) return "";
        // Strength is appended only when the name has no "(" yet and at least one of strength or
        // strength type is non-empty. For example, "Paracetamol" with "500", "mg" and type
        // "Tablet" gives "Tablet Paracetamol (500 mg)".
        if (!name.contains("(") && !name.contains("(")) {
            if (!Validator.isEmptyString(medicine.getStrength()) || !Validator.isEmptyString(medicine.getStrengthtype()))
                name += " (" + medicine.getStrength() + " " + medicine.getStrengthtype() + ")";
        }
        // The type is prefixed only when the name does not already start with it, compared trimmed
        // and case-insensitively, so "tablet Paracetamol" with type "Tablet" is left unchanged.
        if (!Validator.isEmptyString(medicine.getType()) && !name.toLowerCase().trim().startsWith(medicine.getType().toLowerCase().trim()))
            name = medicine.getType() + " " + name;

        return name.trim();
    }

    /**
     * Determines whether the email is a dummy email by the domain it contains.
     */
    public static boolean isDummyEmail(String email) {
        // This is a substring test, so the domain matches wherever it appears in the text.
        if (!Validator.isEmptyString(email) && email.contains("@placeholder-mail.example")) return true;
        return false;
    }


    public static void openFile(Context context , String fileName){
        // The name is resolved against the directory from FileUtil.getFilesDir, so it must be a
        // name or relative path inside that directory.
        final File file = new File(FileUtil.getFilesDir(context).getPath() + File.separator + fileName);
        // The authority is the package name plus ".provider". FileProvider throws if no declared
        // provider has that authority or if the file lies outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context.getApplicationContext(),
                context.getApplicationContext().getPackageName() + ".provider", file);


        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The read grant lets the receiving viewer open the content URI without needing storage
        // permission of its own.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (ImageUtils.isImageFile(fileName)) {
            intent.setDataAndType(uri, "image/*");
        } else {
            intent.setDataAndType(uri, "*/*");
        }
        try {
            // When no activity handles the intent, startActivity throws and the user sees a toast
            // instead.
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context.getApplicationContext(), "No Application Available to View this file.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    public static void openPdfInActivity(String fileName, Activity context) {
        final File file = new File(FileUtil.getFilesDir(context).getPath() + File.separator + fileName);
        // If the file is missing, nothing is printed and the caller is not told.
        if (file.exists()) {
            PrintManager printManager = (PrintManager) context
                    .getSystemService(Context.PRINT_SERVICE);
            String jobName = context.getString(StringRes.app_name) + " Document";
            // The print framework calls onLayout and then onWrite, and the adapter closes over the
            // file to copy.
            printManager.print(jobName, new PrintDocumentAdapter() {
                @Override
                public void onLayout(PrintAttributes oldAttributes,
                                     PrintAttributes newAttributes,
                                     CancellationSignal cancellationSignal,
                                     LayoutResultCallback callback,
                                     Bundle extras) {

                    if (cancellationSignal.isCanceled()) {
                        callback.onLayoutCancelled();
                        return;
                    }

                    // No page count is set, so the print framework works it out from the written
                    // document.
                    PrintDocumentInfo pdi = new PrintDocumentInfo.Builder("Name of file")
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .build();

                    // Passing true reports that the layout changed, so the framework goes on to
                    // request a write.
                    callback.onLayoutFinished(pdi, true);
                }

                @Override
                public void onWrite(final PageRange[] pages,
                                    final ParcelFileDescriptor destination,
                                    final CancellationSignal cancellationSignal,
                                    final WriteResultCallback callback) {
                    InputStream input = null;
                    OutputStream output = null;
                    try {
                        input = new FileInputStream(file);
                        // The file's bytes are copied unchanged, so the file must already be a PDF
                        // the print system can read.
                        output = new FileOutputStream(destination.getFileDescriptor());

                        byte[] buf = new byte[1024];
                        int bytesRead;

                        // Copies the file in 1024-byte chunks until read returns -1 at end of
                        // file.
                        while ((bytesRead = input.read(buf)) > 0) {
                            output.write(buf, 0, bytesRead);
                        }

                        // All pages are reported as written, whatever range was asked for in
                        // pages.
                        callback.onWriteFinished(new PageRange[]{
                                PageRange.ALL_PAGES
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            input.close();
                            output.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }, null);
        }

    }


}
