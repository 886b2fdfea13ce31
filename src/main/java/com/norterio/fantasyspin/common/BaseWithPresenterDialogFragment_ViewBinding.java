package com.norterio.fantasyspin.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

/**
 * Binding of the base dialog, run first by every dialog's own binding. rootView is optional,
 * because not every dialog layout names its root.
 */
public class BaseWithPresenterDialogFragment_ViewBinding implements Unbinder {
    private BaseWithPresenterDialogFragment target;

    public BaseWithPresenterDialogFragment_ViewBinding(BaseWithPresenterDialogFragment target, View source) {
        this.target = target;

        target.rootView = Utils.findOptionalViewAsType(source, R.id.root, "field 'rootView'", View.class);
    }

    @Override
    public void unbind() {
        BaseWithPresenterDialogFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rootView = null;
    }
}
