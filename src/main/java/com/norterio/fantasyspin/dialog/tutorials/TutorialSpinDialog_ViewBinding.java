/*
 * Connects TutorialSpinDialog's fields to its inflated views by id and routes clicks on the close
 * view to the dialog's onClick. unbind undoes all of it, and it may run only once per binding,
 * since a second call throws.
 */
package com.norterio.fantasyspin.dialog.tutorials;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class TutorialSpinDialog_ViewBinding extends TutorialBaseDialog_ViewBinding {
    private TutorialSpinDialog target;

    private View closeView;

    /**
     * The base binding runs first, so the inherited fields are bound before this dialog's own
     * fields. A missing required id fails right here with an exception naming the field.
     */
    public TutorialSpinDialog_ViewBinding(final TutorialSpinDialog target, View view) {
        super(target, view);
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", FSTextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        // One lookup serves both the ivClose field and the click target. The view is also kept in
        // closeView so unbind can detach the listener after the target's fields are nulled.
        View view2 = Utils.findRequiredView(view, R.id.iv_dlg_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view2, R.id.iv_dlg_close, "field 'ivClose'", ImageView.class);
        closeView = view2;
        // The debouncing listener drops rapid repeat taps, so a double tap does not save the index
        // or open the next tutorial twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        TutorialSpinDialog target = this.target;
        // A null target means unbind already ran. A second call throws instead of silently
        // clearing views that may belong to a newer binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvContent = null;
        target.ivIcon = null;
        target.ivClose = null;

        closeView.setOnClickListener(null);
        closeView = null;

        super.unbind();
    }
}
