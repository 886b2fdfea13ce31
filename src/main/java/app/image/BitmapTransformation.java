/*
 * Turns one bitmap into another, identified by a key string.
 */
package app.image;

import android.graphics.Bitmap;

public interface BitmapTransformation {
    Bitmap transform(Bitmap src);

    String key();
}
