package com.norterio.fantasyspin.common;

import androidx.fragment.app.Fragment;

import com.grasea.grandroid.mvp.GrandroidActivity;
import com.grasea.grandroid.mvp.GrandroidPresenter;
import com.norterio.fantasyspin.AppLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * The app's grandroid activity. It subscribes the screen's @Subscribe methods to the default
 * EventBus from its first start until it is destroyed, and lets the fragment on top of the
 * container decide on back presses.
 */
public class FSGrandroidActivity<P extends GrandroidPresenter> extends GrandroidActivity<P> {

    /**
     * Registered here rather than in onCreate, so a screen that registers itself in onCreate is
     * not registered twice.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // a screen without @Subscribe methods has nothing to receive
                AppLogger.logException(e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * A BaseFragment on top that refuses the back press keeps the screen; otherwise the activity
     * decides.
     */
    @Override
    public boolean onBackPress() {
        Fragment last = getLastFragment();
        if (last instanceof BaseFragment) {
            Boolean allowBack = ((BaseFragment<?, ?>) last).onBackPress();
            if (allowBack != null && !allowBack) {
                return false;
            }
        }
        return super.onBackPress();
    }
}
