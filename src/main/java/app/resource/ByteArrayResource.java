/*
 * Wraps a byte array as a Glide Resource so the bytes can travel through Glide's loading pipeline.
 * The array is held and returned as given, and its reported size is its length.
 */
package app.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] bytes;

    /**
     * Constructor.
     *
     * @param bytes The resource.
     */
    public ByteArrayResource(byte[] bytes) {
        // Fails at construction on a null array, so get and getSize never need their own null
        // checks.
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    /**
     * There is nothing to release: the array is a plain heap object that callers of get may still
     * be holding.
     */
    @Override
    public void recycle() {
        // Do nothing.
    }

    @Override
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return bytes;
    }

    /**
     * The size in bytes is the array length; for example, a 4096-byte array reports 4096.
     */
    @Override
    public int getSize() {
        return bytes.length;
    }
}
