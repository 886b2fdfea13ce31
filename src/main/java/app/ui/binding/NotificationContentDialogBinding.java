/*
 * Holds typed references to the views of a notification dialog: a collect button, a close icon, an
 * image, a title container and four FSTextView texts, all under a RelativeLayout root. Both
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * looks up each child by ID and either returns a binding with every field set or throws an
 * exception naming the first view it could not find.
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

public final class NotificationContentDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same RelativeLayout here and to layoutRoot, so both
     * fields point at one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCollectNow;

    @NonNull
    public final ImageView iconClose;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final FrameLayout titleBackground;

    /**
     * The dialog's root view itself, not a child found by ID.
     */
    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final FSTextView tvCollectContent;

    @NonNull
    public final FSTextView tvContentAction;

    @NonNull
    public final FSTextView tvContentMain;

    @NonNull
    public final FSTextView tvTitle;

    /**
     * Private, so instances come only from bind, which calls this only after every lookup has
     * succeeded.
     */
    private NotificationContentDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCollectNow, @NonNull ImageView iconClose, @NonNull ImageView ivIcon, @NonNull FrameLayout titleBackground, @NonNull RelativeLayout layoutRoot, @NonNull FSTextView tvCollectContent, @NonNull FSTextView tvContentAction, @NonNull FSTextView tvContentMain, @NonNull FSTextView tvTitle) {
        this.rootView = rootView;
        this.btnCollectNow = btnCollectNow;
        this.iconClose = iconClose;
        this.ivIcon = ivIcon;
        this.titleBackground = titleBackground;
        this.layoutRoot = layoutRoot;
        this.tvCollectContent = tvCollectContent;
        this.tvContentAction = tvContentAction;
        this.tvContentMain = tvContentMain;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static NotificationContentDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null because it receives addView.
     */
    @NonNull
    public static NotificationContentDialogBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root rather than the parent, while
        // viewGroup still supplies layout params; attaching is then done by hand so bind always
        // receives the dialog's own root.
        View root = layoutInflater.inflate(R.layout.dlg_notification_content_2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationContentDialogBinding bind(@NonNull View view) {
        int id = R.id.btn_collect_now;
        Button btnCollectNow = (Button) ViewBindings.findChildViewById(view, R.id.btn_collect_now);
        if (btnCollectNow != null) {
            id = R.id.iv_dlg_close;
            ImageView iconClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_dlg_close);
            if (iconClose != null) {
                id = R.id.iv_icon;
                ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
                if (ivIcon != null) {
                    id = R.id.layout_title;
                    FrameLayout titleBackground = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_title);
                    if (titleBackground != null) {
                        // The root is cast rather than looked up, since findChildViewById searches
                        // only among the view's children; a root that is not a RelativeLayout
                        // throws ClassCastException here.
                        RelativeLayout layoutRoot = (RelativeLayout) view;
                        id = R.id.tv_collect_content;
                        FSTextView tvCollectContent = (FSTextView) ViewBindings.findChildViewById(view, R.id.tv_collect_content);
                        if (tvCollectContent != null) {
                            id = R.id.tv_content_action;
                            FSTextView tvContentAction = (FSTextView) ViewBindings.findChildViewById(view, R.id.tv_content_action);
                            if (tvContentAction != null) {
                                id = R.id.tv_content_main;
                                FSTextView tvContentMain = (FSTextView) ViewBindings.findChildViewById(view, R.id.tv_content_main);
                                if (tvContentMain != null) {
                                    id = R.id.tv_title;
                                    FSTextView tvTitle = (FSTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                    if (tvTitle != null) {
                                        // The same root view is passed twice, filling both
                                        // rootView and layoutRoot.
                                        return new NotificationContentDialogBinding(layoutRoot, btnCollectNow, iconClose, ivIcon, titleBackground, layoutRoot, tvCollectContent, tvContentAction, tvContentMain, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
