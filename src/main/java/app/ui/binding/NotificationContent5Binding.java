/*
 * Binds the views of the dlg_notification_content_5 layout: two Buttons, a close ImageView and an
 * icon ImageView, a title FrameLayout, and three FSTextViews for action, main and title text.
 * Instances come only from bind, called directly or after either inflate overload. bind resolves
 * eight ids in declaration order and throws a NullPointerException naming the first one that is
 * absent. root and root2 refer to the same RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * ViewBinding class for dlg_notification_content_5.xml
 */
public final class NotificationContent5Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Button gotoStoreButton;

    @NonNull
    public final Button watchAdButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FrameLayout titleLayout;

    /**
     * Assigned from rootView itself, not found by id, so it is the same instance that getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout root2;

    @NonNull
    public final FSTextView actionText;

    @NonNull
    public final FSTextView mainText;

    @NonNull
    public final FSTextView titleText;

    private NotificationContent5Binding(@NonNull RelativeLayout root,
            @NonNull Button gotoStoreButton, @NonNull Button watchAdButton,
            @NonNull ImageView closeIcon, @NonNull ImageView icon,
            @NonNull FrameLayout titleLayout, @NonNull RelativeLayout root2,
            @NonNull FSTextView actionText, @NonNull FSTextView mainText,
            @NonNull FSTextView titleText) {
        this.root = root;
        this.gotoStoreButton = gotoStoreButton;
        this.watchAdButton = watchAdButton;
        this.closeIcon = closeIcon;
        this.icon = icon;
        this.titleLayout = titleLayout;
        this.root2 = root2;
        this.actionText = actionText;
        this.mainText = mainText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Equivalent to inflate(inflater, null, false): there is no parent and nothing is attached.
     */
    @NonNull
    public static NotificationContent5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationContent5Binding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that this call returns the inflated root. When a
        // parent is given, it still supplies layout parameters for that root.
        View root = inflater.inflate(R.layout.dlg_notification_content_5, parent, false);
        // Precondition: parent must be non-null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationContent5Binding bind(@NonNull View rootView) {
        // Records the current id before each lookup; the throw after the block reads it.
        int id;
        missingId: {
            // Order matters only for the message. If btn_goto_store and tv_title are both absent,
            // the exception names btn_goto_store because that lookup runs first.
            id = R.id.btn_goto_store;
            Button gotoStoreButton = ViewBindings.findChildViewById(rootView, id);
            if (gotoStoreButton == null) {
                break missingId;
            }

            id = R.id.btn_watch_ad;
            Button watchAdButton = ViewBindings.findChildViewById(rootView, id);
            if (watchAdButton == null) {
                break missingId;
            }

            id = R.id.iv_dlg_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // layout_title is also looked up by the legal and scoring settings bindings. Each
            // lookup searches only under its own rootView, so the shared id does not clash.
            id = R.id.layout_title;
            FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }


            // rootView is RelativeLayout
            RelativeLayout root2 = (RelativeLayout) rootView;

            id = R.id.tv_content_action;
            FSTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.tv_content_main;
            FSTextView mainText = ViewBindings.findChildViewById(rootView, id);
            if (mainText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FSTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Every local is non-null at this point, which matches the @NonNull fields.
            return new NotificationContent5Binding((RelativeLayout) rootView, gotoStoreButton,
                    watchAdButton, closeIcon, icon,
                    titleLayout, root2, actionText,
                    mainText, titleText);
        }
        // getResourceName resolves the int id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
