/*
 * Connects OfferWallBeforeDialog's text, checkbox, row and button fields to views in its inflated
 * layout, and nulls them again in unbind. Each lookup is required, so a missing id or a view of
 * the wrong type throws while the binding is built. No click handlers are attached here; the
 * dialog attaches them itself in setupClickListeners.
 */
package com.norterio.fantasyspin.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class OfferWallBeforeDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
    private OfferWallBeforeDialog target;


    public OfferWallBeforeDialog_ViewBinding(OfferWallBeforeDialog target, View source) {
        super(target, source);

        this.target = target;

        target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tvWatch'", FSTextView.class);
        target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", AppCompatCheckBox.class);
        target.cbLayout1 = Utils.findRequiredViewAsType(source, R.id.cbLayout1, "field 'cbLayout1'", LinearLayout.class);
        target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", AppCompatCheckBox.class);
        target.cbLayout2 = Utils.findRequiredViewAsType(source, R.id.cbLayout2, "field 'cbLayout2'", LinearLayout.class);
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);

    }

    @Override
    public void unbind() {
        OfferWallBeforeDialog target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so the fragment stops holding views that belong to the
        // destroyed layout.
        target.tvWatch = null;
        target.cb1 = null;
        target.cbLayout1 = null;
        target.cb2 = null;
        target.cbLayout2 = null;
        target.btnContinue = null;


        // The base class is unbound last, after this class has released its own fields.
        super.unbind();
    }
}
