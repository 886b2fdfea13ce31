/*
 * Wraps the dlg_crew_info layout so callers reach each required view through a typed final field
 * instead of repeated findViewById calls. Both inflate overloads end in bind, and callers can also
 * pass an already inflated root straight to bind. bind looks up every required view in a fixed
 * order and stops at the first one that is absent, throwing an exception that names its ID. When
 * all are found, it hands them to the private constructor, and the resulting object only holds
 * those references without changing them afterwards.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSEditTextView;

/**
 * Holds one reference per required view of the layout plus the root; instances come only from
 * bind, so a constructed binding never has a null field.
 */
public final class CrewInfoDialogBinding implements ViewBinding {
    /**
     * Same object as container; kept private and exposed through getRoot so the ViewBinding
     * contract returns the root with its RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final FSCompactTextView deleteButton;

    @NonNull
    public final FSCompactTextView inviteButton;

    @NonNull
    public final FSEditTextView inputSecond;

    @NonNull
    public final RelativeLayout inputLayoutSecond;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final FrameLayout titleLayout;

    /**
     * Typed as plain View, so bind accepts any view class under this ID; its ID is resolved from
     * another package's R class, not the app's own.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Not a child lookup: bind fills this with the root itself, so container and getRoot() refer
     * to one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final FSCompactTextView createTimeText;

    @NonNull
    public final FSCompactTextView crewNameText;

    @NonNull
    public final FSCompactTextView header2Text;

    @NonNull
    public final FSCompactTextView memberCountText;

    @NonNull
    public final FSATextView titleText;

    @NonNull
    public final FSCompactTextView totalText;

    /**
     * Private so that bind is the only way in; it stores each argument as given and does no
     * checks, relying on bind having rejected nulls.
     */
    private CrewInfoDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton button,
            @NonNull FSCompactTextView deleteButton, @NonNull FSCompactTextView inviteButton,
            @NonNull FSEditTextView inputSecond, @NonNull RelativeLayout inputLayoutSecond,
            @NonNull ImageView deleteIcon, @NonNull ImageView closeIcon,
            @NonNull LinearLayout buttonsLayout, @NonNull FrameLayout titleLayout,
            @NonNull View divider, @NonNull RecyclerView recycler, @NonNull RelativeLayout container,
            @NonNull FSCompactTextView createTimeText, @NonNull FSCompactTextView crewNameText,
            @NonNull FSCompactTextView header2Text, @NonNull FSCompactTextView memberCountText,
            @NonNull FSATextView titleText, @NonNull FSCompactTextView totalText) {
        this.rootView = rootView;
        this.button = button;
        this.deleteButton = deleteButton;
        this.inviteButton = inviteButton;
        this.inputSecond = inputSecond;
        this.inputLayoutSecond = inputLayoutSecond;
        this.deleteIcon = deleteIcon;
        this.closeIcon = closeIcon;
        this.buttonsLayout = buttonsLayout;
        this.titleLayout = titleLayout;
        this.divider = divider;
        this.recycler = recycler;
        this.container = container;
        this.createTimeText = createTimeText;
        this.crewNameText = crewNameText;
        this.header2Text = header2Text;
        this.memberCountText = memberCountText;
        this.titleText = titleText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the returned root is detached and the XML root's layout params
     * are not resolved against any container; callers add it to a window or view themselves.
     */
    @NonNull
    public static CrewInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the parent is used only to build
     * layout params, then adds the view by hand when attachToParent is true; a null parent with
     * attachToParent true fails at addView with a NullPointerException.
     */
    @NonNull
    public static CrewInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_crew_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a layout lacking a required ID is still added to
        // the parent before bind throws.
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout or the container cast throws ClassCastException; each
     * lookup also casts to its field type, so an ID on a view of another class fails the same way
     * rather than with the missing-view message.
     */
    @NonNull
    public static CrewInfoDialogBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed.
        int id;
        // Labeled block used as a single exit: each failed lookup breaks out to the shared throw
        // below instead of repeating it.
        missingId: {
            id = R.id.btn;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view carries the ID.
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            FSCompactTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.btnInvite;
            FSCompactTextView inviteButton = ViewBindings.findChildViewById(rootView, id);
            if (inviteButton == null) {
                break missingId;
            }

            id = R.id.et2;
            FSEditTextView inputSecond = ViewBindings.findChildViewById(rootView, id);
            if (inputSecond == null) {
                break missingId;
            }

            id = R.id.inputLayoutSecond;
            RelativeLayout inputLayoutSecond = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutSecond == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.iv_dlg_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.layoutButtons;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.layout_title;
            FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // Taken from a different R class than the other IDs; the lookup matches whatever view
            // in this hierarchy carries that numeric ID.
            id = com.ironsource.sdk.mediation.R.id.line;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The root doubles as container and is cast without a lookup, so it has no ID entry in
            // this sequence and cannot trigger the missing-view message.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tvCreateTime;
            FSCompactTextView createTimeText = ViewBindings.findChildViewById(rootView, id);
            if (createTimeText == null) {
                break missingId;
            }

            id = R.id.tvCrewName;
            FSCompactTextView crewNameText = ViewBindings.findChildViewById(rootView, id);
            if (crewNameText == null) {
                break missingId;
            }

            id = R.id.tvHeader2;
            FSCompactTextView header2Text = ViewBindings.findChildViewById(rootView, id);
            if (header2Text == null) {
                break missingId;
            }

            id = R.id.tvMemberCount;
            FSCompactTextView memberCountText = ViewBindings.findChildViewById(rootView, id);
            if (memberCountText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FSATextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            FSCompactTextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast again for the rootView
            // field, giving the same instance as container.
            return new CrewInfoDialogBinding((RelativeLayout) rootView, button, deleteButton,
                    inviteButton, inputSecond, inputLayoutSecond, deleteIcon, closeIcon,
                    buttonsLayout, titleLayout, divider, recycler, container, createTimeText,
                    crewNameText, header2Text, memberCountText, titleText, totalText);
        }
        // Turns the last assigned ID into its full resource name for the message; for example, if
        // tvMemberCount is absent, id still holds R.id.tvMemberCount and the exception names that
        // entry, while the views already found are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
