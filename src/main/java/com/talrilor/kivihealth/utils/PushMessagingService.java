package com.talrilor.kivihealth.utils;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talrilor.kivihealth.KiviHealthApp;

import java.util.Map;

/**
 * Receives the push messages. The device token is stored for MainViewModel.updateUserFirebaseId,
 * and a message's data (type, payload as a JSON string, optional notification_id) is handed to
 * NotificationUtils as the bundle its notifications read.
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Kept for MainViewModel.updateUserFirebaseId. It is also wiped by DataManager.clearData
        // until a new token arrives.
        KiviHealthApp.getInstance().getDataManager().setFirebaseToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            // Every data value goes in as a string first, notification_id included.
            bundle.putString(entry.getKey(), entry.getValue());
        }
        // The notifications read the id as an int.
        if (data.containsKey("notification_id")) {
            // putInt replaces the string stored under the same key, so readers must use getInt. A
            // non-numeric value throws NumberFormatException, and no notification is shown.
            bundle.putInt("notification_id", Integer.parseInt(data.get("notification_id")));
        }
        String type = data.get("type");
        // Any other type, or a missing one, shows nothing.
        if ("video".equals(type)) {
            NotificationUtils.showVideoCallNotification(getApplicationContext(), bundle);
        } else if ("chat".equals(type)) {
            NotificationUtils.showChatNotification(getApplicationContext(), bundle);
        }
    }
}
