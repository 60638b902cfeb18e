/*
 * Combines the app version key with the night-mode bits of the current configuration, so keys
 * differ between light and dark themes and across app versions. create reads both parts from the
 * context. The digest, equals and hashCode each use both parts.
 */
package app.signature;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/** A key made from the app version signature and the current night mode. */
public final class VersionNightModeKey implements Key {
    private final int nightMode;
    private final Key applicationVersion;

    private VersionNightModeKey(int nightMode, Key app) {
        this.nightMode = nightMode;
        applicationVersion = app;
    }

    public static Key create(Context context) {
        Key applicationVersion = AppVersionSignature.create(context);
        Configuration config = context.getResources().getConfiguration();
        // Masking keeps only the night bits of uiMode, such as UI_MODE_NIGHT_YES or
        // UI_MODE_NIGHT_NO, and drops the device-type bits.
        int nightMode = config.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new VersionNightModeKey(nightMode, applicationVersion);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        applicationVersion.updateDiskCacheKey(messageDigest);
        // The int is written as four big-endian bytes after the version bytes, and this order is
        // part of the digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(nightMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof VersionNightModeKey) {
            VersionNightModeKey other = (VersionNightModeKey) o;
            return nightMode == other.nightMode && applicationVersion.equals(other.applicationVersion);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(applicationVersion, nightMode);
    }
}
