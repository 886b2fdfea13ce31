/*
 * Binds the three required child views of the interstitial activity layout to typed fields.
 * inflate inflates the layout without attaching, optionally adds it to a parent, then passes the
 * root to bind. bind checks each id in turn and throws a NullPointerException naming the first one
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ironsource.sdk.mediation.R;

/**
 * ViewBinding for {@link com.norterio.fantasyspin.R.layout#activity_fs_interstitial}.
 */
public final class FsInterstitialBinding implements ViewBinding {
    /**
     * The unqualified R imported in this file is the com.ironsource.sdk.mediation class, so app
     * resources are written fully qualified throughout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final View btnClose;
    @NonNull
    public final View btnGet;
    @NonNull
    public final AppCompatImageView ivBg;

    private FsInterstitialBinding(@NonNull ConstraintLayout rootLayout, @NonNull View btnClose,
                                  @NonNull View btnGet, @NonNull AppCompatImageView ivBg) {
        this.rootLayout = rootLayout;
        this.btnClose = btnClose;
        this.btnGet = btnGet;
        this.ivBg = ivBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FsInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FsInterstitialBinding inflate(@NonNull LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so it returns the layout's own root for bind. If
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(com.norterio.fantasyspin.R.layout.activity_fs_interstitial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FsInterstitialBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Unlike the two ids below, this id is read from the imported mediation SDK R class.
            // It resolves only if the inflated layout uses the same integer id.
            id = R.id.btnClose;
            View btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = com.norterio.fantasyspin.R.id.btnGet;
            View btnGet = ViewBindings.findChildViewById(rootView, id);
            if (btnGet == null) {
                break missingId;
            }

            id = com.norterio.fantasyspin.R.id.ivBg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            // All three lookups succeeded. The root must be a ConstraintLayout, or this cast
            // throws ClassCastException.
            return new FsInterstitialBinding((ConstraintLayout) rootView, btnClose, btnGet, ivBg);
        }
        // id still holds the first id whose lookup returned null, and its resource name is put
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
