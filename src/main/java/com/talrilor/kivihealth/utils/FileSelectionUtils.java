package com.talrilor.kivihealth.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Picking a file for upload (gallery, camera, PDF document) and the permissions this needs.
 * Request codes used by the callers: 206 camera, 207 gallery, 210 document.
 */
public class FileSelectionUtils {

    /**
     * Only the camera code is named here; requestPermission treats every other code as storage.
     */
    private static final int REQUEST_CAMERA = 206;

    public static Uri getUriFromGalleryImage(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) return null;
        return data.getData();
    }

    public static Uri getUriOfUploadedDocument(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) return null;
        return data.getData();
    }

    /**
     * True when at least one permission was asked for and all were granted.
     */
    public static boolean checkPermissionResponse(int[] grantResults) {
        // An empty result, which is what an interrupted permission request delivers, counts as
        // denied.
        if (grantResults == null || grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * Reading shared storage needs a permission only before Android 13; the pickers used here
     * hand over their content without one from then on.
     */
    public static boolean checkGalleryPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true;
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkCameraPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the camera for request code 206, and for storage for the others.
     */
    public static void requestPermission(Activity activity, int requestCode) {
        String permission = requestCode == REQUEST_CAMERA
                ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE;
        // The request code comes back in onRequestPermissionsResult, so the caller can tell which
        // picker to open next.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static void launchGalleryIntent(Activity activity, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        launcher.launch(intent);
    }

    public static void launchDocumentIntent(Activity activity, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        // CATEGORY_OPENABLE limits the choice to content that can be opened as a stream, which
        // copyFiletoAppDirectory needs.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        launcher.launch(intent);
    }

    /**
     * A new file in the cache directory for the camera to write into, shared through the
     * "<package>.provider" FileProvider.
     */
    public static Uri getContentUri(Context context) {
        // A timestamped name gives each capture a new file. The cache directory must be listed in
        // the provider's paths, or getUriForFile throws IllegalArgumentException.
        File file = new File(context.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    public static void launchCameraIntent(Activity activity, ActivityResultLauncher<Intent> launcher, Uri outputUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The grants let the camera app write to the output URI without holding any storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        launcher.launch(intent);
    }

    /**
     * False for a missing file, and, with the given message shown, for one above maxBytes.
     */
    public static boolean validateUploadedImage(String path, Activity activity, long maxBytes, String errorMsg) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) return false;
        if (FileUtil.isInValidSize(path, maxBytes)) {
            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
