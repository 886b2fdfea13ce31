/*
 * Shows a web page inside the fragment and keeps a progress bar visible until the page reports
 * full progress. onFragmentCreate inflates the layout, binds the webview and progressBar fields,
 * and then hands the arguments and saved state to the presenter. loadUrl depends on that binding,
 * so it can only run after onFragmentCreate. Back presses step back through the web history first,
 * and only reach the base fragment once there is no earlier page.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseFragment;
import com.norterio.fantasyspin.common.FantasyUIEvent;
import com.norterio.fantasyspin.common.NavBarShowType;
import com.grasea.grandroid.mvp.GrandroidActivity;
import com.grasea.grandroid.mvp.UsingPresenter;

import app.presenter.DataFragmentPresenter;

import web.BaseWebChromeClient;

@UsingPresenter(value = DataFragmentPresenter.class, singleton = false)
public class WebViewFragment extends BaseFragment<DataFragmentPresenter, Object> {

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Stores the string under the key "DATA" in a new Bundle, which the caller then sets as this
     * fragment's arguments.
     */
    public static Bundle createArguments(String data) {
        Bundle arguments = new Bundle();
        arguments.putString("DATA", data);
        return arguments;
    }

    /**
     * Replaces any chrome client set by an earlier call, so only the newest listener drives
     * progressBar.
     */
    public void loadUrl(String url) {
        webview.setWebChromeClient(new BaseWebChromeClient(getContext()) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Any value below 100, such as 40, shows the bar, and only exactly 100 hides it.
                // The bar therefore reappears whenever a new page starts loading.
                if (newProgress == 100)
                    progressBar.setVisibility(View.GONE);
                else
                    progressBar.setVisibility(View.VISIBLE);

            }
        });
        webview.getSettings().setJavaScriptEnabled(true);
        // to remove backcolor
        webview.setBackgroundColor(0);
        webview.loadUrl(url);
    }

    @Override
    protected View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, null);
        // Fills webview and progressBar; loadUrl would hit null fields if called before this.
        ButterKnife.bind(this, view);
        getPresenter().onFragmentCreate(getArguments(), savedInstanceState);
        return view;
    }

    @Override
    public GrandroidActivity.UISettingEvent getUISetting() {
        return new FantasyUIEvent(NavBarShowType.back);
    }

    @Override
    public Boolean onBackPress() {
        // Returns false after going back one page; otherwise the base class decides.
        if (webview.canGoBack()) {
            webview.goBack();
            return false;
        } else
            return super.onBackPress();
    }
}
