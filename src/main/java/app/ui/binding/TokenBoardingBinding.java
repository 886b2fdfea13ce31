/*
 * Holds typed references to the views of the activity_token_boarding layout. These are three input
 * RelativeLayouts, three delete ImageViews, three label and three warning FSTextViews, an
 * FSEditTextView, a top bar, two FrameLayouts, and birthday, description and location FSTextViews.
 * Creation always passes through bind, either directly or from an inflate overload. bind checks
 * nineteen ids one after another and aborts with a NullPointerException naming the first miss.
 * root2 and root are the same RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSEditTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * ViewBinding class for activity_token_boarding.xml
 */
public final class TokenBoardingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Found under btrConfirm but typed as FrameLayout, so the view with that id in the layout must
     * be a FrameLayout, or the assignment throws ClassCastException.
     */
    @NonNull
    public final FrameLayout confirmButtonLayout;

    /**
     * inputLayout, inputLayout2 and inputLayout3 are separate ids and all are required; bind fails
     * if any one of them is missing.
     */
    @NonNull
    public final RelativeLayout inputLayout;

    @NonNull
    public final RelativeLayout inputLayout2;

    @NonNull
    public final RelativeLayout inputLayout3;

    /**
     * Found under ivClose, yet typed as FrameLayout; the layout's view with that id has to be a
     * FrameLayout or a subclass of it.
     */
    @NonNull
    public final FrameLayout closeLayout;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView deleteIcon2;

    @NonNull
    public final ImageView deleteIcon3;

    /**
     * Not a separate child: bind assigns rootView itself, so this equals getRoot().
     */
    @NonNull
    public final RelativeLayout root2;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final FSTextView birthdayText;

    @NonNull
    public final FSTextView descriptionText;

    /**
     * Looked up as tvEmail but held as an FSEditTextView, so that id must name an FSEditTextView
     * or a subclass of it.
     */
    @NonNull
    public final FSEditTextView emailInput;

    @NonNull
    public final FSTextView label1Text;

    @NonNull
    public final FSTextView label2Text;

    @NonNull
    public final FSTextView label3Text;

    @NonNull
    public final FSTextView locationText;

    @NonNull
    public final FSTextView warning1Text;

    @NonNull
    public final FSTextView warning2Text;

    @NonNull
    public final FSTextView warning3Text;

    /**
     * Parameter order must match the argument order in bind. Several neighbouring parameters share
     * a type, such as the three FSTextView warnings, so a swap would still compile.
     */
    private TokenBoardingBinding(@NonNull RelativeLayout root,
            @NonNull FrameLayout confirmButtonLayout, @NonNull RelativeLayout inputLayout,
            @NonNull RelativeLayout inputLayout2, @NonNull RelativeLayout inputLayout3,
            @NonNull FrameLayout closeLayout, @NonNull ImageView deleteIcon,
            @NonNull ImageView deleteIcon2, @NonNull ImageView deleteIcon3,
            @NonNull RelativeLayout root2, @NonNull RelativeLayout topBar,
            @NonNull FSTextView birthdayText, @NonNull FSTextView descriptionText,
            @NonNull FSEditTextView emailInput, @NonNull FSTextView label1Text,
            @NonNull FSTextView label2Text, @NonNull FSTextView label3Text,
            @NonNull FSTextView locationText, @NonNull FSTextView warning1Text,
            @NonNull FSTextView warning2Text, @NonNull FSTextView warning3Text) {
        this.root = root;
        this.confirmButtonLayout = confirmButtonLayout;
        this.inputLayout = inputLayout;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.closeLayout = closeLayout;
        this.deleteIcon = deleteIcon;
        this.deleteIcon2 = deleteIcon2;
        this.deleteIcon3 = deleteIcon3;
        this.root2 = root2;
        this.topBar = topBar;
        this.birthdayText = birthdayText;
        this.descriptionText = descriptionText;
        this.emailInput = emailInput;
        this.label1Text = label1Text;
        this.label2Text = label2Text;
        this.label3Text = label3Text;
        this.locationText = locationText;
        this.warning1Text = warning1Text;
        this.warning2Text = warning2Text;
        this.warning3Text = warning3Text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Delegates with parent null and attachToParent false, so layout attributes on the root are
     * not resolved against any container.
     */
    @NonNull
    public static TokenBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TokenBoardingBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root rather than parent; parent,
        // if given, only supplies layout parameters here.
        View root = inflater.inflate(R.layout.activity_token_boarding, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TokenBoardingBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw after the block reports whichever id failed.
        int id;
        missingId: {
            // Lookups run top to bottom and stop at the first null. For example, if ivDelete2 is
            // absent, ivDelete3 and every later id are never checked and the message names
            // ivDelete2.
            id = R.id.btrConfirm;
            FrameLayout confirmButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmButtonLayout == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            RelativeLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.inputLayout2;
            RelativeLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout2 == null) {
                break missingId;
            }

            id = R.id.inputLayout3;
            RelativeLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout3 == null) {
                break missingId;
            }

            id = R.id.ivClose;
            FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeLayout == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.ivDelete2;
            ImageView deleteIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon2 == null) {
                break missingId;
            }

            id = R.id.ivDelete3;
            ImageView deleteIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon3 == null) {
                break missingId;
            }


            // rootView is RelativeLayout
            RelativeLayout root2 = (RelativeLayout) rootView;

            // The root2 cast just above runs only once the first eight lookups succeed. A root
            // that is not a RelativeLayout but also lacks an earlier id therefore reports the
            // missing id instead of a ClassCastException.
            id = R.id.topBar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvBirthday;
            FSTextView birthdayText = ViewBindings.findChildViewById(rootView, id);
            if (birthdayText == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            FSTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // The generic lookup result is cast to FSEditTextView at this assignment, not inside
            // findChildViewById.
            id = R.id.tvEmail;
            FSEditTextView emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.tvLabel1;
            FSTextView label1Text = ViewBindings.findChildViewById(rootView, id);
            if (label1Text == null) {
                break missingId;
            }

            id = R.id.tvLabel2;
            FSTextView label2Text = ViewBindings.findChildViewById(rootView, id);
            if (label2Text == null) {
                break missingId;
            }

            id = R.id.tvLabel3;
            FSTextView label3Text = ViewBindings.findChildViewById(rootView, id);
            if (label3Text == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            FSTextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.tvWarning1;
            FSTextView warning1Text = ViewBindings.findChildViewById(rootView, id);
            if (warning1Text == null) {
                break missingId;
            }

            id = R.id.tvWarning2;
            FSTextView warning2Text = ViewBindings.findChildViewById(rootView, id);
            if (warning2Text == null) {
                break missingId;
            }

            // Last of the nineteen checks; passing it means every constructor argument is
            // non-null.
            id = R.id.tvWarning3;
            FSTextView warning3Text = ViewBindings.findChildViewById(rootView, id);
            if (warning3Text == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, and root and root2 both receive
            // rootView.
            return new TokenBoardingBinding((RelativeLayout) rootView, confirmButtonLayout,
                    inputLayout, inputLayout2, inputLayout3,
                    closeLayout, deleteIcon, deleteIcon2,
                    deleteIcon3, root2, topBar,
                    birthdayText, descriptionText, emailInput,
                    label1Text, label2Text, label3Text,
                    locationText, warning1Text, warning2Text,
                    warning3Text);
        }
        // Reached only through a break. getResourceName turns the stored int id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
