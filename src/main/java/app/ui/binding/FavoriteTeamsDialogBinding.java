/*
 * Binds the favourite-teams dialog layout to typed fields. inflate builds the view tree and bind
 * looks up each required child by id, failing at once if one is absent. The three-argument inflate
 * never lets the inflater attach the view; it attaches the view itself, so the binding's root is
 * the inflated layout and not the parent. bind requires the layout root to be a RelativeLayout and
 * reuses that root as bodyLayout, so rootView and bodyLayout are the same object.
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
import com.norterio.fantasyspin.custom.views.FSATextView;

public final class FavoriteTeamsDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final RecyclerView recycler;

    /**
     * This is the root view itself, not a child that was looked up by id.
     */
    @NonNull
    public final RelativeLayout bodyLayout;

    @NonNull
    public final FSATextView titleView;

    private FavoriteTeamsDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView closeButton, @NonNull FrameLayout titleLayout,
            @NonNull RecyclerView recycler, @NonNull RelativeLayout bodyLayout,
            @NonNull FSATextView titleView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleLayout = titleLayout;
        this.recycler = recycler;
        this.bodyLayout = bodyLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteTeamsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not apply the root's layout_ attributes against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteTeamsDialogBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, because inflate with true returns
        // the parent instead of the new view; passing parent still lets the root get layout params
        // suited to it.
        View root = inflater.inflate(R.layout.dlg_favorite_teams, parent, false);
        // Calls addView on parent, so attachToParent must only be true when parent is non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteTeamsDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        // A failed lookup breaks out of this labelled block to the error code below, with id still
        // holding the id being searched; reaching the return means every lookup succeeded.
        missingId: {
            id = R.id.iv_dlg_close;
            // findChildViewById is generic, so if the view with this id has another type, the
            // assignment throws ClassCastException instead of reporting the id as missing.
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.layout_title;
            FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // No lookup is done here; if the layout's root is not a RelativeLayout, this cast
            // throws ClassCastException.
            RelativeLayout bodyLayout = (RelativeLayout) rootView;

            id = R.id.tv_title;
            FSATextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new FavoriteTeamsDialogBinding((RelativeLayout) rootView, closeButton,
                    titleLayout, recycler, bodyLayout, titleView);
        }
        // Example: if only tv_title is missing, the first three lookups pass, id is left as
        // R.id.tv_title, and the message ends with that resource's full name in
        // package:id/tv_title form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
