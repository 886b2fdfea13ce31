/*
 * Variant of the jersey card that inflates a layout with an extra number-background image. After
 * the base class fills the card, it switches that background to a dark version when the number
 * text is black.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.model.PickedPlayer;
import com.norterio.fantasyspin.model.Team;

public class PlayerJerseyWithMetalPGA extends PlayerJerseyWithMetal {

    public PlayerJerseyWithMetalPGA(Context context) {
        super(context);
    }

    public PlayerJerseyWithMetalPGA(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerJerseyWithMetalPGA(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayerJerseyWithMetalPGA(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @BindView(R.id.ivNumberBg)
    ImageView ivNumberBg;


    /**
     * Runs from the base constructors, so this layout replaces the base one. Binding resolves the
     * fields of both classes, including ivNumberBg.
     */
    @Override
    protected void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.view_player_jersey_metal_pga, this, true);
        ButterKnife.bind(this, view);
    }


    /**
     * tvNumber2's color comes from the player color applied in the base method. For example,
     * "#000000" parses to Color.BLACK and selects the dark golf ball drawable; any other color
     * keeps the layout's default.
     */
    @Override
    public void setPlayer(LeagueType leagueType, Team[] teams, PickedPlayer pickedPlayer) {
        super.setPlayer(leagueType, teams, pickedPlayer);
        int currentTextColor = tvNumber2.getCurrentTextColor();
        if (currentTextColor == Color.BLACK) {
            ivNumberBg.setBackgroundResource(R.drawable.golf_ball_bg_dark);
        }
    }
}
