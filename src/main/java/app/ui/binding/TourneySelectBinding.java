/*
 * Wraps the fragment_select_tourney_type layout in typed fields: icons, two header layouts, two
 * RecyclerViews, two nested 1v1 layouts, a row layout and title views. Both inflate overloads end
 * in bind, which checks the views in a fixed order. It throws naming the first missing ID and
 * otherwise builds the binding through the private constructor. The root must be a RelativeLayout
 * and is stored twice, as rootView and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class TourneySelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView mainIcon;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final RelativeLayout oneVsOneParentLayout;

    @NonNull
    public final RelativeLayout oneVsOneTopLayout;

    @NonNull
    public final LinearLayout header1Layout;

    @NonNull
    public final LinearLayout header2Layout;

    /**
     * Bound from R.id.recycler; the second list below comes from R.id.recyclerMembers, so the two
     * fields are looked up under different IDs in the same hierarchy.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RecyclerView membersRecycler;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RelativeLayout rowLayout;

    @NonNull
    public final FSTextView gameSubTitleText;

    /**
     * Bound from R.id.tvTitle but typed ImageView, so callers work with it as an image view rather
     * than a text view.
     */
    @NonNull
    public final ImageView titleIcon;

    @NonNull
    public final FSTextView tournamentTypeNameText;

    /**
     * Only bind calls this, after every lookup passed; it stores the arguments as given with no
     * checks of its own.
     */
    private TourneySelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mainIcon,
            @NonNull ImageView infoIcon, @NonNull RelativeLayout oneVsOneParentLayout,
            @NonNull RelativeLayout oneVsOneTopLayout, @NonNull LinearLayout header1Layout,
            @NonNull LinearLayout header2Layout, @NonNull RecyclerView recycler,
            @NonNull RecyclerView membersRecycler, @NonNull RelativeLayout container,
            @NonNull RelativeLayout rowLayout, @NonNull FSTextView gameSubTitleText,
            @NonNull ImageView titleIcon, @NonNull FSTextView tournamentTypeNameText) {
        this.rootView = rootView;
        this.mainIcon = mainIcon;
        this.infoIcon = infoIcon;
        this.oneVsOneParentLayout = oneVsOneParentLayout;
        this.oneVsOneTopLayout = oneVsOneTopLayout;
        this.header1Layout = header1Layout;
        this.header2Layout = header2Layout;
        this.recycler = recycler;
        this.membersRecycler = membersRecycler;
        this.container = container;
        this.rowLayout = rowLayout;
        this.gameSubTitleText = gameSubTitleText;
        this.titleIcon = titleIcon;
        this.tournamentTypeNameText = tournamentTypeNameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TourneySelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TourneySelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes layout params; the addView below does
        // the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_select_tourney_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TourneySelectBinding bind(@NonNull View rootView) {
        int id;
        // Single exit for every failed lookup: a break skips the return and reaches the throw with
        // id still set to the failing ID.
        missingId: {
            id = R.id.iv_icon_main;
            ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
            if (mainIcon == null) {
                break missingId;
            }

            id = R.id.ivInfo;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.layout1v1Parent;
            // Lookups cover only the root's descendants, so each ID here must sit below the root;
            // the root's own ID is never matched.
            RelativeLayout oneVsOneParentLayout = ViewBindings.findChildViewById(rootView, id);
            if (oneVsOneParentLayout == null) {
                break missingId;
            }

            id = R.id.layout1v1Top;
            RelativeLayout oneVsOneTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (oneVsOneTopLayout == null) {
                break missingId;
            }

            id = R.id.layoutHeader1;
            LinearLayout header1Layout = ViewBindings.findChildViewById(rootView, id);
            if (header1Layout == null) {
                break missingId;
            }

            id = R.id.layoutHeader2;
            LinearLayout header2Layout = ViewBindings.findChildViewById(rootView, id);
            if (header2Layout == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.recyclerMembers;
            RecyclerView membersRecycler = ViewBindings.findChildViewById(rootView, id);
            if (membersRecycler == null) {
                break missingId;
            }

            // Cast taken between the recycler lookups and rl_row; a wrong root type throws
            // ClassCastException here, after the first eight lookups have passed.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.rl_row;
            RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = R.id.tv_game_sub_title;
            FSTextView gameSubTitleText = ViewBindings.findChildViewById(rootView, id);
            if (gameSubTitleText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            // A view under this ID of a class other than ImageView fails here with
            // ClassCastException, not with the missing-view message, because only null triggers
            // the break.
            ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
            if (titleIcon == null) {
                break missingId;
            }

            id = R.id.tv_tournament_type_name;
            FSTextView tournamentTypeNameText = ViewBindings.findChildViewById(rootView, id);
            if (tournamentTypeNameText == null) {
                break missingId;
            }

            return new TourneySelectBinding((RelativeLayout) rootView, mainIcon, infoIcon,
                    oneVsOneParentLayout, oneVsOneTopLayout, header1Layout, header2Layout, recycler,
                    membersRecycler, container, rowLayout, gameSubTitleText, titleIcon,
                    tournamentTypeNameText);
        }
        // Example: a layout lacking rl_row gets past the eight earlier lookups and the container
        // cast, then breaks with id equal to R.id.rl_row, so the message names rl_row.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
