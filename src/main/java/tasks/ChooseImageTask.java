/*
 * Turns a bitmap the user picked upright and writes it as a JPEG to a fixed cache file, using
 * AsyncTask's background thread. doInBackground returns that file, or null on any failure, and
 * onPostExecute receives the same value on the main thread. Every run overwrites the same
 * "chosen_image.jpg".
 */
package tasks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.common.utils.PictureUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

/**
 * Saves an image the user picked, turned upright by its file's orientation, as a JPEG in the
 * activity's cache directory, off the main thread.
 */
public class ChooseImageTask extends AsyncTask<Void, Void, File> {
    /**
     * The weak reference lets the activity be collected while the task runs; in that case
     * doInBackground returns null.
     */
    private final WeakReference<Activity> refActivity;
    private final Uri uri;
    private final Bitmap bitmap;

    public ChooseImageTask(Activity activity, Uri uri, Bitmap bitmap) {
        this.refActivity = new WeakReference<>(activity);
        this.uri = uri;
        this.bitmap = bitmap;
    }

    @Override
    protected File doInBackground(Void... params) {
        Activity activity = refActivity.get();
        if (activity == null || bitmap == null) {
            return null;
        }
        try {
            String path = PictureUtils.getRealPathFromURI(activity, uri);
            // When no file path resolves from the uri, the rotation is 0 and the bitmap is kept as
            // given.
            int degrees = path == null ? 0 : PictureUtils.getCameraPhotoOrientation(new File(path));
            Bitmap upright = PictureUtils.rotate(bitmap, degrees);
            File file = new File(activity.getCacheDir(), "chosen_image.jpg");
            // try-with-resources closes the stream even if compress throws. 90 is the JPEG quality
            // on a 0–100 scale.
            try (OutputStream out = new FileOutputStream(file)) {
                upright.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file;
        } catch (Exception e) {
            AppLogger.logException(e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // file may be null here; the log line then reads "chosen image saved: null".
        AppLogger.info("chosen image saved: " + file);
    }
}
