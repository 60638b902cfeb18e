package com.talrilor.kivihealth.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.ResponseBody;

/**
 * File helpers for the timeline downloads and the file upload: everything is kept in the app's
 * own files directory, which the "<package>.provider" FileProvider shares with viewer apps.
 */
public class FileUtil {

    /**
     * Largest file the upload screen accepts: 5 MB.
     */
    public static final long MAX_IMAGE_SIZE_IN_BYTES = 5L * 1024 * 1024;

    public static File getFilesDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * The MIME type from the path's extension, or null when the extension is unknown.
     */
    public static String getMimeType(String path) {
        if (TextUtils.isEmpty(path)) return null;
        // Going through a file URI escapes characters such as spaces that getFileExtensionFromUrl
        // would reject. The extension is lowercased because MimeTypeMap matches lowercase only;
        // for example, "/x/Report.PDF" gives "pdf", then application/pdf.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
        if (TextUtils.isEmpty(extension)) return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
    }

    /**
     * The last path segment of the URL, without query or fragment; null when there is none.
     */
    public static String getFileNameFromUrl(String url) {
        if (TextUtils.isEmpty(url)) return null;
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? null : name;
    }

    /**
     * Writes the downloaded body to getFilesDir/fileName; false when it could not be written.
     */
    public static boolean writeResponseBodyToDisk(Context context, ResponseBody body, String fileName) {
        // An existing file of the same name is overwritten.
        File file = new File(getFilesDir(context), fileName);
        // Both streams close on every path. A partly written file stays on disk when the copy
        // fails.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies the picked content into the files directory under its display name and returns the
     * copy's path, or null when it could not be read.
     */
    public static String copyFiletoAppDirectory(Context context, Uri uri) {
        String name = getDisplayName(context, uri);
        // A timestamped name is used when neither a display name nor a last path segment is
        // available.
        if (TextUtils.isEmpty(name)) name = "file_" + System.currentTimeMillis();
        // A second pick with the same display name replaces the earlier copy.
        File file = new File(getFilesDir(context), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            copy(in, out);
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Only PDF documents may be uploaded.
     */
    public static boolean isInValidDocumentFileExtension(String path) {
        // The check is case-insensitive, so "scan.PDF" passes, and a null path is invalid.
        return path == null || !path.toLowerCase(Locale.US).endsWith(".pdf");
    }

    /**
     * True when the file is larger than the limit; no limit means any size is fine.
     */
    public static boolean isInValidSize(String path, Long limit) {
        if (path == null || limit == null) return false;
        // A missing file has length 0, so it never counts as too large.
        return new File(path).length() > limit;
    }

    private static String getDisplayName(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0 && !cursor.isNull(index)) return cursor.getString(index);
                }
            } catch (Exception e) {
                // no display name: the last path segment stands in for it
            }
        }
        // This is also used for file URIs and whenever the query yields no name.
        return uri.getLastPathSegment();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
    }
}
