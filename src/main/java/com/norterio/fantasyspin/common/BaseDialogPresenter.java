/*
 * Abstract MVP presenter tied to a BaseDialogFragment subtype through GrandroidPresenter.
 * Subclasses must implement the five dialog lifecycle hooks, while the request-result callbacks
 * and the state save/restore hooks are no-ops to override as needed.
 */
package com.norterio.fantasyspin.common;

import android.os.Bundle;

import com.grasea.grandroid.mvp.GrandroidPresenter;

import org.json.JSONException;

public abstract class BaseDialogPresenter<C extends BaseDialogFragment>
        extends GrandroidPresenter<C> {

    public void onRequestFailed(String method) {
    }

    public void onRequestBranchFinish(String jsonString) throws JSONException {

    }

    public void onRequestCountiesFinish(String jsonString) throws JSONException {

    }

    /**
     * Overload that also receives the failure cause; both onRequestFailed variants do nothing
     * unless overridden.
     */
    public void onRequestFailed(String method, Throwable error) {

    }

    public abstract void onDialogCreate(Bundle savedInstanceState);

    public abstract void onDialogCreateView(Bundle savedInstanceState);

    public abstract void onDialogPause();

    public abstract void onDialogResume();

    public abstract void onDialogDestroy();

    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    public void onSaveInstanceState(Bundle outState) {

    }

}
