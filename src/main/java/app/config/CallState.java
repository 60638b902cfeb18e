package app.config;

public abstract class CallState {

    /**
     * Whether the production URL is used.
     */
    private static final boolean prodUrl = true;

    /**
     * Defaults to false until assigned; a mutable static shared across the process.
     */
    public static boolean enabled;
}
