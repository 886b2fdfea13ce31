/*
 * Holds typed references to a settings dialog's views: a close icon, a title container, a
 * RecyclerView and a FSTextView title under a RelativeLayout root. The inflate overloads create
 * the view tree and pass its root to bind, which finds each child by ID and either returns a
 * complete binding or throws an exception naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class SettingsDialogBinding implements ViewBinding {
    /**
     * The same object as layoutRoot; bind passes the root view for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconClose;

    @NonNull
    public final FrameLayout titleBackground;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final FSTextView tvTitle;

    private SettingsDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconClose, @NonNull FrameLayout titleBackground, @NonNull RecyclerView recycler, @NonNull RelativeLayout layoutRoot, @NonNull FSTextView tvTitle) {
        this.rootView = rootView;
        this.iconClose = iconClose;
        this.titleBackground = titleBackground;
        this.recycler = recycler;
        this.layoutRoot = layoutRoot;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    public static SettingsDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SettingsDialogBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false keeps the return value as the dialog's root instead of
        // viewGroup; when attachToParent is true, viewGroup must be non-null for addView.
        View root = layoutInflater.inflate(R.layout.dlg_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsDialogBinding bind(@NonNull View view) {
        int id = R.id.FSSETclosebtn;
        ImageView iconClose = (ImageView) ViewBindings.findChildViewById(view, R.id.FSSETclosebtn);
        if (iconClose != null) {
            id = R.id.layout_title;
            FrameLayout titleBackground = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_title);
            if (titleBackground != null) {
                id = R.id.recycler;
                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
                if (recycler != null) {
                    // The root is cast rather than searched for, because findChildViewById looks
                    // only among children; a non-RelativeLayout root throws ClassCastException.
                    RelativeLayout layoutRoot = (RelativeLayout) view;
                    id = R.id.tv_title;
                    FSTextView tvTitle = (FSTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        return new SettingsDialogBinding(layoutRoot, iconClose, titleBackground, recycler, layoutRoot, tvTitle);
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the ID is turned into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
