/*
 * Collects typed references to the views of the fragment_friends layout, so callers can use them
 * without repeated id lookups. Each inflate overload creates the layout and passes its root to
 * bind. bind finds every required child by id in a fixed order, turns the two invite rows into
 * InviteRowBinding objects, and hands everything to the private constructor. The first lookup that
 * returns null ends binding with a NullPointerException that names that view's resource. Once
 * built, the object only holds references, and the inflated root is exposed both through getRoot
 * and as mainLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSEditTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class FriendsFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind stores this same RelativeLayout in
     * mainLayout, so the two fields always refer to one object.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout friendsTab;

    @NonNull
    public final FrameLayout contactsTab;

    @NonNull
    public final FSEditTextView contactsSearchBox;

    /**
     * Nested binding for the row found under the FSFRNDSinvtabinvmsg id. It is built from that row
     * view by InviteRowBinding.bind and is not kept as a raw view.
     */
    @NonNull
    public final InviteRowBinding inviteMessageRow;

    /**
     * Second nested row binding, built the same way from the view under the FSFRNDSinvtabinvperlnk
     * id.
     */
    @NonNull
    public final InviteRowBinding invitePermissionRow;

    @NonNull
    public final FrameLayout inviteTab;

    @NonNull
    public final FSTextView requireButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView sportTypeIcon;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout inviteLayout;

    @NonNull
    public final ScrollView inviteScroll;

    @NonNull
    public final LinearLayout permissionLayout;

    @NonNull
    public final ScrollView permissionScroll;

    @NonNull
    public final LinearLayout tabsLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * bind does not look this up as a child. It casts rootView itself to RelativeLayout, so this
     * is the same instance that getRoot returns.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final RelativeLayout rowLayout;

    @NonNull
    public final RelativeLayout searchLayout;

    @NonNull
    public final ViewSwitcher switcher;

    @NonNull
    public final FSTextView countText;

    @NonNull
    public final FSTextView emptyText;

    @NonNull
    public final FSTextView gameSubtitleText;

    @NonNull
    public final FSTextView subtextOne;

    @NonNull
    public final FSTextView subtextTwo;

    @NonNull
    public final FSTextView tabOneText;

    @NonNull
    public final FSTextView tabThreeText;

    @NonNull
    public final FSTextView tabFourText;

    @NonNull
    public final ImageView titleIcon;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null. The body only stores the references and does no further checks.
     */
    private FriendsFragmentBinding(@NonNull RelativeLayout rootLayout,
                                   @NonNull FrameLayout friendsTab,
                                   @NonNull FrameLayout contactsTab,
                                   @NonNull FSEditTextView contactsSearchBox,
                                   @NonNull InviteRowBinding inviteMessageRow,
                                   @NonNull InviteRowBinding invitePermissionRow,
                                   @NonNull FrameLayout inviteTab,
                                   @NonNull FSTextView requireButton,
                                   @NonNull LinearLayout contentLayout,
                                   @NonNull ImageView deleteIcon,
                                   @NonNull ImageView sportTypeIcon,
                                   @NonNull LinearLayout headerLayout,
                                   @NonNull LinearLayout inviteLayout,
                                   @NonNull ScrollView inviteScroll,
                                   @NonNull LinearLayout permissionLayout,
                                   @NonNull ScrollView permissionScroll,
                                   @NonNull LinearLayout tabsLayout,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull RelativeLayout mainLayout,
                                   @NonNull RelativeLayout rowLayout,
                                   @NonNull RelativeLayout searchLayout,
                                   @NonNull ViewSwitcher switcher,
                                   @NonNull FSTextView countText,
                                   @NonNull FSTextView emptyText,
                                   @NonNull FSTextView gameSubtitleText,
                                   @NonNull FSTextView subtextOne,
                                   @NonNull FSTextView subtextTwo,
                                   @NonNull FSTextView tabOneText,
                                   @NonNull FSTextView tabThreeText,
                                   @NonNull FSTextView tabFourText,
                                   @NonNull ImageView titleIcon) {
        this.rootLayout = rootLayout;
        this.friendsTab = friendsTab;
        this.contactsTab = contactsTab;
        this.contactsSearchBox = contactsSearchBox;
        this.inviteMessageRow = inviteMessageRow;
        this.invitePermissionRow = invitePermissionRow;
        this.inviteTab = inviteTab;
        this.requireButton = requireButton;
        this.contentLayout = contentLayout;
        this.deleteIcon = deleteIcon;
        this.sportTypeIcon = sportTypeIcon;
        this.headerLayout = headerLayout;
        this.inviteLayout = inviteLayout;
        this.inviteScroll = inviteScroll;
        this.permissionLayout = permissionLayout;
        this.permissionScroll = permissionScroll;
        this.tabsLayout = tabsLayout;
        this.recyclerView = recyclerView;
        this.mainLayout = mainLayout;
        this.rowLayout = rowLayout;
        this.searchLayout = searchLayout;
        this.switcher = switcher;
        this.countText = countText;
        this.emptyText = emptyText;
        this.gameSubtitleText = gameSubtitleText;
        this.subtextOne = subtextOne;
        this.subtextTwo = subtextTwo;
        this.tabOneText = tabOneText;
        this.tabThreeText = tabThreeText;
        this.tabFourText = tabFourText;
        this.titleIcon = titleIcon;
    }

    /**
     * Meets the ViewBinding contract by returning the root that bind received, the same instance
     * held in mainLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attaching. Without a parent, the inflater has no container to
     * build LayoutParams from, so the root's layout_ attributes are not turned into LayoutParams.
     */
    @NonNull
    public static FriendsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_friends and binds the result. parent is optional unless attachToParent is
     * true; in that case it must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static FriendsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflater is always told not to attach. parent only supplies LayoutParams here, and
        // attaching happens separately just below, so bind always receives the layout's own root
        // view.
        View root = inflater.inflate(R.layout.fragment_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Builds the binding from a view tree that is already inflated. rootView must be a
     * RelativeLayout, since it is cast for both the root and mainLayout, and every id checked
     * below must exist under it. No partial binding is ever returned.
     */
    @NonNull
    public static FriendsFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // id is reassigned before each lookup, so after a break it still holds the id that failed.
        // Lookups run in the order written. Example: if contactsTab and inviteTab are both absent,
        // the error names contactsTab's id, because that check runs first.
        missingId: {
            id = R.id.FSFRNDSFStab;
            FrameLayout friendsTab = ViewBindings.findChildViewById(rootView, id);
            if (friendsTab == null) {
                break missingId;
            }

            id = R.id.FSFRNDScontactstab;
            FrameLayout contactsTab = ViewBindings.findChildViewById(rootView, id);
            if (contactsTab == null) {
                break missingId;
            }

            id = R.id.FSFRNDScontsrchbox;
            FSEditTextView contactsSearchBox = ViewBindings.findChildViewById(rootView, id);
            if (contactsSearchBox == null) {
                break missingId;
            }

            id = R.id.FSFRNDSinvtabinvmsg;
            // The row is first found as a plain View, so a missing row reports its own id here
            // before any nested binding is tried.
            View inviteMessageRRowView = ViewBindings.findChildViewById(rootView, id);
            if (inviteMessageRRowView == null) {
                break missingId;
            }
            // InviteRowBinding.bind is called with no try around it, so any exception it throws
            // passes straight out of this method.
            InviteRowBinding inviteMessageRow = InviteRowBinding.bind(inviteMessageRRowView);

            id = R.id.FSFRNDSinvtabinvperlnk;
            View invitePermissionRowView = ViewBindings.findChildViewById(rootView, id);
            if (invitePermissionRowView == null) {
                break missingId;
            }
            InviteRowBinding invitePermissionRow = InviteRowBinding.bind(invitePermissionRowView);

            id = R.id.FSFRNDSivitetab;
            FrameLayout inviteTab = ViewBindings.findChildViewById(rootView, id);
            if (inviteTab == null) {
                break missingId;
            }

            id = R.id.btnRequire;
            FSTextView requireButton = ViewBindings.findChildViewById(rootView, id);
            if (requireButton == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.iv_sport_type;
            ImageView sportTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (sportTypeIcon == null) {
                break missingId;
            }

            id = R.id.layoutHeader1;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.layoutInvite;
            LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
            if (inviteLayout == null) {
                break missingId;
            }

            id = R.id.layoutInviteScroll;
            ScrollView inviteScroll = ViewBindings.findChildViewById(rootView, id);
            if (inviteScroll == null) {
                break missingId;
            }

            id = R.id.layoutPermission;
            LinearLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
            if (permissionLayout == null) {
                break missingId;
            }

            id = R.id.layoutPermissionScroll;
            ScrollView permissionScroll = ViewBindings.findChildViewById(rootView, id);
            if (permissionScroll == null) {
                break missingId;
            }

            id = R.id.layoutTabs;
            LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabsLayout == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // No lookup is made here, so id keeps the previous value. A root that is not a
            // RelativeLayout fails with ClassCastException, not with the missing-view error.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = R.id.rl_row;
            RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.switcher;
            ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
            if (switcher == null) {
                break missingId;
            }

            id = R.id.tvCount;
            FSTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // This id comes from com.ironsource.sdk.mediation.R instead of the app's own R class.
            // It is still searched for under rootView like every other id.
            id = com.ironsource.sdk.mediation.R.id.tv_empty;
            FSTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.tv_game_sub_title;
            FSTextView gameSubtitleText = ViewBindings.findChildViewById(rootView, id);
            if (gameSubtitleText == null) {
                break missingId;
            }

            id = R.id.tvSubtext1;
            FSTextView subtextOne = ViewBindings.findChildViewById(rootView, id);
            if (subtextOne == null) {
                break missingId;
            }

            id = R.id.tvSubtext2;
            FSTextView subtextTwo = ViewBindings.findChildViewById(rootView, id);
            if (subtextTwo == null) {
                break missingId;
            }

            id = R.id.tvTab1;
            FSTextView tabOneText = ViewBindings.findChildViewById(rootView, id);
            if (tabOneText == null) {
                break missingId;
            }

            id = R.id.tvTab3;
            FSTextView tabThreeText = ViewBindings.findChildViewById(rootView, id);
            if (tabThreeText == null) {
                break missingId;
            }

            id = R.id.tvTab4;
            FSTextView tabFourText = ViewBindings.findChildViewById(rootView, id);
            if (tabFourText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            // The result is assigned to an ImageView local, so the generic lookup casts here. The
            // view under R.id.tvTitle must be an ImageView, or binding fails with
            // ClassCastException.
            ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
            if (titleIcon == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. rootView is passed twice, once as the root
            // and once as mainLayout, matching the earlier cast.
            return new FriendsFragmentBinding((RelativeLayout) rootView, friendsTab, contactsTab,
                    contactsSearchBox, inviteMessageRow, invitePermissionRow, inviteTab,
                    requireButton, contentLayout, deleteIcon, sportTypeIcon, headerLayout,
                    inviteLayout, inviteScroll, permissionLayout, permissionScroll, tabsLayout,
                    recyclerView, mainLayout, rowLayout, searchLayout, switcher, countText,
                    emptyText, gameSubtitleText, subtextOne, subtextTwo, tabOneText, tabThreeText,
                    tabFourText, titleIcon);
        }
        // Converts the failing numeric id into its resource name, so the message identifies the
        // view by name and not by a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers get either a fully populated
        // binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
