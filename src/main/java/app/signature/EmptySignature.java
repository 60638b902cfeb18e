package app.signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * An empty signature key that does nothing.
 *
 */
public final class EmptySignature implements Key {
    /**
     * There is only one instance, so the default identity equality is enough for comparing keys.
     */
    private static final EmptySignature EMPTY_KEY = new EmptySignature();

    private EmptySignature() {
        // Do nothing.
    }

    /** Returns the shared instance. */
    public static EmptySignature get() {
        return EMPTY_KEY;
    }

    /**
     * Adds no bytes, so the digest is left unchanged.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
