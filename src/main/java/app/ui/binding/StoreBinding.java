/*
 * Keeps typed references to the views of the store layout. An inflate overload inflates
 * fragment_store and hands the root to bind. bind finds six children by id, casts the root to
 * RelativeLayout, and throws a NullPointerException naming the first id it cannot find. Only a
 * complete set reaches the private constructor.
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

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Image found under id iv_sport_type, the first lookup bind performs.
     */
    @NonNull
    public final ImageView ivSportType;

    /**
     * List view found under id recyclerView and cast to RecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as rootView, because bind passes the cast root into both slots.
     */
    @NonNull
    public final RelativeLayout rootRelativeLayout;

    @NonNull
    public final RelativeLayout rlRow;

    /**
     * FrameLayout found under id rowHeader.
     */
    @NonNull
    public final FrameLayout rowHeader;

    @NonNull
    public final FSTextView tvGameSubTitle;

    /**
     * Here the tvTitle id is cast to FSTextView, so in this layout it must be that text view
     * class.
     */
    @NonNull
    public final FSTextView tvTitle;

    /**
     * Positional arguments, with the two FSTextViews adjacent; swapping them would compile but
     * exchange tvGameSubTitle and tvTitle.
     */
    private StoreBinding(RelativeLayout relativeLayout, ImageView imageView, RecyclerView recyclerView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, FrameLayout frameLayout, FSTextView fSTextView, FSTextView fSTextView2) {
        this.rootView = relativeLayout;
        this.ivSportType = imageView;
        this.recyclerView = recyclerView;
        this.rootRelativeLayout = relativeLayout2;
        this.rlRow = relativeLayout3;
        this.rowHeader = frameLayout;
        this.tvGameSubTitle = fSTextView;
        this.tvTitle = fSTextView2;
    }

    /**
     * Each lookup is nested inside the success of the previous one, and id tracks the current
     * lookup. Example: if iv_sport_type and recyclerView are found but rl_row is not, the
     * exception names rl_row.
     */
    @NonNull
    public static StoreBinding bind(@NonNull View view) {
        int id = R.id.iv_sport_type;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_sport_type);
        if (imageView != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                // The root is cast only after recyclerView is found, so a root that is not a
                // RelativeLayout is caught only when both earlier ids exist.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                id = R.id.rl_row;
                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_row);
                if (relativeLayout2 != null) {
                    id = R.id.rowHeader;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.rowHeader);
                    if (frameLayout != null) {
                        id = R.id.tv_game_sub_title;
                        FSTextView fSTextView = (FSTextView) ViewBindings.findChildViewById(view, R.id.tv_game_sub_title);
                        if (fSTextView != null) {
                            id = R.id.tvTitle;
                            FSTextView fSTextView2 = (FSTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (fSTextView2 != null) {
                                // relativeLayout, the root, fills both the rootView and
                                // rootRelativeLayout slots.
                                return new StoreBinding(relativeLayout, imageView, recyclerView, relativeLayout, relativeLayout2, frameLayout, fSTextView, fSTextView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName gives a package:id/entry name, or
        // throws Resources.NotFoundException if the id has none.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No parent, so the root's layout_ attributes are not applied and nothing is attached.
     */
    @NonNull
    public static StoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false and adds the view to viewGroup only when asked, so
     * viewGroup must then be non-null. Binding runs afterwards, so a bind failure leaves the view
     * already attached.
     */
    @NonNull
    public static StoreBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_store, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
