package com.norterio.fantasyspin.dialog.tutorials;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;

/**
 * Same pattern as the spin binding, but only tvContent is a field. The close view is kept only so
 * its listener can be cleared.
 */
public class TutorialTextDialog_ViewBinding extends TutorialBaseDialog_ViewBinding {
    private TutorialTextDialog target6;

    private View closeView;

    public TutorialTextDialog_ViewBinding(final TutorialTextDialog target6, View view) {
        super(target6, view);
        this.target6 = target6;

        target6.tvContent = Utils.findOptionalViewAsType(view, R.id.tv_content, "field 'tvContent'", FSCompactTextView.class);
        // Only the click method uses this view, so it has no field on the dialog.
        View view2 = Utils.findRequiredView(view, R.id.iv_dlg_close, "method 'onClick'");
        closeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target6.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding twice throws. Removing the listener stops the view from holding the dialog.
        TutorialTextDialog target6 = this.target6;
        if (target6 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target6 = null;

        target6.tvContent = null;

        closeView.setOnClickListener(null);
        closeView = null;

        super.unbind();
    }
}
