/*
 * Shows a dialog listing the user's sign-in accounts, where Facebook and Google can be linked or
 * unlinked. A link tap sets linkInProgress, registers socialResponseListener with the host
 * activity and starts that provider's sign-in. The listener then passes the name, email and id to
 * the presenter, or clears the flag on failure. The presenter's results come back through
 * onLinkSuccess, onLinkError and onUnlinkResult. onResume asks the presenter to reload the
 * accounts, and showAccounts rebuilds the rows. Every activity call casts the host to
 * BaseNavBarActivity.
 */
package com.norterio.fantasyspin.dialog;

import android.accounts.Account;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.GraphResponse;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.SplashActivity;
import com.norterio.fantasyspin.adapter.LinkAccountsRecyclerAdapter;
import com.norterio.fantasyspin.common.BaseActivity;
import com.norterio.fantasyspin.common.BaseNavBarActivity;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.ColorfulDividerItemDecoration;
import com.norterio.fantasyspin.event.AccountLinkedEvent;
import com.norterio.fantasyspin.model.AccountInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.util.ArrayList;

import org.json.JSONObject;

import app.presenter.LinkAccountPresenter;

import org.greenrobot.eventbus.EventBus;
import com.facebook.login.LoginManager;

@UsingPresenter(value = LinkAccountPresenter.class, singleton = false)
public class LinkAccountDialog extends BaseWithPresenterDialogFragment<LinkAccountPresenter, androidx.viewbinding.ViewBinding> {

    LinkAccountsRecyclerAdapter adapter;
    /**
     * While true, further Facebook or Google link taps return at once. It is cleared by a failed
     * provider response, a null Google token, onUnlinkResult or onLinkSuccess.
     */
    boolean linkInProgress = false;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Registered on the host activity at each link tap, so the activity delivers the provider
     * sign-in results here.
     */
    BaseActivity.OnSocialMediaResponseListener socialResponseListener = new BaseActivity.OnSocialMediaResponseListener() {

        @Override
        public void onFacebookDetailResponse(boolean success, AccessToken currentAccessToken, JSONObject me, GraphResponse response) {
            // optString does not throw on missing keys. The value sent as token is the Facebook
            // user id from the access token, not the token string.
            if (success) {
                final String email = me.optString("email");
                final String name = me.optString("name");
                final String token = currentAccessToken.getUserId();
                getPresenter().linkFacebook(name, email, token);
            } else {
                linkInProgress = false;
            }
        }

        @Override
        public void onFacebookLoginCanceled() {
        }

        @Override
        public void onGoogleAccountDetailResponse(boolean success, String websafeIdToken, String displayName, Account account) {
            if (success) {
                // A success that carries no id token is treated like a failure: the flag is
                // cleared and nothing is linked.
                if (websafeIdToken == null) {
                    linkInProgress = false;
                    return;
                }
                // The Google email comes from the Account's name.
                final String email = account.name;
                getPresenter().linkGoogle(displayName, email, websafeIdToken);
            } else {
                linkInProgress = false;
            }
        }
    };

    public static LinkAccountDialog newInstance() {
        final Bundle args = new Bundle();
        final LinkAccountDialog fragment = new LinkAccountDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void facebookLogout() {
        LoginManager.getInstance().logOut();
    }

    public void googleLogout() {
        ((BaseNavBarActivity) getActivity()).logoutGoogleApiClient();
    }

    public void onUnlinkSuccess(Icons.LinkAccount linkType) {
    }

    /**
     * Clears the flag and alerts on any non-empty message. It then always signs out of that
     * provider's SDK, whether or not there was an error; for other link types it only clears the
     * flag and alerts.
     */
    public void onUnlinkResult(Icons.LinkAccount linkType, String errorMsg) {
        linkInProgress = false;
        if (Utility.isNotEmptyOrNull(errorMsg)) {
            alert(errorMsg);
        }
        switch (linkType) {
            case Facebook:
                LoginManager.getInstance().logOut();
                break;
            case Google:
                ((BaseNavBarActivity) getActivity()).logoutGoogleApiClient();
                break;
        }
    }

    /**
     * Posts AccountLinkedEvent on the default EventBus so that subscribers elsewhere can react to
     * the new link.
     */
    public void onLinkSuccess(Icons.LinkAccount linkType) {
        linkInProgress = false;
        EventBus.getDefault().post(new AccountLinkedEvent());
    }

    /**
     * Only shows the message; an empty or null message does nothing.
     */
    public void onLinkError(Icons.LinkAccount linkType, String errorMsg) {
        if (Utility.isNotEmptyOrNull(errorMsg)) {
            alert(errorMsg);
        }
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dlg_link_account, parent);
        ButterKnife.bind(this, v);

        getPresenter().onDialogCreateView(getArguments());

        return v;
    }

