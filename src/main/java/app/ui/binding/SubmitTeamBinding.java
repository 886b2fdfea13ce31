/*
 * Binds the submit-team fragment layout to typed fields, including six nested bindings built from
 * included views. inflate inflates the layout unattached, optionally adds it to a parent, and
 * passes the root to bind. bind looks up each required id in a fixed order and reuses the root as
 * container. The included loading view and five tab views are each found by id and then wrapped
 * through their own binding class's bind. An instance is created only when every step succeeds.
 * Otherwise a NullPointerException names the first id that was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.SnakeLineView;
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * ViewBinding for {@link R.layout#fragment_submit_team}.
 */
public final class SubmitTeamBinding implements ViewBinding {
    /**
     * Holds the root view passed to bind, cast to ConstraintLayout, and is returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final View anchorLeft;
    @NonNull
    public final View anchorRight;
    @NonNull
    public final FrameLayout filterLayout;
    @NonNull
    public final ImageView ivSportType;
    /**
     * Holds the binding returned by LayoutLoadingBinding.bind for the view found under
     * R.id.layoutLoading, not the raw view.
     */
    @NonNull
    public final LayoutLoadingBinding layoutLoading;
    @NonNull
    public final LinearLayout layoutPrizePool;
    @NonNull
    public final LinearLayout layoutTournament;
    @NonNull
    public final LinearLayout layoutType;
    @NonNull
    public final RecyclerView recycler;
    /**
     * Holds the root view itself, not a child, so it is the same object as getRoot().
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RelativeLayout rlRow;
    @NonNull
    public final SnakeLineView snakeLine;
    @NonNull
    public final LinearLayoutCompat switcher;
    /**
     * tab1 to tab5 each hold a TabItemBinding built from the view under the matching id, so the
     * five tab views share one binding class.
     */
    @NonNull
    public final TabItemBinding tab1;
    @NonNull
    public final TabItemBinding tab2;
    @NonNull
    public final TabItemBinding tab3;
    @NonNull
    public final TabItemBinding tab4;
    @NonNull
    public final TabItemBinding tab5;
    @NonNull
    public final FSTextView tvEmpty;
    @NonNull
    public final FSTextView tvFilterType;
    @NonNull
    public final FSTextView tvGameSubTitle;
    @NonNull
    public final FSTextView tvPrizePool;
    @NonNull
    public final FSTextView tvTitle;
    @NonNull
    public final FSTextView tvTournament;

