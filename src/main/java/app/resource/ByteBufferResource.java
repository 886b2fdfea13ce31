/*
 * Lets Glide read the same ByteBuffer more than once from its start. The Factory builds one
 * rewinder per buffer, and each rewindAndGet call moves the position back to 0 and returns that
 * same buffer object. No copy is made, so a read by one consumer moves the position that the next
 * consumer sees until rewindAndGet is called again.
 */
package app.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferResource implements DataRewinder<ByteBuffer> {

    private final ByteBuffer buffer;

    public ByteBufferResource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * There is nothing to close; the rewinder holds only a reference to the buffer it was given.
     */
    @Override
    public void cleanup() {
        // Nothing to do here
    }

    /**
     * The cast to Buffer makes the call bind to Buffer.position rather than the covariant
     * ByteBuffer override added in Java 9, so the code also runs on runtimes without that
     * override. Only the position is reset; the limit stays where it was.
     */
    @NonNull
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @Override
        @NonNull
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferResource(data);
        }

        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
