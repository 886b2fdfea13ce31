/*
 * Fills a SpinScoreView's view fields from its layout and later clears them. The constructor looks
 * up each child by id under the source view, and a missing or wrongly typed view makes the lookup
 * fail. unbind then nulls every field, and it can run only once.
 */
package com.norterio.fantasyspin.custom.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class SpinScoreView_ViewBinding implements Unbinder {
    private SpinScoreView target;

    public SpinScoreView_ViewBinding(SpinScoreView target) {
        // Uses the target itself as the root for every lookup.
        this(target, target);
    }

    public SpinScoreView_ViewBinding(SpinScoreView target, View source) {
        this.target = target;

        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.ivStart1 = Utils.findRequiredViewAsType(source, R.id.iv_start_1, "field 'ivStart1'", ImageView.class);
        target.ivStart2 = Utils.findRequiredViewAsType(source, R.id.iv_start_2, "field 'ivStart2'", ImageView.class);
        target.ivStart3 = Utils.findRequiredViewAsType(source, R.id.iv_start_3, "field 'ivStart3'", ImageView.class);
        // Each lookup is required, so nothing is filtered out and the list holds three views in
        // order full_1, full_2, full_3.
        target.ivStartFullList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.iv_start_full_1, "field 'ivStartFullList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_start_full_2, "field 'ivStartFullList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_start_full_3, "field 'ivStartFullList'", ImageView.class));
    }

    @Override
    public void unbind() {
        SpinScoreView target = this.target;
        // Clearing this.target on the first call makes any later call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBg = null;
        target.tvScore = null;
        target.ivStart1 = null;
        target.ivStart2 = null;
        target.ivStart3 = null;
        target.ivStartFullList = null;
    }
}
