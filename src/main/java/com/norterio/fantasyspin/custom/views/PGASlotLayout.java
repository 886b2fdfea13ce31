/*
 * Golf variant of SlotLayout that reports the PGA league and adds a description line under the
 * player. It reuses the base class's team labels to show a "TEE TIME" heading with the formatted
 * tee time. It recolors the description and picks a dark or light golf ball background from the
 * jersey text color. The player name and description are hidden when scoring is disabled.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.model.GameInfo;
import com.norterio.fantasyspin.model.PickedPlayer;

import java.util.Date;

public class PGASlotLayout extends SlotLayout {

    private TextView tvDescription;

    public PGASlotLayout(Context context) {
        super(context);
    }

    public PGASlotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PGASlotLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PGASlotLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public LeagueType getLeague() {
        return LeagueType.PGA;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Looked up only after the base views are set up, since the description lives in the same
        // layout.
        tvDescription = (TextView) findViewById(R.id.tvDescription);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void setJerseyTextColor(String jerseyTextColor) {
        super.setJerseyTextColor(jerseyTextColor);
        // The base setter runs first, and textColor and getJerseyTextColor are read after it
        // returns.
        if (Utility.isNotEmptyOrNull(jerseyTextColor)) {
            tvDescription.setTextColor(textColor);
            if (ivGolfBg != null) {
                // A black jersey text color selects the dark ball background; every other color
                // uses the regular one.
                if (getJerseyTextColor() == Color.BLACK) {
                    ivGolfBg.setImageResource(R.drawable.golf_ball_bg_dark);
                } else {
                    ivGolfBg.setImageResource(R.drawable.golf_ball_bg);
                }
            }
        } else {
            // With no color given, the description falls back to white and the regular ball
            // background.
            tvDescription.setTextColor(Color.WHITE);
            if (ivGolfBg != null) ivGolfBg.setImageResource(R.drawable.golf_ball_bg);
        }
    }

    @Override
    public void setNextGame(GameInfo game) {
        // The first team label is turned into a bold white "TEE TIME" heading, and the other
        // labels are blanked, before the base setter runs.
        tvAt.setText("");
        tvTeams.get(0).setTypeface(Typeface.DEFAULT_BOLD);
        tvTeams.get(0).setTextColor(Color.WHITE);
        tvTeams.get(0).setText("TEE TIME");
        tvTeams.get(1).setText("");
        super.setNextGame(game);
        // The tee time is turned into a Date and formatted with sdfTime in upper case; a
        // formatting failure leaves the label blank, and a missing tee time shows "TBD".
        if (game.getTeeTime() != null) {
            try {
                tvNextGameTime.setText(sdfTime.format(new Date(game.getTeeTime())).toUpperCase());
            } catch (Exception e) {
                e.printStackTrace();
                tvNextGameTime.setText("");
            }
        } else {
            tvNextGameTime.setText("TBD");
        }
    }

    @Override
    public SlotLayout setPlayer(PickedPlayer player, int flag) {
        super.setPlayer(player, flag);

        // Runs after the base setPlayer, so the scoring flag decides the final visibility of the
        // name and description.
        if (!isDisableScoring()) {
            nameContainer.setVisibility(VISIBLE);
            tvDescription.setVisibility(VISIBLE);
        } else {
            nameContainer.setVisibility(GONE);
            tvDescription.setVisibility(GONE);
        }
        return this;
    }
}
