/*
 * Image helpers: Universal Image Loader option presets, reading an EXIF rotation and applying it
 * to a bitmap, resolving content URIs to file paths through MediaStore, and decoding a typed array
 * of drawables. The angle returned by getCameraPhotoOrientation is in the degrees that rotate
 * takes.
 */
package com.norterio.fantasyspin.common.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.util.ArrayList;

public class PictureUtils {

    /**
     * ARGB_4444 uses two bytes per pixel, half of ARGB_8888, and images are cached in both memory
     * and disk.
     */
    public static DisplayImageOptions getMemoryCacheDisplayImageOptions() {
        return new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.ARGB_4444)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public static DisplayImageOptions getMemoryCacheDisplayImageOptions(Bitmap.Config format) {
        return new DisplayImageOptions.Builder()
                .bitmapConfig(format)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * Unlike the presets above, cacheInMemory is never set, so only disk caching is switched on
     * here.
     */
    public static DisplayImageOptions getNoCacheDisplayImageOptions() {
        return new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.ARGB_4444)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * RGB_565 drops alpha, and considerExifParams lets the loader apply the EXIF orientation; no
     * caching is set.
     */
    public static DisplayImageOptions getJerseyDisplayImageOptions() {
        return new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
    }

    /**
     * The result is always 0, 90, 180 or 270. A missing file, an absent tag or any other
     * orientation value gives 0, and every Exception is caught here.
     */
    public static int getCameraPhotoOrientation(File file) throws Exception {

        int rotate = 0;
        try {

            if (file.exists()) {
                ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                // When the tag is absent getAttribute returns null, parseInt throws
                // NumberFormatException, and the catch leaves rotate at 0.
                int orientation = Integer.parseInt(exif.getAttribute(ExifInterface.TAG_ORIENTATION));

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rotate;
    }

    /**
     * Rotates about the centre with filtering. When a new bitmap is produced, the input is
     * recycled, so callers must switch to the returned bitmap; 0 degrees or a null bitmap returns
     * the input untouched.
     */
    public static Bitmap rotate(Bitmap b, int degrees) {

        if (degrees != 0 && b != null) {
            Matrix m = new Matrix();
            m.setRotate(degrees, (float) b.getWidth() / 2, (float) b.getHeight() / 2);
            try {
                Bitmap b2 = Bitmap.createBitmap(
                        b, 0, 0, b.getWidth(), b.getHeight(), m, true);
                if (b != b2) {
                    b.recycle();
                    b = b2;
                }
            } catch (OutOfMemoryError ex) {
                // On OutOfMemoryError the input bitmap has not been recycled yet and the error
                // propagates.
                throw ex;
            }
        }
        return b;
    }

    public static String getRealPathFromURI(Context context, Uri contentUri) {
        return getPathForV19AndUp(context, contentUri);
    }

    @TargetApi(19)
    public static String getPathForV19AndUp(Context context, Uri contentUri) {
        String filePath = "";

        try {

            // getDocumentId throws IllegalArgumentException for URIs that are not document URIs,
            // which routes them to the fallback below.
            String wholeID = DocumentsContract.getDocumentId(contentUri);

            // Split at colon, use second item in the array
            String[] parts = wholeID.split(":");
            // A document id with no colon is sent into the same fallback.
            if (parts.length < 2) {
                throw new IllegalArgumentException(wholeID);
            }
            String id = parts[1];

            String[] column = {MediaStore.Images.Media.DATA};

            // where id is equal to
            String selection = MediaStore.Images.Media._ID + "=?";

            Cursor cursor = context.getContentResolver().
                    query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            column, selection, new String[]{id}, null);

            int columnIndex = cursor.getColumnIndex(column[0]);

            if (cursor.moveToFirst()) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
        } catch (IllegalArgumentException e) {
            // Fallback: query the URI itself; a null cursor gives the URI's own path, and a
            // missing DATA column or empty cursor leaves the result as "".
            Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
            if (cursor == null) {
                filePath = contentUri.getPath();
            } else {
                if (cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (idx >= 0) {
                        filePath = cursor.getString(idx);
                    }
                }
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Queries the URI directly for the DATA column; returns null when the cursor has no row and
     * throws when the column is absent.
     */
    public static String getPathForPreV19(Context context, Uri contentUri) {
        String realPath = null;

        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor.moveToFirst()) {
            realPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        }
        cursor.close();

        return realPath;
    }

    /**
     * Decodes a bitmap for each resource id in the given typed array resource.
     */
    public static ArrayList<Bitmap> loadBitmaps(Context context, int ids) {
        // The TypedArray is recycled after the loop, as Android requires once its values are read.
        final TypedArray imgs = context.getResources().obtainTypedArray(ids);
        ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
        for (int i = 0; i < imgs.length(); i++) {
            int id = imgs.getResourceId(i, -1);
            bitmaps.add(BitmapFactory.decodeResource(context.getResources(), id));
        }
        imgs.recycle();
        return bitmaps;
    }

}
