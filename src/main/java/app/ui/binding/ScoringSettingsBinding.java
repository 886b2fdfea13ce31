/*
 * Gathers the views of the dlg_settings_scoring layout: back and close ImageViews, a title
 * FrameLayout with its FSTextView, and a RecyclerView, all under a RelativeLayout root. Both
 * inflate overloads hand the new view to bind. bind checks five ids in order and throws a
 * NullPointerException naming the first missing one, so only a complete set reaches the private
 * constructor. root2 is the root itself.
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
 * ViewBinding class for dlg_settings_scoring.xml
 */
public final class ScoringSettingsBinding implements ViewBinding {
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
     * Same instance as root, taken directly from rootView in bind.
     */
    @NonNull
    public final RelativeLayout root2;

    @NonNull
    public final FSTextView titleText;

    private ScoringSettingsBinding(@NonNull RelativeLayout root,
            @NonNull ImageView backButton, @NonNull ImageView closeButton,
            @NonNull FrameLayout titleLayout, @NonNull RecyclerView recycler,
            @NonNull RelativeLayout root2, @NonNull FSTextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleLayout = titleLayout;
        this.recycler = recycler;
        this.root2 = root2;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScoringSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the returned binding wraps the layout root. attachToParent
     * true requires a non-null parent for addView.
     */
    @NonNull
    public static ScoringSettingsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_settings_scoring, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoringSettingsBinding bind(@NonNull View rootView) {
        // Keeps the last attempted id so the exception can name it.
        int id;
        missingId: {
            // Example: if recycler is missing, the three earlier lookups succeed, id is left at
            // R.id.recycler and the message names it.
            id = R.id.FSsetscrebackbtn;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.FSsetscreclosebtn;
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
            RelativeLayout root2 = (RelativeLayout) rootView;

            id = R.id.tv_title;
            FSTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout has already failed at the root2 cast with
            // ClassCastException.
            return new ScoringSettingsBinding((RelativeLayout) rootView, backButton,
                    closeButton, titleLayout, recycler,
                    root2, titleText);
        }
        // Runs only after a break out of missingId, since the block otherwise exits through the
        // return above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
