/*
 * Connects LowCurrencyDialog to its inflated layout. It looks up each required view by id, stores
 * it in the dialog's fields, and routes clicks on the watch-ad, close and store buttons to the
 * dialog's onClick methods. unbind undoes all of it, and it can run only once per binding.
 */
package com.norterio.fantasyspin.dialog.notifications;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class LowCurrencyDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
    /**
     * Held so unbind can clear the dialog's fields. It is set to null there to mark the binding as
     * released.
     */
    private LowCurrencyDialog target;

    /**
     * Kept so unbind can detach the listeners set here.
     */
    private View btnWatchAdView;
    private View closeView;
    private View gotoStoreView;

    public LowCurrencyDialog_ViewBinding(final LowCurrencyDialog target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted
        // string names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FSTextView.class);
        target.tvContentMain = Utils.findRequiredViewAsType(source, R.id.tv_content_main, "field 'tvContentMain'", FSTextView.class);
        target.tvContentAction = Utils.findRequiredViewAsType(source, R.id.tv_content_action, "field 'tvContentAction'", FSTextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_watch_ad, "field 'btnWatchAd' and method 'onClick'");
        target.btnWatchAd = Utils.castView(view, R.id.btn_watch_ad, "field 'btnWatchAd'", Button.class);
        btnWatchAdView = view;
        // The debouncing listener drops a repeat click that lands before the previous one has been
        // released on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });

        // The close icon has no field; only its no-argument onClick is wired.
        view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick();
            }
        });

        // The store button shares the view-taking onClick with the watch-ad button, and that
        // method tells them apart by id.
        view = Utils.findRequiredView(source, R.id.btn_goto_store, "method 'onClick'");
        gotoStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
    }

    @Override
    public void unbind() {
        LowCurrencyDialog target = this.target;
        // A second unbind fails fast rather than touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitle = null;
        target.tvContentMain = null;
        target.tvContentAction = null;
        target.btnWatchAd = null;

        btnWatchAdView.setOnClickListener(null);
        btnWatchAdView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        gotoStoreView.setOnClickListener(null);
        gotoStoreView = null;

        // Base class fields are released last, after this class's own.
        super.unbind();
    }
}
