package com.norterio.fantasyspin.fragment;

import app.presenter.SpinPresenter;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.Currency;
import com.norterio.fantasyspin.common.LeagueType;
import com.grasea.grandroid.mvp.UsingPresenter;

/**
 * NFL spin screen: the hockey screen's eight-slot layout and handling, with NFL jerseys and league.
 */
@UsingPresenter(value = SpinPresenter.class, singleton = false)
public class SpinNFLPlayerFragment extends SpinNHLPlayerFragment {

    @Override
    public int getSpinImageId() {
        return getSpinCurrency() == Currency.CHIPS ? R.drawable.default_jersey_nfl_chip : R.drawable.default_jersey_nfl_token;
    }

    @Override
    public LeagueType getLeagueType() {
        return LeagueType.NFL;
    }
}
