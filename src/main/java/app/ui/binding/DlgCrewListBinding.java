/*
 * Inflates the crew list dialog layout, or binds to an existing view tree, and finds fifteen
 * required child views by id, keeping each in a final field with the root. Both inflate overloads
 * lead to bind, which checks the lookups in a fixed order and stops at the first missing view. A
 * binding is built only when every view is present; otherwise bind throws and no partial binding
 * is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSEditTextView;

public final class DlgCrewListBinding implements ViewBinding {
    @NonNull
    public final FSCompactTextView cancelButton;

    @NonNull
    public final FSEditTextView editText;

    @NonNull
    public final RelativeLayout inputLayout;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Kept private and exposed through getRoot; it is the same view object as container.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Public alias of the root view, set from the same cast of rootView in bind.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final FSCompactTextView crewNameText;

    @NonNull
    public final FSCompactTextView headerText;

    @NonNull
    public final FSCompactTextView memberCountText;

    @NonNull
    public final FSCompactTextView subtitleText;

    @NonNull
    public final FSATextView titleText;

    @NonNull
    public final FSCompactTextView totalText;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; the arguments
     * are stored without further checks.
     */
    private DlgCrewListBinding(
            @NonNull RelativeLayout root,
            @NonNull FSCompactTextView cancelButton,
            @NonNull FSEditTextView editText,
            @NonNull RelativeLayout inputLayout,
            @NonNull ImageView deleteIcon,
            @NonNull ImageView closeIcon,
            @NonNull LinearLayout buttonsLayout,
            @NonNull FrameLayout titleLayout,
            @NonNull View divider,
            @NonNull RecyclerView recycler,
            @NonNull RelativeLayout container,
            @NonNull FSCompactTextView crewNameText,
            @NonNull FSCompactTextView headerText,
            @NonNull FSCompactTextView memberCountText,
            @NonNull FSCompactTextView subtitleText,
            @NonNull FSATextView titleText,
            @NonNull FSCompactTextView totalText) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.deleteIcon = deleteIcon;
        this.closeIcon = closeIcon;
        this.buttonsLayout = buttonsLayout;
        this.titleLayout = titleLayout;
        this.divider = divider;
        this.recycler = recycler;
        this.container = container;
        this.crewNameText = crewNameText;
        this.headerText = headerText;
        this.memberCountText = memberCountText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DlgCrewListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgCrewListBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so a given parent still
        // supplies layout params; passing attachToParent true with a null parent fails at addView
        // with a NullPointerException.
        View root = inflater.inflate(R.layout.dlg_crew_list, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after the attach, so if a view is missing it throws with the root already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static DlgCrewListBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, and the error path reports that id; for example,
        // if ivDelete is absent, the three checks before it pass and id is still R.id.ivDelete
        // when the nesting unwinds.
        int id;
        id = R.id.btnCancel;

        // findChildViewById returns null when no view with that id is found, and each null drops
        // straight to the error path at the end.
        FSCompactTextView cancelButton = ViewBindings.findChildViewById(rootView, id);

        if (cancelButton != null) {
            id = R.id.et2;
            FSEditTextView editText = ViewBindings.findChildViewById(rootView, id);

            if (editText != null) {
                id = R.id.inputLayoutSecond;
                RelativeLayout inputLayout = ViewBindings.findChildViewById(rootView, id);

                if (inputLayout != null) {
                    id = R.id.ivDelete;
                    ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);

                    if (deleteIcon != null) {
                        id = R.id.iv_dlg_close;
                        ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);

                        if (closeIcon != null) {
                            id = R.id.layoutButtons;
                            LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);

                            if (buttonsLayout != null) {
                                id = R.id.layout_title;
                                FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);

                                if (titleLayout != null) {
                                    // This one id comes from the ironsource mediation R class
                                    // rather than the app's R, so the layout's divider view has to
                                    // carry that id.
                                    id = com.ironsource.sdk.mediation.R.id.line;
                                    View divider = ViewBindings.findChildViewById(rootView, id);

                                    if (divider != null) {
                                        id = R.id.recycler;
                                        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);

                                        if (recycler != null) {
                                            // No lookup here: the root itself serves as container.
                                            // The cast throws ClassCastException if the layout
                                            // root is not a RelativeLayout, and it does so before
                                            // the remaining ids are checked.
                                            RelativeLayout container = (RelativeLayout) rootView;

                                            id = R.id.tvCrewName;
                                            FSCompactTextView crewNameText = ViewBindings.findChildViewById(rootView, id);

                                            if (crewNameText != null) {
                                                id = R.id.tvHeader2;
                                                FSCompactTextView headerText = ViewBindings.findChildViewById(rootView, id);

                                                if (headerText != null) {
                                                    id = R.id.tvMemberCount;
                                                    FSCompactTextView memberCountText = ViewBindings.findChildViewById(rootView, id);

                                                    if (memberCountText != null) {
                                                        id = R.id.tvSubtitle;
                                                        FSCompactTextView subtitleText = ViewBindings.findChildViewById(rootView, id);

                                                        if (subtitleText != null) {
                                                            id = R.id.tv_title;
                                                            FSATextView titleText = ViewBindings.findChildViewById(rootView, id);

                                                            if (titleText != null) {
                                                                id = R.id.tvTotal;
                                                                FSCompactTextView totalText = ViewBindings.findChildViewById(rootView, id);

                                                                if (totalText != null) {

                                                                    // The root is cast again for the root field, so root
                                                                    // and container refer to one object.
                                                                    return new DlgCrewListBinding((RelativeLayout) rootView, cancelButton,
                                                                            editText, inputLayout, deleteIcon,
                                                                            closeIcon, buttonsLayout, titleLayout,
                                                                            divider, recycler, container,
                                                                            crewNameText, headerText, memberCountText,
                                                                            subtitleText, titleText, totalText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Turns the failing id into its full resource name for the message; getResourceName throws
        // Resources.NotFoundException if the id is not in the resources.
        String missingId = rootView.getResources().getResourceName(id);

        // An unchecked exception, so callers need no throws clause and a layout that lacks a view
        // fails at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
