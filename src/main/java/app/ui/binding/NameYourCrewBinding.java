/*
 * Collects the views of the fragment_name_your_crew layout into final public fields: cancel and
 * continue FSTextViews, two FSCompactCheckBox options, an FSEditTextView with its RelativeLayout
 * wrapper, a header LinearLayout, a row RelativeLayout, a Space, a tips FSCompactTextView and an
 * ImageView. inflate produces the view tree and bind does all eleven lookups, checking each one
 * before the next. The object is constructed only when every id resolved. root and root2 hold the
 * same RelativeLayout instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactCheckBox;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSEditTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * ViewBinding class for fragment_name_your_crew.xml
 */
public final class NameYourCrewBinding implements ViewBinding {
    /**
     * Returned by getRoot. The same object is also exposed publicly as root2.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final FSTextView cancelButton;

    @NonNull
    public final FSTextView continueButton;

    @NonNull
    public final FSCompactCheckBox addCheckBox;

    @NonNull
    public final FSCompactCheckBox createCheckBox;

    @NonNull
    public final FSEditTextView secondInput;

    @NonNull
    public final RelativeLayout secondInputLayout;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Not looked up by id: bind takes it directly from rootView, so it is identical to root.
     */
    @NonNull
    public final RelativeLayout root2;

    @NonNull
    public final RelativeLayout rowLayout;

    @NonNull
    public final Space space;

    @NonNull
    public final FSCompactTextView tipsText;

    /**
     * Although the lookup uses tvTitle, the view found must be an ImageView; a view of another
     * type under that id would fail the cast at assignment.
     */
    @NonNull
    public final ImageView titleImage;

    /**
     * Private, so instances only come from bind, which has already checked every argument for
     * null.
     */
    private NameYourCrewBinding(@NonNull RelativeLayout root,
            @NonNull FSTextView cancelButton, @NonNull FSTextView continueButton,
            @NonNull FSCompactCheckBox addCheckBox, @NonNull FSCompactCheckBox createCheckBox,
            @NonNull FSEditTextView secondInput, @NonNull RelativeLayout secondInputLayout,
            @NonNull LinearLayout headerLayout, @NonNull RelativeLayout root2,
            @NonNull RelativeLayout rowLayout, @NonNull Space space,
            @NonNull FSCompactTextView tipsText, @NonNull ImageView titleImage) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.addCheckBox = addCheckBox;
        this.createCheckBox = createCheckBox;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.headerLayout = headerLayout;
        this.root2 = root2;
        this.rowLayout = rowLayout;
        this.space = space;
        this.tipsText = tipsText;
        this.titleImage = titleImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root's own layout attributes are not resolved against any
     * container.
     */
    @NonNull
    public static NameYourCrewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so the inflater returns the new root. Passing
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static NameYourCrewBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_name_your_crew, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NameYourCrewBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the throw below can report the id that failed.
        int id;
        missingId: {
            // Lookups search beneath rootView, and the first one that returns null ends the block.
            // For example, if cbAdd is absent, cbCreate and the later ids are never tried and the
            // message names cbAdd.
            id = R.id.btnCancel;
            FSTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            FSTextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.cbAdd;
            FSCompactCheckBox addCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (addCheckBox == null) {
                break missingId;
            }

            id = R.id.cbCreate;
            FSCompactCheckBox createCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (createCheckBox == null) {
                break missingId;
            }

            id = R.id.et2;
            FSEditTextView secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.inputLayoutSecond;
            RelativeLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = R.id.layoutHeader1;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }


            // rootView is RelativeLayout
            RelativeLayout root2 = (RelativeLayout) rootView;

            id = R.id.rl_row;
            RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tvTips;
            FSCompactTextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            // The cast for root2 has already run, so a root that is not a RelativeLayout fails
            // there with ClassCastException, unless an earlier id was missing.
            return new NameYourCrewBinding((RelativeLayout) rootView, cancelButton,
                    continueButton, addCheckBox, createCheckBox,
                    secondInput, secondInputLayout, headerLayout,
                    root2, rowLayout, space,
                    tipsText, titleImage);
        }
        // Only reached by a break. getResourceName converts the int id into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
