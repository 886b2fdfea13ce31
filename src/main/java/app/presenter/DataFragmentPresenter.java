/*
 * Presenter for a WebViewFragment that, on creation, reads the string stored under "DATA" in the
 * fragment extras and hands it to the fragment's loadUrl; its other lifecycle hooks do nothing.
 */
package app.presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.common.BaseFragmentPresenter;

import app.fragments.WebViewFragment;

public class DataFragmentPresenter extends BaseFragmentPresenter<WebViewFragment> {
    @Override
    public void onFragmentCreate(Bundle extras, Bundle savedInstanceState) {
        String url = extras.getString("DATA");
        getContract().loadUrl(url);
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentDestroy() {

    }
}
