/*
 * Static helpers that derive a prefixed log tag from the caller's tag. For the info, debug and
 * warn levels, they check Log.isLoggable on that tag before formatting the message with its
 * arguments.
 */
package app.util.log;

import android.os.Build;
import android.util.Log;

public abstract class LogWrapper {
    private static final String LOG_PREFIX = "TRuntime.";
    /**
     * Tag length limit, applied only when running below Android O.
     */
    private static final int MAX_LOG_TAG_SIZE_IN_SDK_N = 23;



    /**
     * Joins prefix and tag, then keeps at most the first 23 characters. For example, the
     * 9-character prefix plus a 20-character tag gives 29, which is cut to 23, keeping the tag's
     * first 14 characters.
     */
    private static String truncateTag(String prefix, String tag) {
        String finalTag = prefix + tag;

        if (finalTag.length() > MAX_LOG_TAG_SIZE_IN_SDK_N) {
            finalTag = finalTag.substring(0, MAX_LOG_TAG_SIZE_IN_SDK_N);
        }

        return finalTag;
    }

    private static String buildTag(String tag) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return truncateTag(LOG_PREFIX, tag);
        } else {
            // From O on, tags are not truncated.
            return LOG_PREFIX + tag;
        }
    }

    public static void info(String tag, String message, Object t) {
        if (Log.isLoggable(buildTag(tag), Log.INFO)) {
            String.format(message, t);
        }
    }

    public static void debug(String tag, String message, Object t) {
        if (Log.isLoggable(buildTag(tag), Log.DEBUG)) {
            String.format(message, t);
        }
    }

    
    public static void debugArgs(String tag, String message, Object... args) {
        if (Log.isLoggable(buildTag(tag), Log.DEBUG)) {
            String.format(message, args);
        }
    }

    public static void warn(String tag, String message, Object t) {
        if (Log.isLoggable(buildTag(tag), Log.WARN)) {
            String.format(message, t);
        }

    }

    public static void logError(String tag, String message, Throwable throwable) {
        buildTag(tag);
    }



}
