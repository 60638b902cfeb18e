/*
 * Builds and posts the app's system notifications: incoming video-call and chat alerts from a push
 * payload, an ongoing banner while a video call runs in the background, and a download progress
 * entry, along with cancelling them by ID. The two alert methods read a Bundle whose "payload"
 * string holds JSON. They post only when its patient ID matches the patient stored in the app's
 * data manager, and tapping the alert opens MainActivity with the payload copied into extras. Each
 * posting method creates its channel on Android O and later before calling notify. The call banner
 * and the download entry are removed by passing the same ID to cancelCallNotification or
 * cancelDownloadNotification.
 */
package com.talrilor.kivihealth.utils;

import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.MipmapRes;
import app.resources.StringRes;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.talrilor.kivihealth.KiviHealthApp;
import com.talrilor.kivihealth.ui.home.MainActivity;
import com.talrilor.kivihealth.ui.tokbox.VideoTokBoxActivity;

import org.json.JSONObject;

public class NotificationUtils {

    public static int VIDEO_NOTIFICATION_ID = 124;
    /**
     * Shared by downloadNotification and cancelDownloadNotification, so each progress update
     * replaces the previous entry and one cancel removes it.
     */
    public static int DOWNLOAD_ID = 11;

    public static int getID() {
        try {
            // The time in milliseconds, kept within int and never negative; two notifications get
            // the same ID only when posted in the same millisecond.
            return (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * An int "notification_id" in the Bundle replaces the getID value, so a sender can make a
     * later alert replace an earlier one. The payload JSON must hold kivipatientid, doctorid,
     * clinicid, sessionid, token, name and message; a missing key throws JSONException, the single
     * catch prints it, and nothing is posted.
     */
    public static void showVideoCallNotification(Context context, Bundle bundle) {
        Intent intent;
        int id = getID();
        String clinicId;
        String doctorId;
        String patientId ;
        String token;
        String sessionId;
        String type;
        try {
            if (bundle.containsKey("notification_id")) {
                id = bundle.getInt("notification_id");
            }
            JSONObject jsonObject= new JSONObject(bundle.getString("payload"));
             patientId = jsonObject.getString("kivipatientid");
             doctorId = jsonObject.getString("doctorid");
             clinicId = jsonObject.getString("clinicid");
            sessionId = jsonObject.getString("sessionid");
            token = jsonObject.getString("token");
            String doctorName = jsonObject.getString("name");
            String message = jsonObject.getString("message");


        // Only a payload addressed to the patient stored in the app's data manager is shown; for
        // any other patient the method ends without posting.
        if (patientId != null && patientId.equals(KiviHealthApp.getInstance().getDataManager().getPatientId())) {
            type = "video";
            intent = new Intent(context, MainActivity.class);
            // NEW_TASK lets an activity start from a non-activity context. CLEAR_TOP together with
            // SINGLE_TOP hands the intent to an existing MainActivity through onNewIntent instead
            // of stacking a second instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The "type" extra is "video" here and "chat" in showChatNotification; only this path
            // adds session_id and token_id.
            intent.putExtra("id", id);
            intent.putExtra("type",type);
            intent.putExtra("patient_id", patientId);
            intent.putExtra("doctor_id", doctorId);
            intent.putExtra("doctor_name", doctorName);
            intent.putExtra("clinic_id", clinicId);
            intent.putExtra("session_id", sessionId);
            intent.putExtra("token_id", token);
            PendingIntent contentIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The notification ID is the request code, so each notification keeps its own
                // PendingIntent and extras; FLAG_UPDATE_CURRENT only updates a replaced one.
                contentIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                contentIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context, "com.talrilor.kivihealth.Notification")
                            .setSmallIcon(DrawableRes.ic_notification)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), MipmapRes.ic_launcher))
                            .setContentTitle(context.getResources().getString(StringRes.app_name))
                            .setSound(defaultSoundUri)
                            .setVibrate(new long[]{0, 300, 200, 300})
                            .setContentTitle("Video call from " + doctorName)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                            .setAutoCancel(true)
                            .setContentText(message)
                            .setContentIntent(contentIntent);

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            mBuilder.setColor(context.getResources().getColor(ColorRes.colorPrimary));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                // Video and chat alerts share this channel. Creating a channel whose ID already
                // exists keeps the importance it was first given, so this runs on every call. It
                // must come before notify, because on O and later a notification on a channel that
                // does not exist is not shown.
                NotificationChannel notificationChannel = new NotificationChannel("com.talrilor.kivihealth.Notification", "Chats", importance);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
            // Posting with an ID that is already showing replaces that notification instead of
            // adding another.
            mNotificationManager.notify(id, mBuilder.build());
        }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as showVideoCallNotification but for a chat message, and the payload needs no
     * sessionid or token keys. Parsing and posting sit in separate try blocks: a parse failure is
     * printed and the method returns early.
     */
    public static void showChatNotification(Context context, Bundle bundle) {
        Intent intent;
        int id = getID();
        String patientId;
        String clinicId;
        String doctorId;
        String doctorName;
        String message ;
        String type;
        try {
            if (bundle.containsKey("notification_id")) {
                id = bundle.getInt("notification_id");
            }
            JSONObject jsonObject= new JSONObject(bundle.getString("payload"));
            patientId = jsonObject.getString("kivipatientid");
            doctorId = jsonObject.getString("doctorid");
            clinicId = jsonObject.getString("clinicid");
            doctorName = jsonObject.getString("name");
            message = jsonObject.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            if (patientId != null && patientId.equals(KiviHealthApp.getInstance().getDataManager().getPatientId())) {
                type = "chat";

                intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("id", id);
                intent.putExtra("type",type);
                intent.putExtra("patient_id", patientId);
                intent.putExtra("doctor_id", doctorId);
                intent.putExtra("doctor_name", doctorName);
                intent.putExtra("clinic_id", clinicId);
                PendingIntent contentIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    contentIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    contentIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                Uri defaultSoundUri = RingtoneManager
                        .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(context, "com.talrilor.kivihealth.Notification")
                                .setSmallIcon(DrawableRes.ic_notification)
                                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), MipmapRes.ic_launcher))
                                .setContentTitle(context.getResources().getString(StringRes.app_name))
                                .setSound(defaultSoundUri)
                                .setVibrate(new long[]{0, 300, 200, 300})
                                .setContentTitle("New chat message from " + doctorName)
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                                .setAutoCancel(true)
                                .setContentText(message)
                                .setContentIntent(contentIntent);

                NotificationManager mNotificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                mBuilder.setColor(context.getResources().getColor(ColorRes.colorPrimary));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel notificationChannel = new NotificationChannel("com.talrilor.kivihealth.Notification", "Chats", importance);
                    mNotificationManager.createNotificationChannel(notificationChannel);
                }
                mNotificationManager.notify(id, mBuilder.build());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    /**
     * Shows a persistent notice while a video call is in the background, and tapping it brings
     * VideoTokBoxActivity back. For any other activity the intent stays null and the method
     * returns without posting.
     */
    public static void callConstantNotification(Activity activity, int notificationId) {
        try {
            Intent notificationIntent = null;

            if (activity instanceof VideoTokBoxActivity) {
                notificationIntent = new Intent(activity, VideoTokBoxActivity.class);
            }

            if (notificationIntent == null) {
                return;
            }

            // No NEW_TASK, since the caller is an activity. CLEAR_TOP with SINGLE_TOP returns to
            // the running call screen instead of opening a second one.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 0 means repeated calls reuse one PendingIntent, which
                // FLAG_UPDATE_CURRENT refreshes with the new intent's extras.
                intent = PendingIntent.getActivity(activity, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                intent = PendingIntent.getActivity(activity, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(activity, "com.talrilor.kivihealth.VideoConsultation")
                            .setSmallIcon(MipmapRes.ic_launcher)
                            .setContentTitle("VideoCall is running in background")
                            .setContentIntent(intent)
                            .setAutoCancel(false)
                            .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

            NotificationManager mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // High importance lets the notice appear as heads-up on O and later. The builder's
                // channel ID is set again to match the one passed to its constructor.
                NotificationChannel channel = new NotificationChannel("com.talrilor.kivihealth.VideoConsultation", "VideoConsultation", NotificationManager.IMPORTANCE_HIGH);
                mBuilder.setChannelId("com.talrilor.kivihealth.VideoConsultation");
                mNotificationManager.createNotificationChannel(channel);
            }

            mBuilder.setPriority(4);

            // Ongoing together with auto-cancel off keeps the notice through taps and swipes, so
            // only cancelCallNotification with the same ID removes it.
            mBuilder.setOngoing(true);
            // Reusing the same notificationId in cancelCallNotification removes this notification.
            mNotificationManager.notify(notificationId, mBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes whatever notification was posted under notificationId, such as the call banner. An
     * ID with nothing showing has no effect, and any exception is printed, not thrown.
     */
    public static void cancelCallNotification(Context context, int notificationId) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.cancel(notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of downloadNotification; it removes the progress entry through the shared
     * DOWNLOAD_ID.
     */
    public static void cancelDownloadNotification(Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.cancel(DOWNLOAD_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts or refreshes the download progress entry. When it is called repeatedly with rising
     * percentages, each call replaces the previous entry because the ID never changes. Unlike the
     * other methods it has no try/catch, so a failure reaches the caller.
     */
    public static void downloadNotification(Context context,int currentProgress) {
        final NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        long when = System.currentTimeMillis();
        Notification notification = new Notification(android.R.drawable.stat_sys_download,
                "Downloading...", when);
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        Context appContext = context.getApplicationContext();
        // For currentProgress 45 the ticker and body read "45% complete"; the value is shown as
        // given, with no clamping to 0–100.
        String notificationTitle = currentProgress + "% complete";
        // A view intent that carries only the wildcard MIME type and no data URI; request code 0
        // with FLAG_UPDATE_CURRENT keeps one shared PendingIntent.
        Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
        notificationIntent.setType("*/*");

        PendingIntent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = PendingIntent.getActivity(appContext, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            intent = PendingIntent.getActivity(appContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(context, "com.talrilor.kivihealth.PdfDownload")
                .setContentIntent(intent)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setTicker(notificationTitle)
                .setWhen(when)
                .setAutoCancel(true)
                .setContentTitle("Your download is in progress")
                .setContentText(notificationTitle);
        Notification not = notBuilder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("com.talrilor.kivihealth.PdfDownload", "Download", importance);
            mgr.createNotificationChannel(notificationChannel);
        }

        mgr.notify(DOWNLOAD_ID, not);
    }
}
