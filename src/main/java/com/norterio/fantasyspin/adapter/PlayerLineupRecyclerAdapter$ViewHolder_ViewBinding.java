/*
 * Binds the views of one lineup row to the fields of a PlayerLineupRecyclerAdapter.ViewHolder, and
 * later clears them. The constructor finds each view in the source view by its resource id and
 * assigns it to the matching field on the target. unbind() sets every one of those fields back to
 * null and drops the target. Because the target is dropped, unbind() can succeed only once per
 * binding.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daasuu.library.FPSTextureView;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class PlayerLineupRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it stays set until unbind(), and null afterwards means the bindings
     * were already cleared.
     */
    private PlayerLineupRecyclerAdapter.ViewHolder target;

    public PlayerLineupRecyclerAdapter$ViewHolder_ViewBinding(PlayerLineupRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from the row layout or the view is not of
        // the given class, so each row layout must contain every id except tvStatus.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvVs = Utils.findRequiredViewAsType(source, R.id.tvVs, "field 'tvVs'", FSTextView.class);
        target.tvPlayerPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPlayerPosition'", FSTextView.class);
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tvTeam, "field 'tvTeam'", FSTextView.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
        target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvPlayerName'", FSCompactTextView.class);
        // tvStatus is the one optional lookup: it stays null when the inflated layout has no
        // R.id.tvStatus, which is why fillItem null-checks it before every use.
        target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tvStatus, "field 'tvStatus'", FSCompactTextView.class);
        target.layoutOtherInfo = Utils.findRequiredViewAsType(source, R.id.layoutOtherInfo, "field 'layoutOtherInfo'", LinearLayout.class);
        target.tvPlayerScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvPlayerScore'", FSTextView.class);
        target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
        target.fpsTextureView = Utils.findRequiredViewAsType(source, R.id.fpsView, "field 'fpsTextureView'", FPSTextureView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", FSTextView.class);
        target.ivMark = Utils.findRequiredViewAsType(source, R.id.ivMark, "field 'ivMark'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        PlayerLineupRecyclerAdapter.ViewHolder target = this.target;
        // Reading and nulling the field before clearing views makes a second unbind() fail fast
        // instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvVs = null;
        target.tvPlayerPosition = null;
        target.tvTeam = null;
        target.layout1 = null;
        target.tvPlayerName = null;
        target.tvStatus = null;
        target.layoutOtherInfo = null;
        target.tvPlayerScore = null;
        target.ivInfo = null;
        target.fpsTextureView = null;
        target.tvRank = null;
        target.ivMark = null;
    }
}
