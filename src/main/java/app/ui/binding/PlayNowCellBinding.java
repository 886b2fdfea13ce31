/*
 * Binds the six required child views of the play-now row layout to typed fields. inflate inflates
 * the layout unattached, optionally adds it to a parent, and hands the root to bind. bind checks
 * the ids in a fixed order and builds an instance only if none is missing. Since the private
 * constructor is reached only through bind, every field of an instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * ViewBinding for {@link R.layout#row_play_now_cell}.
 */
public final class PlayNowCellBinding implements ViewBinding {
    /**
     * The root view passed to bind, cast to RelativeLayout, and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivClock;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout layoutTime;
    @NonNull
    public final FSTextView tvName;
    @NonNull
    public final FSTextView tvTime;

    /**
     * Called only from bind once all lookups are non-null. The three ImageView parameters and the
     * two FSTextView parameters can be swapped without a compile error, so keep the order aligned
     * with the call in bind.
     */
    private PlayNowCellBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView ivArrow,
                               @NonNull ImageView ivClock, @NonNull ImageView ivIcon,
                               @NonNull LinearLayout layoutTime, @NonNull FSTextView tvName,
                               @NonNull FSTextView tvTime) {
        this.rootLayout = rootLayout;
        this.ivArrow = ivArrow;
        this.ivClock = ivClock;
        this.ivIcon = ivIcon;
        this.layoutTime = layoutTime;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PlayNowCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayNowCellBinding inflate(@NonNull LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns the row's own root rather than the parent.
        // If attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.row_play_now_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayNowCellBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up. When a lookup fails, the break leaves it at the failing
        // id for the error message.
        int id;
        missingId:
        {
            // Each lookup searches the root's descendants. A null result breaks to the throw, and
            // a view of the wrong class fails the assignment cast with ClassCastException.
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivClock;
            ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
            if (ivClock == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.layoutTime;
            LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutTime == null) {
                break missingId;
            }

            id = R.id.tvName;
            FSTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTime;
            FSTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only after all six lookups succeeded. A root that is not a RelativeLayout
            // throws ClassCastException here.
            return new PlayNowCellBinding((RelativeLayout) rootView, ivArrow, ivClock, ivIcon,
                    layoutTime, tvName, tvTime);
        }
        // getResourceName gives the package:id/entry form of the failing id. For example, an
        // absent tvTime is reported by its resource name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
