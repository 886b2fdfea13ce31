/*
 * Wraps the dlg_tutorial_text layout, exposing its close icon and content text as typed fields
 * next to the RelativeLayout root. Callers inflate through either inflate overload or pass an
 * existing root to bind, which checks both views and throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;

public final class TutorialTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final FSCompactTextView contentText;

    private TutorialTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
            @NonNull FSCompactTextView contentText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes layout params; the attaching happens in
        // the addView call, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dlg_tutorial_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialTextBinding bind(@NonNull View rootView) {
        int id;
        // The close icon is checked before the content text, so if both are absent the message
        // names iv_dlg_close.
        missingId: {
            id = R.id.iv_dlg_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            FSCompactTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // The root cast is the last step; a root that is not a RelativeLayout throws
            // ClassCastException even though both lookups succeeded.
            return new TutorialTextBinding((RelativeLayout) rootView, closeIcon, contentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
