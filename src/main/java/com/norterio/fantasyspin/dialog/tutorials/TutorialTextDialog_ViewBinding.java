/*
 * Binds TutorialTextDialog's text view and sends clicks on the close view to its onClick. This one
 * binding serves both the standard and the board layout. unbind clears the field and detaches the
 * listener, and it may run only once.
 */
package com.norterio.fantasyspin.dialog.tutorials;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;

public class TutorialTextDialog_ViewBinding extends TutorialBaseDialog_ViewBinding {
    private TutorialTextDialog target;

    private View closeView;

    public TutorialTextDialog_ViewBinding(final TutorialTextDialog target, View view) {
        super(target, view);
        this.target = target;

        // Because this lookup is optional, a layout without tv_content leaves the field null
        // instead of failing. The close view, by contrast, is required.
        target.tvContent = Utils.findOptionalViewAsType(view, R.id.tv_content, "field 'tvContent'", FSCompactTextView.class);
        // The close view has no field on the dialog, so the binding keeps its own reference purely
        // to remove the listener in unbind.
        View view2 = Utils.findRequiredView(view, R.id.iv_dlg_close, "method 'onClick'");
        closeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        TutorialTextDialog target = this.target;
        // Calling unbind a second time throws rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvContent = null;

        closeView.setOnClickListener(null);
        closeView = null;

        super.unbind();
    }
}
