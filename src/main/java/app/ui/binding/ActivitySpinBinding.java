/*
 * Wraps an inflated activity_spin layout whose root must be a RelativeLayout. Both inflate
 * overloads end in bind: one inflates with no parent, the other inflates detached, adds the view
 * to the parent itself when asked, then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.norterio.fantasyspin.R;

/**
 * View binding for {@code activity_spin.xml}.
 */
public final class ActivitySpinBinding implements ViewBinding {

    /** Root of {@code activity_spin.xml}. */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RelativeLayout contentRoot;

    private ActivitySpinBinding(
            @NonNull RelativeLayout root,
            @NonNull RelativeLayout contentRoot
    ) {
        this.root = root;
        this.contentRoot = contentRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpinBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached lets parent supply layout params without attaching early;
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_spin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpinBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookup happens: contentRoot is the root itself, so both fields hold one object,
        // and a non-RelativeLayout root throws ClassCastException here.
        RelativeLayout contentRoot = (RelativeLayout) rootView;
        return new ActivitySpinBinding((RelativeLayout) rootView, contentRoot);
    }
}
