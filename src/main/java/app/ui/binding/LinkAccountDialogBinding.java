/*
 * Collects typed references to the views of the dlg_link_account layout, a RelativeLayout holding
 * a close button, a title frame, a list and a title text. inflate creates the layout and passes it
 * to bind. bind looks up each required child in order and either builds the object or throws a
 * NullPointerException naming the first missing view. The root is kept both for getRoot and as
 * contentLayout.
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

public final class LinkAccountDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * bind does not look this up. It is the root view cast to RelativeLayout, the same instance
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final FSTextView titleText;

    /**
     * Invoked only by bind once every lookup succeeded, so all arguments are non-null.
     */
    private LinkAccountDialogBinding(@NonNull RelativeLayout rootLayout,
                                     @NonNull ImageView closeButton,
                                     @NonNull FrameLayout titleLayout,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull RelativeLayout contentLayout,
                                     @NonNull FSTextView titleText) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LinkAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates dlg_link_account without attaching, then calls addView itself when asked. parent
     * therefore only supplies LayoutParams, and must be non-null when attachToParent is true.
     */
    @NonNull
    public static LinkAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_link_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkAccountDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // id is reassigned before each lookup, so after a break it holds the failing id. When
        // several views are missing, the one checked first (close button, then title frame, list,
        // title text) is reported.
        missingId: {
            id = R.id.FSLAclosebtn;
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
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This cast makes no lookup and leaves id unchanged. A root that is not a
            // RelativeLayout fails with ClassCastException.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.tv_title;
            FSTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as contentLayout.
            return new LinkAccountDialogBinding((RelativeLayout) rootView, closeButton, titleLayout,
                    recyclerView, contentLayout, titleText);
        }
        // The failing id becomes a resource name for the message. Throwing ensures that no partly
        // filled binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
