/*
 * Holds typed references to the views of the dlg_settings_legal layout: two ImageView buttons, a
 * title FrameLayout and FSTextView, a RecyclerView and the root RelativeLayout. Both inflate
 * overloads end in bind, which resolves the children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A returned instance therefore always
 * has every field set. The container field and getRoot return the same RelativeLayout object.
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
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * ViewBinding class for dlg_settings_legal.xml
 */
public final class LegalDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Same object as root, because bind assigns both from the single rootView; it is not a
     * separate child view.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final FSTextView titleText;

    private LegalDialogBinding(@NonNull RelativeLayout root,
            @NonNull ImageView backButton, @NonNull ImageView closeButton,
            @NonNull FrameLayout titleLayout, @NonNull RecyclerView recycler,
            @NonNull RelativeLayout container, @NonNull FSTextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleLayout = titleLayout;
        this.recycler = recycler;
        this.container = container;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LegalDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. Passing parent to the inflater without
     * attaching lets the root take layout parameters suited to that parent, and the addView call
     * below then attaches it explicitly.
     */
    @NonNull
    public static LegalDialogBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_settings_legal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LegalDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, so if both the back and close buttons were absent, the
            // exception would name FSsetLSbackbtn.
            id = R.id.FSsetLSbackbtn;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.FSsetLSclosebtn;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.layout_title;
            FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }


            // rootView is RelativeLayout
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tv_title;
            FSTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout here and for container; any other root type
            // throws ClassCastException rather than the missing-id exception.
            return new LegalDialogBinding((RelativeLayout) rootView, backButton,
                    closeButton, titleLayout, recycler,
                    container, titleText);
        }
        // Reached only through a break. getResourceName turns the stored integer id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
