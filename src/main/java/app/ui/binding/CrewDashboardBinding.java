/*
 * Binds the views of the crew dashboard layout to typed final fields, so callers can reach them
 * without repeated id lookups. Both inflate overloads end in bind. bind looks up 22 required
 * descendants by id in a fixed order and reuses the root itself as container. Only when every
 * lookup succeeds does it call the private constructor, so an instance never holds a null view. A
 * missing view instead ends in a NullPointerException naming the first absent id. The fields are
 * assigned once and never changed, so the binding holds no state beyond these view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * ViewBinding for {@link R.layout#fragment_crew_dashboard}.
 */
public final class CrewDashboardBinding implements ViewBinding {
    /**
     * Set from the same root view that bind receives, cast to RelativeLayout, and handed out by
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Filled from id R.id.FSYCnewcrew, not from an id matching the field name, so search the
     * layout for that id when tracing this view.
     */
    @NonNull
    public final FSCompactTextView newCrew;
    @NonNull
    public final View anchorLeft;
    @NonNull
    public final View anchorRight;
    @NonNull
    public final ImageView btnAdmin;
    @NonNull
    public final FSCompactTextView btnCrewDetail;
    @NonNull
    public final FSCompactTextView btnInvite;
    @NonNull
    public final FSCompactTextView btnLeaderBoard;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout layoutEntries;
    @NonNull
    public final LinearLayout layoutHeader1;
    @NonNull
    public final LinearLayout layoutPrizePool;
    @NonNull
    public final LinearLayout layoutType;
    @NonNull
    public final RecyclerView recycler;
    /**
     * Not found by a child lookup: bind assigns the root view itself, so this field and getRoot()
     * refer to the same object.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RelativeLayout rlRow;
    @NonNull
    public final ViewSwitcher switcher;
    @NonNull
    public final FSTextView tvDrop1;
    @NonNull
    public final FSTextView tvDrop2;
    @NonNull
    public final FSTextView tvDrop3;
    @NonNull
    public final FSTextView tvEmpty;
    @NonNull
    public final FSTextView tvGameSubTitle;
    @NonNull
    public final FSTextView tvMemberCount;
    @NonNull
    public final FSCompactTextView tvTitle;

    private CrewDashboardBinding(@NonNull RelativeLayout rootLayout, @NonNull FSCompactTextView newCrew,
                                 @NonNull View anchorLeft, @NonNull View anchorRight, @NonNull ImageView btnAdmin,
                                 @NonNull FSCompactTextView btnCrewDetail, @NonNull FSCompactTextView btnInvite,
                                 @NonNull FSCompactTextView btnLeaderBoard, @NonNull LinearLayout contentLayout,
                                 @NonNull LinearLayout layoutEntries, @NonNull LinearLayout layoutHeader1,
                                 @NonNull LinearLayout layoutPrizePool, @NonNull LinearLayout layoutType,
                                 @NonNull RecyclerView recycler, @NonNull RelativeLayout container,
                                 @NonNull RelativeLayout rlRow, @NonNull ViewSwitcher switcher,
                                 @NonNull FSTextView tvDrop1, @NonNull FSTextView tvDrop2,
                                 @NonNull FSTextView tvDrop3, @NonNull FSTextView tvEmpty,
                                 @NonNull FSTextView tvGameSubTitle, @NonNull FSTextView tvMemberCount,
                                 @NonNull FSCompactTextView tvTitle) {
        this.rootLayout = rootLayout;
        this.newCrew = newCrew;
        this.anchorLeft = anchorLeft;
        this.anchorRight = anchorRight;
        this.btnAdmin = btnAdmin;
        this.btnCrewDetail = btnCrewDetail;
        this.btnInvite = btnInvite;
        this.btnLeaderBoard = btnLeaderBoard;
        this.contentLayout = contentLayout;
        this.layoutEntries = layoutEntries;
        this.layoutHeader1 = layoutHeader1;
        this.layoutPrizePool = layoutPrizePool;
        this.layoutType = layoutType;
        this.recycler = recycler;
        this.container = container;
        this.rlRow = rlRow;
        this.switcher = switcher;
        this.tvDrop1 = tvDrop1;
        this.tvDrop2 = tvDrop2;
        this.tvDrop3 = tvDrop3;
        this.tvEmpty = tvEmpty;
        this.tvGameSubTitle = tvGameSubTitle;
        this.tvMemberCount = tvMemberCount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the top view of the bound layout, the same reference stored in container.
        return rootLayout;
    }

    @NonNull
    public static CrewDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the inflated root gets no layout params from a
        // parent and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrewDashboardBinding inflate(@NonNull LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. If it were, inflate would return the parent
        // instead of the layout's own root, and bind would then search and cast the wrong view.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_crew_dashboard, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CrewDashboardBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. A failed lookup breaks out with this still set
        // to the failing id, which the code after the block reports.
        int id;
        // A labeled block serves as an early exit: each break jumps past the return to the throw,
        // so the constructor runs only if control reaches the end of the block.
        missingId:
        {
            id = R.id.FSYCnewcrew;
            // findChildViewById searches the root's descendants and returns null when the id is
            // absent. Its generic result is cast to the declared type on assignment, so a view of
            // a different class under this id fails with ClassCastException instead of the
            // missing-view error.
            FSCompactTextView newCrew = ViewBindings.findChildViewById(rootView, id);
            if (newCrew == null) {
                break missingId;
            }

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

            id = R.id.btnAdmin;
            ImageView btnAdmin = ViewBindings.findChildViewById(rootView, id);
            if (btnAdmin == null) {
                break missingId;
            }

            id = R.id.btnCrewDetail;
            FSCompactTextView btnCrewDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnCrewDetail == null) {
                break missingId;
            }

            id = R.id.btnInvite;
            FSCompactTextView btnInvite = ViewBindings.findChildViewById(rootView, id);
            if (btnInvite == null) {
                break missingId;
            }

            id = R.id.btnLeaderBoard;
            FSCompactTextView btnLeaderBoard = ViewBindings.findChildViewById(rootView, id);
            if (btnLeaderBoard == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.layoutEntries;
            LinearLayout layoutEntries = ViewBindings.findChildViewById(rootView, id);
            if (layoutEntries == null) {
                break missingId;
            }

            id = R.id.layoutHeader1;
            LinearLayout layoutHeader1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader1 == null) {
                break missingId;
            }

            id = R.id.layoutPrizePool;
            LinearLayout layoutPrizePool = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrizePool == null) {
                break missingId;
            }

            id = R.id.layoutType;
            LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
            if (layoutType == null) {
                break missingId;
            }

            // recycler is the last lookup before the root is cast for container. Reordering these
            // steps changes which error a broken layout produces first.
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The root view itself serves as the container.
            RelativeLayout container = (RelativeLayout) rootView;

            // The root has already been cast to RelativeLayout above. A root of another type
            // therefore fails with ClassCastException even if rl_row or any later view is also
            // missing.
            id = R.id.rl_row;
            RelativeLayout rlRow = ViewBindings.findChildViewById(rootView, id);
            if (rlRow == null) {
                break missingId;
            }

            id = R.id.switcher;
            ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
            if (switcher == null) {
                break missingId;
            }

            id = R.id.tvDrop1;
            FSTextView tvDrop1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDrop1 == null) {
                break missingId;
            }

            id = R.id.tvDrop2;
            FSTextView tvDrop2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDrop2 == null) {
                break missingId;
            }

            id = R.id.tvDrop3;
            FSTextView tvDrop3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDrop3 == null) {
                break missingId;
            }

            // This id is read from the com.ironsource.sdk.mediation R class rather than the app's
            // R. The lookup succeeds only if a view in the inflated layout carries that same
            // integer id.
            id = com.ironsource.sdk.mediation.R.id.tv_empty;
            FSTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_game_sub_title;
            FSTextView tvGameSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGameSubTitle == null) {
                break missingId;
            }

            id = R.id.tvMemberCount;
            FSTextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCount == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            FSCompactTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all 22 lookups returned non-null. The root is cast to
            // RelativeLayout again here, so rootLayout and container hold the same reference.
            return new CrewDashboardBinding((RelativeLayout) rootView, newCrew, anchorLeft, anchorRight,
                    btnAdmin, btnCrewDetail, btnInvite, btnLeaderBoard, contentLayout, layoutEntries,
                    layoutHeader1, layoutPrizePool, layoutType, recycler, container, rlRow, switcher,
                    tvDrop1, tvDrop2, tvDrop3, tvEmpty, tvGameSubTitle, tvMemberCount, tvTitle);
        }
        // Turns the integer left in id into a full resource name of the form package:id/entry. For
        // example, an absent tvMemberCount is reported by its name rather than its number. The
        // name comes from the root view's own Resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown rather than returned as null, so callers of bind or inflate never
        // receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
