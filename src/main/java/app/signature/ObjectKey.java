/*
 * Wraps one non-null object as a cache key. Its toString text, encoded with the Key charset, feeds
 * the disk cache digest, and equality and hashing delegate to the wrapped object.
 */
package app.signature;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A signature represented by an object.
 */
public final class ObjectKey implements Key {

    private final Object object;

    public ObjectKey(Object object) {
        // Null is rejected here, so the other methods can dereference object without checks.
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
