package app.config;

public abstract class CallState {

    /**
     * Whether the production URL is used.
     */
    private static final boolean prodUrl = true;

    /**
     * Set when a video call has ended, so a call screen opened after it closes at once; a new
     * call clears it.
     */
    public static boolean callEnded;
}
