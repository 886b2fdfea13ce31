/*
 * Holds typed references to the views of the popup inflated from
 * R.layout.dlg_after_daily_spin_popup, so callers read fields instead of searching the tree
 * themselves. Both inflate overloads end in bind. bind looks up nine child views by resource ID,
 * uses the root itself as dialogLayout, and builds the binding. If any lookup returns null, bind
 * throws a NullPointerException naming the missing ID. All fields are final and set once in the
 * private constructor, so a binding always reflects the view tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * ViewBinding for {@code dlg_after_daily_spin_popup.xml}.
 */
public final class DlgAfterDailySpinPopupBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to RelativeLayout. It is exposed only through getRoot and is
     * the same object as dialogLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView showTasksButton;

    @NonNull
    public final ImageView contentImage;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RelativeLayout dialogLayout;

    @NonNull
    public final FSTextView subtextView;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final FSTextView titleView;

    @NonNull
    public final FSTextView title1View;

    @NonNull
    public final FSTextView title2View;

    @NonNull
    public final FSTextView title3View;

    /**
     * Parameter order differs from field declaration order: titleLayout comes before dialogLayout
     * here. Both are RelativeLayout, so swapping them in the call at the end of bind would compile
     * and silently assign each view to the other's field.
     */
    private DlgAfterDailySpinPopupBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView showTasksButton,
            @NonNull ImageView contentImage,
            @NonNull ImageView closeButton,
            @NonNull RelativeLayout titleLayout,
            @NonNull RelativeLayout dialogLayout,
            @NonNull FSTextView subtextView,
            @NonNull FSTextView titleView,
            @NonNull FSTextView title1View,
            @NonNull FSTextView title2View,
            @NonNull FSTextView title3View) {
        this.rootView = rootView;
        this.showTasksButton = showTasksButton;
        this.contentImage = contentImage;
        this.closeButton = closeButton;
        this.titleLayout = titleLayout;
        this.dialogLayout = dialogLayout;
        this.subtextView = subtextView;
        this.titleView = titleView;
        this.title1View = title1View;
        this.title2View = title2View;
        this.title3View = title3View;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgAfterDailySpinPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgAfterDailySpinPopupBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attach so that inflate returns the inflated root rather than
        // parent. When parent is non-null it still supplies matching layout params. The view is
        // added afterwards by addView only when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.dlg_after_daily_spin_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgAfterDailySpinPopupBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup jump to the single throw below. Because id
        // is reassigned before each lookup, on failure it holds the ID of the first view that was
        // not found, and no later ID is searched.
        missingId: {
            // Show tasks button
            id = R.id.btnShowTasks;
            // findChildViewById is generic and the result is cast to ImageView on assignment. A
            // view of another class under this ID therefore throws ClassCastException rather than
            // taking the missing-view path.
            ImageView showTasksButton = ViewBindings.findChildViewById(rootView, id);
            if (showTasksButton == null) {
                break missingId;
            }

            // Content ImageView
            id = R.id.ivContent;
            ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
            if (contentImage == null) {
                break missingId;
            }

            // Close button ImageView
            id = R.id.iv_dlg_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // Title layout RelativeLayout
            id = R.id.layout_title;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The root itself serves as dialogLayout, so it needs no lookup or null check. The
            // cast throws ClassCastException if the layout's root is not a RelativeLayout.
            RelativeLayout dialogLayout = (RelativeLayout) rootView;

            // Subtext FSTextView
            id = R.id.tvSubtext;
            FSTextView subtextView = ViewBindings.findChildViewById(rootView, id);
            if (subtextView == null) {
                break missingId;
            }

            // Title FSTextView
            id = R.id.tv_title;
            FSTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // TV_TITLE1 FSTextView
            id = R.id.tvTitle1;
            FSTextView title1View = ViewBindings.findChildViewById(rootView, id);
            if (title1View == null) {
                break missingId;
            }

            // TV_TITLE2 FSTextView
            id = R.id.tvTitle2;
            FSTextView title2View = ViewBindings.findChildViewById(rootView, id);
            if (title2View == null) {
                break missingId;
            }

            // TV_TITLE3 FSTextView
            id = R.id.tvTitle3;
            FSTextView title3View = ViewBindings.findChildViewById(rootView, id);
            if (title3View == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. Arguments follow the constructor's
            // order, not the field order.
            return new DlgAfterDailySpinPopupBinding((RelativeLayout) rootView, showTasksButton, contentImage, closeButton, titleLayout, dialogLayout, subtextView, titleView, title1View, title2View, title3View);
        }
        // getResourceName turns the numeric ID back into its full resource name. For example, if
        // tvTitle1 resolves but tvTitle2 does not, id still equals R.id.tvTitle2 and the message
        // ends with id/tvTitle2.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
