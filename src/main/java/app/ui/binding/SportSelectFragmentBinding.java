/*
 * Binds the sport-selection fragment layout to typed fields. inflate builds the view tree and bind
 * looks up the recycler, row, title and header children in that order, throwing with the id of the
 * first one that is absent. The three-argument inflate never lets the inflater attach the view; it
 * attaches the view itself so that bind receives the inflated root. The root must be a
 * RelativeLayout and also serves as bodyLayout, so getRoot and bodyLayout return the same object.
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

public final class SportSelectFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout rowLayout;

    /**
     * Looked up under R.id.rl_title; the view with that id must be an ImageView, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView titleImage;

    /**
     * The same object as rootView, because bind casts the root instead of looking up a child.
     */
    @NonNull
    public final RelativeLayout bodyLayout;

    @NonNull
    public final FrameLayout headerLayout;

    private SportSelectFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recycler, @NonNull RelativeLayout rowLayout,
            @NonNull ImageView titleImage, @NonNull RelativeLayout bodyLayout,
            @NonNull FrameLayout headerLayout) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.rowLayout = rowLayout;
        this.titleImage = titleImage;
        this.bodyLayout = bodyLayout;
        this.headerLayout = headerLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not apply the root's layout_ attributes against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate with true returns the
        // parent rather than the new view; passing parent still lets the root get layout params
        // suited to it.
        View root = inflater.inflate(R.layout.fragment_sport_select, parent, false);
        // Calls addView on parent, so attachToParent must only be true when parent is non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportSelectFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        // A failed lookup breaks out of this labelled block to the code below, with id holding the
        // id being searched; the return runs only when all four lookups succeed.
        missingId: {
            id = R.id.recycler;
            // findChildViewById is generic, so if the view with this id has another type, the
            // assignment throws ClassCastException instead of reporting the id as missing.
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rl_row;
            RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = R.id.rl_title;
            ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            // No lookup is done here; if the layout's root is not a RelativeLayout, this cast
            // throws ClassCastException.
            RelativeLayout bodyLayout = (RelativeLayout) rootView;

            id = R.id.rowHeader;
            FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            return new SportSelectFragmentBinding((RelativeLayout) rootView, recycler, rowLayout,
                    titleImage, bodyLayout, headerLayout);
        }
        // Example: if recycler and rl_row exist but rl_title does not, id is R.id.rl_title when
        // the block is left, so the message names that resource in package:id/rl_title form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