    @Override
    public boolean isShowWindowMask() {
        return false;
    }

    @Override
    public void initViews() {
        adapter = new LinkAccountsRecyclerAdapter(getActivity(), new ArrayList<LinkAccountsRecyclerAdapter.ItemObject>(), new LinkAccountsRecyclerAdapter.SimpleItemConfig()) {

            @Override
            public void onClickLink(LinkAccountsRecyclerAdapter.ViewHolder holder, int position, LinkAccountsRecyclerAdapter.ItemObject item, Icons.LinkAccount linkType) {
                // A link tap on the app's own account type does nothing. For Facebook and Google
                // the flag is checked and set before the sign-in starts, so a quick second tap
                // returns early.
                switch (linkType) {
                    case FantasySpin:
                        break;
                    case Facebook:
                        if (linkInProgress) {
                            return;
                        }
                        linkInProgress = true;
                        ((BaseNavBarActivity) getActivity()).setOnSocialMediaResponseListener(socialResponseListener);
                        ((BaseNavBarActivity) getActivity()).facebookLogin();
                        break;
                    case Google:
                        if (linkInProgress) {
                            return;
                        }
                        linkInProgress = true;
                        ((BaseNavBarActivity) getActivity()).setOnSocialMediaResponseListener(socialResponseListener);
                        ((BaseNavBarActivity) getActivity()).toggleGoogleApiClient();
                        break;
                }
            }

            @Override
            public void onClickUnlink(LinkAccountsRecyclerAdapter.ViewHolder holder, int position, LinkAccountsRecyclerAdapter.ItemObject item, Icons.LinkAccount linkType) {
                // Each unlink first shows a loading dialog. For the app's own account type it
                // calls presenter.logout instead of an unlink method.
                switch (linkType) {
                    case FantasySpin:
                        ((BaseNavBarActivity) getActivity()).showLoadingDialog(getString(R.string.msg_unlinking));
                        getPresenter().logout();
                        break;
                    case Facebook:
                        ((BaseNavBarActivity) getActivity()).showLoadingDialog(getString(R.string.msg_unlinking));
                        getPresenter().unlinkFacebook();
                        break;
                    case Google:
                        ((BaseNavBarActivity) getActivity()).showLoadingDialog(getString(R.string.msg_unlinking));
                        getPresenter().unlinkGoogle();
                        break;
                }
            }
        };

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        ColorfulDividerItemDecoration deco = new ColorfulDividerItemDecoration(LinearLayoutManager.VERTICAL, Color.parseColor("#e3dfda"));
        // The divider margin is the dp_8 dimension converted to pixels.
        deco.setDividerMargin(getResources().getDimensionPixelOffset(R.dimen.dp_8));
        recycler.addItemDecoration(deco);

        recycler.setAdapter(adapter);
    }

    /**
     * Marks the app as restarting, then clears the task and starts the splash activity.
     */
    public void logoutAndRestart() {
        FantasySpinApplication.getInstance().setRestarting(true);
        ((BaseNavBarActivity) getActivity()).changeActivity(SplashActivity.class, null, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Clears the list before filling it, because loadAccountList runs on every resume and would
     * otherwise add duplicates.
     */
    public void showAccounts(ArrayList<AccountInfo> arrayList) {
        adapter.getList().clear();
        for (AccountInfo accountInfo : arrayList) {
            adapter.getList().add(new LinkAccountsRecyclerAdapter.ItemObject(accountInfo));
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.FSLAclosebtn)
    public void onClick() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account list is fetched again each time this screen resumes, for example after the
        // user returns from a provider's sign-in screen.
        getPresenter().loadAccountList();

        // Obtain the FirebaseAnalytics instance.
        {
            final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            mFirebaseAnalytics.setCurrentScreen(getActivity(), "LinkAccounts", "LinkAccounts");
        }
    }
}
