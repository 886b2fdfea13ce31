/*
 * Base presenter for screens with the navigation bar. On each resume it rebuilds league data from
 * the cached init data when that data is missing, and it refreshes the currency display. After a
 * cache load finishes, it starts the remote init with a version check.
 */
package com.norterio.fantasyspin.common;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.data.ModelManager;

public abstract class BaseNavPresenter<C extends BaseNavBarActivity> extends BasePresenter<C> {
    
    @Override
    public void onActivityResume() {

        // A missing league map or a missing light list triggers a cache reload, which ends in
        // onInitDone with fromLocal true.
        if (ModelManager.get().getCommonModel().getLeagueMap() == null
                || ModelManager.get().getLeaguesLightList() == null) {
            AppLogger.info("getLeagueMap is null?" + (ModelManager.get().getCommonModel().getLeagueMap() == null));
            AppLogger.info("getLeagueLightList is null?" + (ModelManager.get().getLeaguesLightList() == null));
            initUsePreference(false);
        }
        this.getContract().updateCurrency(ModelManager.get().getUserModel().getToken(), ModelManager.get().getUserModel().getChip(), ModelManager.get().getUserModel().getTicket(), false);
    }

    @Override
    public abstract void onActivityPause();

    @Override
    public abstract void onActivityCreate(Bundle savedInstanceState);

    @Override
    public abstract void onActivityDestroy();

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // do nothing
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // do nothing
    }

    @Override
    public void onInitDone(long startTime, boolean fromLocal) {
        super.onInitDone(startTime, fromLocal);
        // Only a cache load starts the remote init; the remote pass reports fromLocal false, so
        // the two passes do not loop.
        if (fromLocal) {
            this.init(true);
        }
    }

}
