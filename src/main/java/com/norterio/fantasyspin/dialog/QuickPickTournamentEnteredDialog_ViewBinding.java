/*
 * Attaches QuickPickTournamentEnteredDialog's home-button handler to the required btn_home view
 * and removes it in unbind. A missing btn_home view throws while the binding is built.
 */
package com.norterio.fantasyspin.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;

public class QuickPickTournamentEnteredDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
    private QuickPickTournamentEnteredDialog target;

    /**
     * Kept so unbind can remove the listener again.
     */
    private View viewHome;

    public QuickPickTournamentEnteredDialog_ViewBinding(QuickPickTournamentEnteredDialog target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_home, "method 'onViewClicked'");
        viewHome = view;
        // The debouncing listener drops rapid repeat taps, so the result is not sent twice for one
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QuickPickTournamentEnteredDialog target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewHome.setOnClickListener(null);
        viewHome = null;

        // The base class is unbound after this class has cleared its listener.
        super.unbind();
    }
}
