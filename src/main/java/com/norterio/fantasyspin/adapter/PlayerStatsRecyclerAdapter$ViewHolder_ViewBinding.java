/*
 * Connects a PlayerStatsRecyclerAdapter.ViewHolder to its row view. The constructor looks up each
 * view by id and stores it in the holder's matching field. unbind later nulls those fields and
 * drops the holder reference. unbind works only once; a second call throws because the reference
 * is already gone.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class PlayerStatsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PlayerStatsRecyclerAdapter.ViewHolder target;

    public PlayerStatsRecyclerAdapter$ViewHolder_ViewBinding(PlayerStatsRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;
        // tv_at is the only optional lookup here, so a row layout without that id leaves tvAt null
        // instead of failing. The other four lookups throw when their id is missing.
        target.tvAt = Utils.findOptionalViewAsType(source, R.id.tv_at, "field 'tvAt'", FSTextView.class);
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", FSTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", FSTextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", FSTextView.class);
        target.ivIntro = Utils.findRequiredViewAsType(source, R.id.iv_intro, "field 'ivIntro'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PlayerStatsRecyclerAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvAt = null;
        target.tvTeam = null;
        target.tvTime = null;
        target.tvScore = null;
        target.ivIntro = null;
    }
}
