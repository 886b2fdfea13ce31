/*
 * Attaches PromotionDialog to its layout. It fills the dialog's text and image fields by id and
 * builds the button list from btn_0, btn_1 and btn_2 in that order. Only the close icon gets a
 * click listener here. unbind releases the fields and that listener, and a second call throws.
 */
package com.norterio.fantasyspin.dialog.notifications;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class PromotionDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
    /**
     * Set to null in unbind to mark the binding as released.
     */
    private PromotionDialog target;

    private View closeView;

    public PromotionDialog_ViewBinding(final PromotionDialog target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing or the view has
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FSTextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvContentMain = Utils.findRequiredViewAsType(source, R.id.tv_content_main, "field 'tvContentMain'", FSTextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", FSTextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", FSTextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick();
            }
        });

        // Every lookup is required, so all three buttons are present. The list keeps them in the
        // given order, which fixes the indices the dialog reports.
        target.btns = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.btn_0, "field 'btns'", Button.class),
                Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btns'", Button.class),
                Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btns'", Button.class));
    }

    @Override
    public void unbind() {
        PromotionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitle = null;
        target.ivIcon = null;
        target.tvContentMain = null;
        target.tvReason = null;
        target.tvHint = null;
        target.btns = null;

        // Only the close listener was set by this class, so only that one is removed.
        closeView.setOnClickListener(null);
        closeView = null;

        super.unbind();
    }
}
