/*
 * Binds fragment_webview, exposing its progress bar and web view under a RelativeLayout root.
 * inflate creates the tree unattached, optionally adds it to the parent, and passes it to bind.
 * bind finds both children by id and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ironsource.sdk.mediation.R;

/**
 * View binding for {@code fragment_webview.xml}.
 */
public final class WebviewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    private WebviewBinding(
            @NonNull RelativeLayout root,
            @NonNull ProgressBar progressBar,
            @NonNull WebView webView
    ) {
        this.root = root;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static WebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The layout comes from the app's R class, written out in full because the imported R
        // belongs to another package.
        View root = inflater.inflate(com.norterio.fantasyspin.R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewBinding bind(@NonNull View rootView) {
        int id;

        // progress_bar resolves through the imported R, while webview below uses the app's R; the
        // shared id variable lets missingId report whichever lookup failed.
        id = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw missingId(rootView, id);
        }
        id = com.norterio.fantasyspin.R.id.webview;
        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            throw missingId(rootView, id);
        }

        // The root is cast without a lookup, so a root that is not a RelativeLayout throws
        // ClassCastException only after both children were found.
        return new WebviewBinding((RelativeLayout) rootView, progressBar, webView);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
