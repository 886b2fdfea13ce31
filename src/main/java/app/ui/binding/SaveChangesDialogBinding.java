/*
 * Collects typed references to the views of the dlg_popup_save_changes layout, a RelativeLayout
 * containing a confirm button, a close icon, a title frame, a content text and a title text.
 * inflate creates the layout and passes it to bind. bind looks up each required child by id in
 * order and builds the object through the private constructor. A missing view ends binding with a
 * NullPointerException naming its resource. The root is held both for getRoot and as
 * contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;

public final class SaveChangesDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Found under R.id.btnYes and typed as FSCompactTextView. The view under that id must have
     * that type, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FSCompactTextView yesButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout titleLayout;

    /**
     * bind does not look this up. It is rootView cast to RelativeLayout, the same object getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final FSCompactTextView contentText;

    @NonNull
    public final FSATextView titleText;

    /**
     * Only bind calls this, after every view was found, so all arguments are non-null. It only
     * stores them.
     */
    private SaveChangesDialogBinding(@NonNull RelativeLayout rootLayout,
                                     @NonNull FSCompactTextView yesButton,
                                     @NonNull ImageView closeButton,
                                     @NonNull FrameLayout titleLayout,
                                     @NonNull RelativeLayout contentLayout,
                                     @NonNull FSCompactTextView contentText,
                                     @NonNull FSATextView titleText) {
        this.rootLayout = rootLayout;
        this.yesButton = yesButton;
        this.closeButton = closeButton;
        this.titleLayout = titleLayout;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SaveChangesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates dlg_popup_save_changes and binds it. The inflater never attaches; addView runs only
     * when attachToParent is true, and parent must then be non-null.
     */
    @NonNull
    public static SaveChangesDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_popup_save_changes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding from an inflated tree whose root is a RelativeLayout containing every id
     * checked below.
     */
    @NonNull
    public static SaveChangesDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // id is reassigned before each lookup, so after a break it still holds the failing id.
        // Example: if both btnYes and tvContent are missing, btnYes is reported, because it is
        // checked first.
        missingId: {
            id = R.id.btnYes;
            FSCompactTextView yesButton = ViewBindings.findChildViewById(rootView, id);
            if (yesButton == null) {
                break missingId;
            }

            id = R.id.iv_dlg_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.layout_title;
            FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // This cast makes no lookup and leaves id unchanged. A root of another type fails with
            // ClassCastException, not with the missing-view error.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.tvContent;
            FSCompactTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FSATextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. rootView is passed both as the root and as
            // contentLayout.
            return new SaveChangesDialogBinding((RelativeLayout) rootView, yesButton, closeButton,
                    titleLayout, contentLayout, contentText, titleText);
        }
        // Converts the failing numeric id into its resource name, so the message identifies the
        // view by name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers get either a complete binding or this exception, never null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
