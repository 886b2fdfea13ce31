/*
 * Attaches PlayerStatusChangeDialog to its layout. It finds the seven text and image views and
 * both buttons by id and assigns them to the dialog's fields. Yes and no clicks go to the dialog's
 * view-taking onClick, which dispatches by id, and the close icon goes to the no-argument onClick.
 * unbind clears the fields and listeners once and throws on a second call.
 */
package com.norterio.fantasyspin.dialog.notifications;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class PlayerStatusChangeDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
    /**
     * Non-null while bound; unbind uses it as its once-only guard.
     */
    private PlayerStatusChangeDialog target;

    /**
     * The button views are kept only so unbind can remove their listeners.
     */
    private View btnYesView;
    private View btnNoView;
    private View closeView;

    public PlayerStatusChangeDialog_ViewBinding(final PlayerStatusChangeDialog target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups throw with the quoted field name if an id is absent or the view has
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FSTextView.class);
        target.ivShirt = Utils.findRequiredViewAsType(source, R.id.iv_shirt, "field 'ivShirt'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FSATextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", FSTextView.class);
        target.tvContentMain = Utils.findRequiredViewAsType(source, R.id.tv_content_main, "field 'tvContentMain'", FSTextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", FSTextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", FSTextView.class);

        View view;
        // btn_yes is looked up as a plain view first, so the same object can be cast into the
        // field and also given a listener.
        view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onClick'");
        target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
        btnYesView = view;
        // Repeat clicks that arrive before the debouncer resets are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_no, "field 'btnNo' and method 'onClick'");
        target.btnNo = Utils.castView(view, R.id.btn_no, "field 'btnNo'", Button.class);
        btnNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });

        // The close icon is bound only for its click.
        view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PlayerStatusChangeDialog target = this.target;
        // A second unbind fails instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitle = null;
        target.ivShirt = null;
        target.tvName = null;
        target.tvNum = null;
        target.tvContentMain = null;
        target.tvReason = null;
        target.tvHint = null;
        target.btnYes = null;
        target.btnNo = null;

        // Listeners are removed so the views no longer call into the released dialog.
        btnYesView.setOnClickListener(null);
        btnYesView = null;
        btnNoView.setOnClickListener(null);
        btnNoView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        super.unbind();
    }
}
