package com.norterio.fantasyspin.common;

import android.os.Bundle;

import com.grasea.grandroid.mvp.GrandroidPresenter;

/**
 * Presenter for BaseFragment subclasses. The fragment calls onFragmentCreate once its view exists,
 * and BaseFragment forwards resume, pause, destroy and state saving. Request callbacks default to
 * no-ops, so subclasses override only those they need.
 *
 * @param <C> the view (contract) the presenter drives
 */
public abstract class BaseFragmentPresenter<C> extends GrandroidPresenter<C> {

    /**
     * @param extras             the fragment's arguments
     * @param savedInstanceState the state saved by onSaveInstanceState, or null on a fresh start
     */
    public abstract void onFragmentCreate(Bundle extras, Bundle savedInstanceState);

    public abstract void onFragmentResume();

    public abstract void onFragmentPause();

    public abstract void onFragmentDestroy();

    /**
     * The view this presenter drives, or null once it is destroyed.
     */
    public C viewOf() {
        return getContract();
    }

    /**
     * The tutorial step this screen belongs to; -1 for none.
     */
    public int getTutorialIndex() {
        return -1;
    }

    public void onRequestFailed(String method) {
    }

    public void onRequestFailed(String method, Throwable error) {
    }

    public void onNetworkNotConnected() {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
