package web;

import android.content.Context;
import android.webkit.WebChromeClient;

/**
 * The chrome client of the app's web pages. It keeps the context of the screen that shows the
 * page; subclasses add the page's progress handling.
 */
public class BaseWebChromeClient extends WebChromeClient {
    protected final Context context;

    public BaseWebChromeClient(Context context) {
        this.context = context;
    }
}
