/*
 * Binds the you-won dialog layout to typed fields: two image views, two text views and the root
 * layout. inflate builds the view tree and bind looks up each required child in a fixed order,
 * throwing with the id of the first one that is absent. The three-argument inflate never lets the
 * inflater attach the view; it attaches the view itself so that bind receives the inflated root.
 * The root must be a RelativeLayout and is exposed both through getRoot and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class YouWonDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView collectButton;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * The same object as rootView, because bind casts the root instead of looking up a child.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * currencyText and currencyShadowText are two separate views found under distinct ids, so
     * callers must update each one themselves.
     */
    @NonNull
    public final FSTextView currencyText;

    @NonNull
    public final FSTextView currencyShadowText;

    private YouWonDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView collectButton,
            @NonNull ImageView backgroundImage, @NonNull RelativeLayout contentLayout,
            @NonNull FSTextView currencyText, @NonNull FSTextView currencyShadowText) {
        this.rootView = rootView;
        this.collectButton = collectButton;
        this.backgroundImage = backgroundImage;
        this.contentLayout = contentLayout;
        this.currencyText = currencyText;
        this.currencyShadowText = currencyShadowText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YouWonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not apply the root's layout_ attributes against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YouWonDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate with true returns the
        // parent rather than the new view; passing parent still lets the root get layout params
        // suited to it.
        View root = inflater.inflate(R.layout.dlg_youwon, parent, false);
        // Calls addView on parent, so attachToParent must only be true when parent is non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YouWonDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        // A failed lookup breaks out of this labelled block to the code below, with id holding the
        // id being searched; the return runs only when all four lookups succeed.
        missingId: {
            id = R.id.FSTKNcollectbtn;
            // findChildViewById is generic, so if the view with this id has another type, the
            // assignment throws ClassCastException instead of reporting the id as missing.
            ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
            if (collectButton == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            // No lookup is done here; if the layout's root is not a RelativeLayout, this cast
            // throws ClassCastException.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.tvCurrency;
            FSTextView currencyText = ViewBindings.findChildViewById(rootView, id);
            if (currencyText == null) {
                break missingId;
            }

            id = R.id.tvCurrencyShadow;
            FSTextView currencyShadowText = ViewBindings.findChildViewById(rootView, id);
            if (currencyShadowText == null) {
                break missingId;
            }

            return new YouWonDialogBinding((RelativeLayout) rootView, collectButton, backgroundImage,
                    contentLayout, currencyText, currencyShadowText);
        }
        // Example: if every view except tvCurrencyShadow is present, id is left as
        // R.id.tvCurrencyShadow, and the message names that resource in
        // package:id/tvCurrencyShadow form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