    /**
     * Only bind calls this, after every lookup succeeded. Many adjacent parameters share a type,
     * including the five TabItemBinding arguments, so a reordering here must be matched in the
     * call in bind or views would be bound to the wrong fields silently.
     */
    private SubmitTeamBinding(@NonNull ConstraintLayout rootLayout, @NonNull View anchorLeft,
                              @NonNull View anchorRight, @NonNull FrameLayout filterLayout,
                              @NonNull ImageView ivSportType, @NonNull LayoutLoadingBinding layoutLoading,
                              @NonNull LinearLayout layoutPrizePool, @NonNull LinearLayout layoutTournament,
                              @NonNull LinearLayout layoutType, @NonNull RecyclerView recycler,
                              @NonNull ConstraintLayout container, @NonNull RelativeLayout rlRow,
                              @NonNull SnakeLineView snakeLine, @NonNull LinearLayoutCompat switcher,
                              @NonNull TabItemBinding tab1, @NonNull TabItemBinding tab2, @NonNull TabItemBinding tab3,
                              @NonNull TabItemBinding tab4, @NonNull TabItemBinding tab5, @NonNull FSTextView tvEmpty,
                              @NonNull FSTextView tvFilterType, @NonNull FSTextView tvGameSubTitle,
                              @NonNull FSTextView tvPrizePool, @NonNull FSTextView tvTitle,
                              @NonNull FSTextView tvTournament) {
        this.rootLayout = rootLayout;
        this.anchorLeft = anchorLeft;
        this.anchorRight = anchorRight;
        this.filterLayout = filterLayout;
        this.ivSportType = ivSportType;
        this.layoutLoading = layoutLoading;
        this.layoutPrizePool = layoutPrizePool;
        this.layoutTournament = layoutTournament;
        this.layoutType = layoutType;
        this.recycler = recycler;
        this.container = container;
        this.rlRow = rlRow;
        this.snakeLine = snakeLine;
        this.switcher = switcher;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tab5 = tab5;
        this.tvEmpty = tvEmpty;
        this.tvFilterType = tvFilterType;
        this.tvGameSubTitle = tvGameSubTitle;
        this.tvPrizePool = tvPrizePool;
        this.tvTitle = tvTitle;
        this.tvTournament = tvTournament;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SubmitTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubmitTeamBinding inflate(@NonNull LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
        // Not attaching at inflate time keeps the returned view as the layout's own root, which
        // bind then casts to ConstraintLayout. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_submit_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubmitTeamBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. A failed lookup breaks out of the labeled block
        // with this still set, for the message after the block.
        int id;
        missingId:
        {
            id = R.id.anchorLeft;
            View anchorLeft = ViewBindings.findChildViewById(rootView, id);
            if (anchorLeft == null) {
                break missingId;
            }

            id = R.id.anchorRight;
            View anchorRight = ViewBindings.findChildViewById(rootView, id);
            if (anchorRight == null) {
                break missingId;
            }

            id = R.id.filterLayout;
            FrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.iv_sport_type;
            ImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
            if (ivSportType == null) {
                break missingId;
            }

            // The included view is first checked like any other id. Only after it is known to be
            // non-null is it passed on to be wrapped.
            id = R.id.layoutLoading;
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            // Runs in sequence with the outer lookups, so whatever LayoutLoadingBinding.bind does
            // with this view happens before layoutPrizePool is checked.
            LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

            id = R.id.layoutPrizePool;
            LinearLayout layoutPrizePool = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrizePool == null) {
                break missingId;
            }

            id = R.id.layoutTournament;
            LinearLayout layoutTournament = ViewBindings.findChildViewById(rootView, id);
            if (layoutTournament == null) {
                break missingId;
            }

            id = R.id.layoutType;
            LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
            if (layoutType == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The root view itself serves as the container.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // The root was already cast to ConstraintLayout above. A root of another type
            // therefore fails with ClassCastException before rl_row or any later id is checked.
            id = R.id.rl_row;
            RelativeLayout rlRow = ViewBindings.findChildViewById(rootView, id);
            if (rlRow == null) {
                break missingId;
            }

            id = R.id.snakeLine;
            SnakeLineView snakeLine = ViewBindings.findChildViewById(rootView, id);
            if (snakeLine == null) {
                break missingId;
            }

            id = R.id.switcher;
            LinearLayoutCompat switcher = ViewBindings.findChildViewById(rootView, id);
            if (switcher == null) {
                break missingId;
            }

            // Each tab follows the same two steps: a null check on the found view, then
            // TabItemBinding.bind on it. A missing tab3, for example, stops the block after tab1
            // and tab2 have already been wrapped.
            id = R.id.tab1;
            View tab1 = ViewBindings.findChildViewById(rootView, id);
            if (tab1 == null) {
                break missingId;
            }
            TabItemBinding binding_tab1 = TabItemBinding.bind(tab1);

            id = R.id.tab2;
            View tab2 = ViewBindings.findChildViewById(rootView, id);
            if (tab2 == null) {
                break missingId;
            }
            TabItemBinding binding_tab2 = TabItemBinding.bind(tab2);

            id = R.id.tab3;
            View tab3 = ViewBindings.findChildViewById(rootView, id);
            if (tab3 == null) {
                break missingId;
            }
            TabItemBinding binding_tab3 = TabItemBinding.bind(tab3);

            id = R.id.tab4;
            View tab4 = ViewBindings.findChildViewById(rootView, id);
            if (tab4 == null) {
                break missingId;
            }
            TabItemBinding binding_tab4 = TabItemBinding.bind(tab4);

            id = R.id.tab5;
            View tab5 = ViewBindings.findChildViewById(rootView, id);
            if (tab5 == null) {
                break missingId;
            }
            TabItemBinding binding_tab5 = TabItemBinding.bind(tab5);

            // Here tvEmpty comes from the app's own R class, found under R.id.tvEmpty.
            id = R.id.tvEmpty;
            FSTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tvFilterType;
            FSTextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterType == null) {
                break missingId;
            }

            id = R.id.tv_game_sub_title;
            FSTextView tvGameSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGameSubTitle == null) {
                break missingId;
            }

            id = R.id.tvPrizePool;
            FSTextView tvPrizePool = ViewBindings.findChildViewById(rootView, id);
            if (tvPrizePool == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTournament;
            FSTextView tvTournament = ViewBindings.findChildViewById(rootView, id);
            if (tvTournament == null) {
                break missingId;
            }

            // Reached only after all lookups and nested binds completed. The root is cast again,
            // so rootLayout and container hold the same reference.
            return new SubmitTeamBinding((ConstraintLayout) rootView, anchorLeft, anchorRight, filterLayout,
                    ivSportType, binding_layoutLoading, layoutPrizePool, layoutTournament, layoutType,
                    recycler, container, rlRow, snakeLine, switcher, binding_tab1, binding_tab2,
                    binding_tab3, binding_tab4, binding_tab5, tvEmpty, tvFilterType, tvGameSubTitle,
                    tvPrizePool, tvTitle, tvTournament);
        }
        // The message names the first id whose lookup returned null, in package:id/entry form. For
        // example, a missing tab4 is reported by its resource name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown rather than returned as null, so callers never receive a partly
        // built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
