/*
 * Wraps the row_invite_chooses_cell layout, a RelativeLayout holding an arrow image, an icon and a
 * name text, in one typed field each. The inflate overloads feed bind, which requires all three
 * views and throws naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class InviteChooseCellBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FSTextView nameText;

    /**
     * Only bind calls this, after every lookup succeeded, so none of the stored views is null.
     */
    private InviteChooseCellBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
            @NonNull ImageView icon, @NonNull FSTextView nameText) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.icon = icon;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteChooseCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and then attaches by hand; a null parent works only while attachToParent
     * is false.
     */
    @NonNull
    public static InviteChooseCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_invite_chooses_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteChooseCellBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order arrow, icon, name; a break leaves id on the first one not
        // found, which the throw below reports.
        missingId: {
            id = R.id.ivArrow;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tvName;
            FSTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The root is cast here without its own lookup, so a root that is not a RelativeLayout
            // fails with ClassCastException rather than the missing-view message.
            return new InviteChooseCellBinding((RelativeLayout) rootView, arrowIcon, icon, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
