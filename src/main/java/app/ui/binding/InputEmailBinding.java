/*
 * Collects typed references to the views of the activity_input_email layout, whose root is a
 * ConstraintLayout. inflate creates the layout and passes the root to bind. bind fetches each
 * required child by id in a fixed order and builds the object through the private constructor. The
 * first missing child stops binding with a NullPointerException naming its resource. The root is
 * stored twice, returned by getRoot and exposed as containerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSEditTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.rd.PageIndicatorView;

public final class InputEmailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final FSTextView nextButton;

    @NonNull
    public final FSEditTextView inputField;

    /**
     * bind does not look this up. It is rootView cast to ConstraintLayout, the same instance
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final PageIndicatorView indicatorView;

    @NonNull
    public final RelativeLayout inputLayout;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView imageView;

    /**
     * Declared as FrameLayout but filled from the R.id.ivLeft lookup. The view under that id must
     * be a FrameLayout, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout leftLayout;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final FSTextView descriptionText;

    @NonNull
    public final FSTextView subtitleText;

    @NonNull
    public final FSTextView titleText;

    /**
     * Called only from bind after every view was found, so all arguments are non-null. It only
     * stores them.
     */
    private InputEmailBinding(@NonNull ConstraintLayout rootLayout, @NonNull FSTextView nextButton,
                              @NonNull FSEditTextView inputField, @NonNull ConstraintLayout containerLayout,
                              @NonNull PageIndicatorView indicatorView, @NonNull RelativeLayout inputLayout,
                              @NonNull ImageView deleteIcon, @NonNull ImageView imageView,
                              @NonNull FrameLayout leftLayout, @NonNull RelativeLayout topBar,
                              @NonNull FSTextView descriptionText, @NonNull FSTextView subtitleText,
                              @NonNull FSTextView titleText) {
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.inputField = inputField;
        this.containerLayout = containerLayout;
        this.indicatorView = indicatorView;
        this.inputLayout = inputLayout;
        this.deleteIcon = deleteIcon;
        this.imageView = imageView;
        this.leftLayout = leftLayout;
        this.topBar = topBar;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InputEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_input_email and binds it. When attachToParent is true, parent must be
     * non-null, since addView is called on it directly.
     */
    @NonNull
    public static InputEmailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is always false. parent only supplies LayoutParams, and attaching is done
        // by the addView below, so bind gets the layout's root and not the parent.
        View root = inflater.inflate(R.layout.activity_input_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputEmailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // id is reassigned before each lookup, so when a check breaks out it still holds the id
        // that failed. Example: if both indicatorView and topBar are missing, the error names
        // indicatorView's id, since it is checked earlier.
        missingId: {
            id = R.id.FSEYEnextbtn;
            FSTextView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.FSEYEtxtfield;
            FSEditTextView inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            // This cast makes no lookup and leaves id unchanged. A root of another type fails with
            // ClassCastException, not with the missing-view error.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.indicatorView;
            PageIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            RelativeLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ivLeft;
            FrameLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.topBar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            FSTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            FSTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            FSTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. rootView is passed both as the root and as
            // containerLayout.
            return new InputEmailBinding((ConstraintLayout) rootView, nextButton, inputField,
                    containerLayout, indicatorView, inputLayout, deleteIcon, imageView, leftLayout,
                    topBar, descriptionText, subtitleText, titleText);
        }
        // Resolves the failing id to its resource name for the exception message. The exception
        // replaces any return value, so no partly bound object escapes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
