/*
 * Wraps the dlg_popup_crew_invite layout in typed fields, one per required view, with the root
 * exposed through getRoot. Both inflate overloads end in bind, which looks up each view by ID in
 * turn. It throws on the first absent one and otherwise passes the results to the private
 * constructor. One child, the member row, is stored not as a view but as a FriendInviteRowBinding
 * built from that row's root, so its own children are reached through that nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;

public final class CrewInviteDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FSCompactTextView noButton;

    @NonNull
    public final FSCompactTextView yesButton;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Nested binding for the member row rather than a raw view; callers reach the row's views
     * through its fields.
     */
    @NonNull
    public final FriendInviteRowBinding memberLayout;

    @NonNull
    public final FrameLayout titleLayout;

    /**
     * Set by bind to the root itself, so it is the same RelativeLayout that getRoot returns.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final FSCompactTextView contentText;

    @NonNull
    public final FSCompactTextView crewNameText;

    @NonNull
    public final FSCompactTextView label2Text;

    @NonNull
    public final FSATextView titleText;

    private CrewInviteDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull FSCompactTextView noButton, @NonNull FSCompactTextView yesButton,
            @NonNull ImageView closeIcon, @NonNull FriendInviteRowBinding memberLayout,
            @NonNull FrameLayout titleLayout, @NonNull RelativeLayout container,
            @NonNull FSCompactTextView contentText, @NonNull FSCompactTextView crewNameText,
            @NonNull FSCompactTextView label2Text, @NonNull FSATextView titleText) {
        this.rootView = rootView;
        this.noButton = noButton;
        this.yesButton = yesButton;
        this.closeIcon = closeIcon;
        this.memberLayout = memberLayout;
        this.titleLayout = titleLayout;
        this.container = container;
        this.contentText = contentText;
        this.crewNameText = crewNameText;
        this.label2Text = label2Text;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrewInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrewInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by the explicit addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dlg_popup_crew_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CrewInviteDialogBinding bind(@NonNull View rootView) {
        int id;
        // Any break jumps past the return to the shared throw, with id still naming the view that
        // was not found.
        missingId: {
            id = R.id.btnNo;
            FSCompactTextView noButton = ViewBindings.findChildViewById(rootView, id);
            if (noButton == null) {
                break missingId;
            }

            id = R.id.btnYes;
            FSCompactTextView yesButton = ViewBindings.findChildViewById(rootView, id);
            if (yesButton == null) {
                break missingId;
            }

            id = R.id.iv_dlg_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.layoutMember;
            // Looked up as a plain View because only its presence is checked here; its typed
            // children come from the nested bind on the next line.
            View memberLayout = ViewBindings.findChildViewById(rootView, id);
            if (memberLayout == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives the row's root;
            // it runs before the remaining lookups, so anything it throws comes ahead of the
            // checks on tvContent and the later IDs.
            FriendInviteRowBinding binding_memberLayout = FriendInviteRowBinding.bind(memberLayout);

            id = R.id.layout_title;
            FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // No lookup for the root; a root that is not a RelativeLayout fails here with
            // ClassCastException instead of the missing-view message.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tvContent;
            FSCompactTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tvCrewName;
            FSCompactTextView crewNameText = ViewBindings.findChildViewById(rootView, id);
            if (crewNameText == null) {
                break missingId;
            }

            id = R.id.tvLabel2;
            FSCompactTextView label2Text = ViewBindings.findChildViewById(rootView, id);
            if (label2Text == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FSATextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new CrewInviteDialogBinding((RelativeLayout) rootView, noButton, yesButton,
                    closeIcon, binding_memberLayout, titleLayout, container, contentText,
                    crewNameText, label2Text, titleText);
        }
        // Example: if btnYes is absent, id was last set to R.id.btnYes, so the message ends with
        // that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
