/*
 * Lets Glide read a ByteBuffer again from its start: each rewindAndGet resets the position to zero
 * and returns the same buffer, not a copy. The nested factory builds one rewinder for each
 * ByteBuffer model.
 */
package R;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder {
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

    public static class ByteBufferFactory implements DataRewinder.Factory {

        public DataRewinder createRewinder(ByteBuffer model) {
            return new ByteBufferRewinder(model);
        }

        @Override
        public DataRewinder build(Object o) {
            // The cast throws ClassCastException for any model that is not a ByteBuffer;
            // getDataClass reports ByteBuffer as the type this factory handles.
            return createRewinder((ByteBuffer)o);
        }

        @Override
        public Class getDataClass() {
            return ByteBuffer.class;
        }
    }
}
