package app.presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.common.BaseNavPresenter;

/**
 * Presenter of FragmentSwitchActivity and its subclasses. The hosted fragment has its own
 * presenter; this one only sets up the host's views, and BaseNavPresenter refreshes the currency
 * bar on every resume.
 */
public class FragmentSwitchPresenter extends BaseNavPresenter<FragmentSwitchActivity> {

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        getContract().initViews();
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityDestroy() {
    }
}
