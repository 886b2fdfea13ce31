package observer;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Observes the system setting that hides the navigation bar. Dialogs register it for that
 * setting's uri and resize their window in onChange.
 */
public class BarHideEnableObserver extends ContentObserver {

    public BarHideEnableObserver(Handler handler) {
        super(handler);
    }
}
