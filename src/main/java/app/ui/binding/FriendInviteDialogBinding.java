/*
 * Binds the friend-invite dialog layout to typed fields, including a nested binding for the
 * included member row. inflate builds the tree and bind looks up each required child in a fixed
 * order, throwing with the id of the first one that is absent. The three-argument inflate never
 * lets the inflater attach the view; it attaches the view itself so that bind receives the
 * inflated root. The root must be a RelativeLayout, and the same object is exposed both through
 * getRoot and as bodyLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;

public final class FriendInviteDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FSCompactTextView acceptButton;

    @NonNull
    public final FSCompactTextView laterButton;

    @NonNull
    public final ImageView closeButton;

    /**
     * A binding for the included row layout, not a View; its root is the view found under
     * R.id.layoutMember.
     */
    @NonNull
    public final FriendInviteRowBinding memberLayout;

    @NonNull
    public final FrameLayout titleLayout;

    /**
     * The same object as rootView, because bind casts the root instead of looking up a child.
     */
    @NonNull
    public final RelativeLayout bodyLayout;

    /**
     * The spacer view from the layout, typed as the androidx legacy Space widget.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final FSCompactTextView contentText;

    @NonNull
    public final FSATextView titleText;

    private FriendInviteDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull FSCompactTextView acceptButton, @NonNull FSCompactTextView laterButton,
            @NonNull ImageView closeButton, @NonNull FriendInviteRowBinding memberLayout,
            @NonNull FrameLayout titleLayout, @NonNull RelativeLayout bodyLayout,
            @NonNull Space spacer, @NonNull FSCompactTextView contentText,
            @NonNull FSATextView titleText) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.laterButton = laterButton;
        this.closeButton = closeButton;
        this.memberLayout = memberLayout;
        this.titleLayout = titleLayout;
        this.bodyLayout = bodyLayout;
        this.spacer = spacer;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FriendInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not apply the root's layout_ attributes against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate with true returns the
        // parent rather than the new view; passing parent still lets the root get layout params
        // suited to it.
        View root = inflater.inflate(R.layout.dlg_popup_friend_invite_2, parent, false);
        // Calls addView on parent, so attachToParent must only be true when parent is non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FriendInviteDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        // A failed lookup breaks out of this labelled block to the code below, with id still set
        // to the id being searched; the return inside the block runs only when all eight lookups
        // succeed.
        missingId: {
            id = R.id.btnAccept;
            // findChildViewById is generic, so if the view with this id has another type, the
            // assignment throws ClassCastException instead of reporting the id as missing.
            FSCompactTextView acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }

            id = R.id.btnLater;
            FSCompactTextView laterButton = ViewBindings.findChildViewById(rootView, id);
            if (laterButton == null) {
                break missingId;
            }

            id = R.id.iv_dlg_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.layoutMember;
            // The included row is fetched as a plain View because it is wrapped in its own binding
            // next, before the remaining lookups run.
            View layoutMember = ViewBindings.findChildViewById(rootView, id);
            if (layoutMember == null) {
                break missingId;
            }
            // Once layoutMember is found, id is not changed during this call, so anything thrown
            // from it is not turned into the missing-view message below.
            FriendInviteRowBinding memberLayout = FriendInviteRowBinding.bind(layoutMember);

            id = R.id.layout_title;
            FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // No lookup is done here; if the layout's root is not a RelativeLayout, this cast
            // throws ClassCastException.
            RelativeLayout bodyLayout = (RelativeLayout) rootView;

            id = R.id.space;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.tvContent;
            FSCompactTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FSATextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new FriendInviteDialogBinding((RelativeLayout) rootView, acceptButton,
                    laterButton, closeButton, memberLayout, titleLayout, bodyLayout, spacer,
                    contentText, titleText);
        }
        // Example: if btnAccept is present but btnLater is missing, the loop stops at the second
        // lookup, and the message names the btnLater resource in package:id/btnLater form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
