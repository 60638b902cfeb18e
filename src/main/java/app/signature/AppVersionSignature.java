/*
 * Builds a cache signature key for each package from the app's version code. The key is memoized
 * in a concurrent map, so later calls for the same package return the same key. When package info
 * cannot be read, a random UUID stands in for the version.
 */
package app.signature;

import com.bumptech.glide.load.Key;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public abstract class AppVersionSignature {

    private static final String TAG = "AppVersionSignature";

    private static final ConcurrentMap<String, Key> PACKAGE_NAME_TO_KEY = new ConcurrentHashMap<>();

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            new StringBuilder().append("Cannot resolve info for").append(context.getPackageName());
        }
        return null;
    }

    private static String getVersionString(PackageInfo packageInfo) {
        // With a random UUID, a fresh key never matches earlier cached entries. Because it is
        // stored in the static map, it stays fixed only while that map lives.
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    public static Key create(Context context) {
        String packageName = context.getPackageName();
        Key key = PACKAGE_NAME_TO_KEY.get(packageName);
        if (key == null) {
            key = createKey(context);
            // putIfAbsent settles races. If another thread stored a key first, that key is
            // returned instead, so every caller shares one instance.
            Key previous = PACKAGE_NAME_TO_KEY.putIfAbsent(packageName, key);
            if (previous != null) {
                key = previous;
            }
        }
        return key;
    }

    private static Key createKey(Context context) {
        String versionCode = getVersionString(getPackageInfo(context));
        return new ObjectKey(versionCode);
    }

}
