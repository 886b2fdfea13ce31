/*
 * Connects NotificationDialog's recycler, switcher and collect-and-clear fields, and its
 * close-button handler, to views in the inflated layout, and undoes all of it in unbind. Each
 * lookup is required, so a missing id or a view of the wrong type throws while the binding is
 * built.
 */
package com.norterio.fantasyspin.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;

public class NotificationDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
    private NotificationDialog target;

    /**
     * Kept so unbind can remove the close button's listener.
     */
    private View viewClose;

    public NotificationDialog_ViewBinding(NotificationDialog target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.ivCollectAndClear = Utils.findRequiredViewAsType(source, R.id.FSNOTclearcollectbtn, "field 'ivCollectAndClear'", ImageView.class);
        target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", ViewSwitcher.class);
        view = Utils.findRequiredView(source, R.id.FSNOTclosebtn, "method 'onClick'");
        viewClose = view;
        // The debouncing listener drops rapid repeat taps, so onClick is not run twice for a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        NotificationDialog target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.ivCollectAndClear = null;
        target.switcher = null;

        viewClose.setOnClickListener(null);
        viewClose = null;

        // The base class is unbound last, after this class has released its own fields.
        super.unbind();
    }
}
