/*
 * Gathers static helpers for date and time conversion, device ID lookup, patient name building,
 * image encoding, hashing, and launching calls, maps, share sheets and date pickers. Timestamps
 * come in two units: createStartDateTime, formatDateForTimeline, getConvertTimeOnly and
 * getCurrentUnixTimestamp work in seconds and convert through SECOND_MILLIS, while getDate and
 * getDateCurrentTimeZone take milliseconds. Many conversion methods catch their own exceptions and
 * return an empty string, the original input, zero or null instead of throwing. The application
 * object KiviHealthApp supplies package info, the cached device ID through its data manager, and
 * the analytics tracker. The two date pickers share one parsing routine and differ only in which
 * side of today they allow.
 */
package com.talrilor.kivihealth.utils;

import app.resources.StyleRes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.talrilor.kivihealth.KiviHealthApp;
import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.model.User;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Different action of App with Utils
 */
public class AppUtils {
    private static final int HOUR_MILLIS = 3600000;
    private static final int MINUTE_MILLIS = 60000;
    /**
     * Divisor and multiplier between the millisecond values of Java time APIs and the second-based
     * timestamps used by several methods here.
     */
    private static final int SECOND_MILLIS = 1000;
    
    /**
     * Joins a dd-MM-yyyy date and a 12-hour time such as 02:30 PM, parses them in the default time
     * zone and returns epoch seconds; an unparsable pair returns 0.
     */
    public static long createStartDateTime(String date, String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm aa", Locale.US);
        long timestamp = 0L;
        try {
            // Dividing by 1000 drops the milliseconds, so the result matches
            // getCurrentUnixTimestamp's unit.
            timestamp = (sdf.parse(date + " " + time).getTime() / SECOND_MILLIS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }
    
    /**
     * @return date current date
     */
    public static Date currentDate() {
        return Calendar.getInstance().getTime();
    }

    /**
     * Formats the calendar's instant as dd-MM-yyyy, returning an empty string if formatting
     * throws.
     */
    public static String dateFromServer(Calendar c) {
        try {
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            return df.format(c.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same as dateFromServer but in yyyy-MM-dd order.
     */
    public static String datesendServer(Calendar c) {
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return df.format(c.getTime());
        } catch (Exception e) {
            return "";
        }
    }
    
    
    /**
     * @param DOBDate in dd-mm-yyyy format
     * @return date change format(dd-mm-yyyy->yyyy-mm-dd) for server
     */
    public static String formatDateForServer(String DOBDate) {
        try {
            // An empty value short-circuits to an empty string; a value that fails to parse falls
            // to the catch and comes back unchanged.
            if (!Validator.isEmptyString(DOBDate)) {
                DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                DateFormat dfNew = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                return dfNew.format(df.parse(DOBDate));
            } else {
                return "";
            }
        } catch (Exception e) {
            return DOBDate;
        }
    }
    
    /**
     * Takes epoch seconds, not milliseconds; 0 is treated as "no time" and yields an empty string.
     */
    public static String formatDateForTimeline(long milli) {
        if (milli == 0L)
            return "";
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd MMM, yy hh:mm a", Locale.US);
            // Seconds are scaled to milliseconds here, so a value of 1 maps to one second past the
            // epoch.
            cal.setTimeInMillis(milli * SECOND_MILLIS);
            return df.format(cal.getTime());
        } catch (Exception e) {
            return "";
        }
    }
    
    /**
     * @param DateTime in yyyy-MM-dd HH:mm format
     * @return datetime change format(yyyy-MM-dd HH:mm->dd-MMM-yy h:mm a)
     */
    public static String formatDateTime(String DateTime) {
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            DateFormat dfNew = new SimpleDateFormat("dd-MMM-yy h:mm a", Locale.US);
            return dfNew.format(df.parse(DateTime));
        } catch (Exception e) {
            // On parse failure the caller gets its own input back, so unexpected formats still
            // display something.
            return DateTime;
        }
    }
    
    /**
     * @param time in 24 hour format
     * @return time change format(24 hour to 12 hour format)
     */
    public static String formatTime(String time) {
        try {
            // "HH" (0 to 23) reads the 24-hour time, so 12:30:00 is noon and 00:30:00 midnight.
            DateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.US);
            DateFormat dfNew = new SimpleDateFormat("hh:mm a", Locale.US);
            return dfNew.format(df.parse(time));
        } catch (Exception e) {
            return time;
        }
    }
    
    /**
     * @return App version_name
     */
    public static String getAppVersionName() {
        try {
            // Flag 0 asks only for basic package info, which is enough for versionName.
            return KiviHealthApp.getInstance().getPackageManager()
                    .getPackageInfo(KiviHealthApp.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The package always exists for the running app, so failure is turned into an
            // unchecked exception rather than a fallback value.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }
    
    /**
     * @param imagePath path of the image file
     * @return convert image path to base64 string
     */
    public static String getBase64(String imagePath) {
        // Requests finalization and garbage collection before decoding, since a full-size bitmap
        // can need a large block of memory.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        Bitmap bm = BitmapFactory.decodeFile(imagePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Re-encodes as JPEG at quality 50, so the output is a recompressed image even when the
        // file was a PNG.
        bm.compress(Bitmap.CompressFormat.JPEG, 50, baos); //bm is the bitmap object
        byte[] byteArrayImage = baos.toByteArray();
        
        // Base64.DEFAULT wraps lines, so the string contains newline characters.
        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
        return encodedImage;
    }
    
    /**
     * @param milli unix/timestamp
     * @return date from unix/timestamp in hour and minute
     */
    public static String getConvertTimeOnly(Long milli) {
        // Like formatDateForTimeline, expects seconds and returns an empty string for 0, but shows
        // only the hour, minutes and AM/PM.
        if (milli == 0L)
            return "";
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("hh:mm aa", Locale.US);
            cal.setTimeInMillis(milli * SECOND_MILLIS);
            return df.format(cal.getTime());
        } catch (Exception e) {
            return "";
        }
    }
    
    /**
     * @return current date and time in seconds
     */
    public static long getCurrentUnixTimestamp() {
        return (System.currentTimeMillis() / SECOND_MILLIS);
    }

    /**
     * Takes milliseconds, unlike the second-based helpers above.
     */
    public static Date getDate(long milli) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(milli);
        return calendar.getTime();
    }
    
    /**
     * Also takes milliseconds; any exception produces null, so callers must handle a null Date.
     */
    public static Date getDateCurrentTimeZone(long timestamp) {
        try {
            Calendar calendar = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            calendar.setTimeInMillis(timestamp);
            calendar.setTimeZone(tz);
            return calendar.getTime();
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * @return return device IMEI
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceIMEI(Context activityContext) {
        // Returns a previously stored ID first, so the telephony lookup below runs only until one
        // value has been saved.
        String deviceIMEI = "";
        if (!Validator.isEmptyString(KiviHealthApp.getInstance().getDataManager().getDeviceImei())) {
            return KiviHealthApp.getInstance().getDataManager().getDeviceImei();
        }
        TelephonyManager telephonyManager =
                (TelephonyManager) activityContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            // Without READ_PHONE_STATE it returns an empty string and saves nothing, so a later
            // call after the permission is granted can still look up and store an ID.
            return deviceIMEI;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    // On dual-SIM devices slot 0 is read, so the value stays the same whichever
                    // SIM is active.
                    if (telephonyManager.getPhoneCount() == 2) {
                        deviceIMEI = telephonyManager.getImei(0);
                    } else {
                        deviceIMEI = telephonyManager.getImei();
                    }
                } catch (Exception e) {
                    // When the IMEI call throws on newer releases, the secure Android ID is used
                    // instead.
                    deviceIMEI =
                            Settings.Secure.getString(activityContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            } else {
                if (telephonyManager.getPhoneCount() == 2) {
                    deviceIMEI = telephonyManager.getDeviceId(0);
                } else {
                    deviceIMEI = telephonyManager.getDeviceId();
                }
            }
        } else {
            deviceIMEI = telephonyManager.getDeviceId();
        }
        // Any branch that produced an empty value also falls back to the Android ID before it is
        // stored.
        if (Validator.isEmptyString(deviceIMEI)) {
            deviceIMEI = Settings.Secure.getString(activityContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Caching here makes later calls return this value without touching the telephony service.
        KiviHealthApp.getInstance().getDataManager().setDeviceImei(deviceIMEI);
        return deviceIMEI;
    }
    
    /**
     * Builds "first middle last", skipping whichever of middle and last is empty; with no patient
     * it returns an empty string.
     */
    public static String getPatientFinalName(User clsPatient) {
        String FinalName = "";
        if (clsPatient != null) {
            if (!Validator.isEmptyString(clsPatient.getLastName()) && !Validator
                    .isEmptyString(clsPatient.getMiddleName())) {
                FinalName =
                        clsPatient.getName() + " " + clsPatient.getMiddleName() + " " + clsPatient.getLastName();
            } else if (!Validator.isEmptyString(clsPatient.getLastName())) {
                FinalName = clsPatient.getName() + " " + clsPatient.getLastName();
            } else if (!Validator.isEmptyString(clsPatient.getMiddleName())) {
                FinalName = clsPatient.getName() + " " + clsPatient.getMiddleName();
            } else if (!Validator.isEmptyString(clsPatient.getName())) {
                FinalName = clsPatient.getName();
            } else {
                FinalName = clsPatient.getName();
            }
        }
        return FinalName;
    }
    
    /**
     * @param activity view context
     */
    public static void hideSoftKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // A focused view is needed for its window token, so with nothing focused the keyboard
            // is left as it is.
            if (activity.getCurrentFocus() != null && inputMethodManager != null)
                inputMethodManager
                        .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Matches by fully qualified class name against every running service the system reports,
     * since Integer.MAX_VALUE sets no limit on the list.
     */
    public static boolean isServiceRunning(Context mContext, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Uses the same drawable while loading and on error; if context, view or URL is null nothing
     * is loaded and the view keeps its current image.
     */
    public static void loadImage(Context context, ImageView imageView, String imageUrl, int placeholderResId) {
        if (context != null && imageView != null && imageUrl != null)
            Glide.with(context).load(imageUrl).error(placeholderResId).placeholder(placeholderResId).dontAnimate()
                    .into(imageView);
    }
    
    /**
     * ACTION_CALL dials immediately, so it runs only when the number is non-empty and CALL_PHONE
     * has been granted; otherwise the method does nothing.
     */
    public static void makeCall(BaseActivity activity, String contact) {
        if (!Validator.isEmptyString(contact)
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + contact));
                activity.startActivity(callIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
    
    public static String makeSHA1Hash(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.reset();
            byte[] buffer = input.getBytes(StandardCharsets.UTF_8);
            byte[] digest = md.digest(buffer);
            StringBuilder hexStr = new StringBuilder();
            for (byte aDigest : digest) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading one,
                // keeping a zero-padded pair: byte 0x0a gives 266, "10a", then "0a", and byte -1
                // gives 511, "1ff", then "ff", so the 20-byte digest becomes 40 characters.
                hexStr.append(Integer.toString((aDigest & 0xff) + 0x100, 16).substring(1));
            }
            return hexStr.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when hashing throws, so an empty string signals failure.
        return "";
    }
    
    /**
     * @param address open address in google map
     */
    public static void openLocation(Context context, String address) {
        try {
            if (Validator.isEmptyString(address)) {
                return;
            }
            // The geo:0,0 URI with an encoded query asks the maps app to search for the address
            // text, so spaces and commas survive.
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Pinning the package means only that app can handle it; if it is not installed the
            // resulting exception is caught and nothing opens.
            mapIntent.setPackage("com.google.android.apps.maps");
            context.startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static void share(BaseActivity activity, String subject, String shareText, String screenName) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // Pads the text with newlines so it stands apart from anything the receiving app adds.
            shareText = "\n" + shareText + "\n\n";
            // Only the "account" screen appends the store link; a null screenName throws here and
            // the catch means nothing is shared.
            if (screenName.equals("account"))
                shareText += "https://play.google.com/store/apps/details?id=com.talrilor.kivihealth" + "\n\n";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            activity.startActivity(Intent.createChooser(sharingIntent, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * @param currentDate if you have select date then pass date in dd-mm-yyyy format otherwise pass blank string("")
     * @param dateSetListener get date listener
     */
    public static void showDOBDatePicker(BaseActivity activity, String currentDate,
            DatePickerDialog.OnDateSetListener dateSetListener) {
        hideSoftKeyboard(activity);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        if (!Validator.isEmptyString(currentDate)) {
            // Anything after the first space, such as a time, is dropped so only the date part is
            // split.
            if (currentDate.split(" ").length >= 2) {
                currentDate = currentDate.split(" ")[0];
            }
            // Accepts either "-" or "/" separators but always reads day, month, year in that
            // order.
            String[] dateArr = currentDate.contains("-") ? currentDate.trim().split("-") : currentDate.trim().split("/");
            if (dateArr.length >= 3) {
                day = Integer.parseInt(dateArr[0]);
                // DatePickerDialog months run 0 to 11, so a month part of 03 with day part 05
                // opens on day 5 at month index 2; a non-numeric part throws
                // NumberFormatException.
                month = Integer.parseInt(dateArr[1]) - 1;
                year = Integer.parseInt(dateArr[2]);
            }
        }
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(activity, StyleRes.DialogTheme, dateSetListener, year, month, day);
        // Caps the picker at now, so a birth date cannot be in the future.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
    
    /**
     * @param currentDate if you have select date then pass date in dd-mm-yyyy format otherwise pass blank string("")
     * @param dateSetListener get date listener
     */
    public static void showDatePicker(BaseActivity activity, String currentDate,
            DatePickerDialog.OnDateSetListener dateSetListener) {
        hideSoftKeyboard(activity);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Parses currentDate exactly as showDOBDatePicker does, defaulting to today when it is
        // empty or has fewer than three parts.
        if (!Validator.isEmptyString(currentDate)) {
            if (currentDate.split(" ").length >= 2) {
                currentDate = currentDate.split(" ")[0];
            }
            String[] dateArr = currentDate.contains("-") ? currentDate.trim().split("-") : currentDate.trim().split("/");
            if (dateArr.length >= 3) {
                day = Integer.parseInt(dateArr[0]);
                month = Integer.parseInt(dateArr[1]) - 1;
                year = Integer.parseInt(dateArr[2]);
            }
        }
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(activity, StyleRes.DialogTheme, dateSetListener, year, month, day);
        // Sets now as the earliest choice, so unlike the birth date picker only today or later can
        // be picked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
    
    public static void trackEvent(Context context, String category, String action, String label) {
        try {
            StringBuilder s = new StringBuilder();
            s.append("category- ").append(category).append(" action- ").append(action).append(" label- ").append(label);
            // The context must be the KiviHealthApp instance itself; an activity context fails
            // this cast and the catch drops the event silently.
            KiviHealthApp application = (KiviHealthApp) context;
            Tracker googleAnalytics = application.getTracker();
            // Build and send an event hit
            googleAnalytics
                    .send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
}
