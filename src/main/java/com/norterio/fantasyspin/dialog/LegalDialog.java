/*
 * Shows a legal-settings dialog whose rows are plain text labels. A click on a row is handled by
 * its index: the first four open fixed web pages and the fifth opens a delete-account
 * confirmation. initViews creates the list adapter, and showItems fills it, so initViews must run
 * before any showItems call. If the confirmation returns true, presenter.deleteAccount runs.
 * logoutAndRestart restarts the app at the splash screen. The close and back buttons both play a
 * click sound and dismiss the dialog, and each resume reports the screen to Firebase Analytics.
 */
package com.norterio.fantasyspin.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.SplashActivity;
import com.norterio.fantasyspin.adapter.SimpleRowRecyclerAdapter;
import com.norterio.fantasyspin.common.BaseDialogFragment;
import com.norterio.fantasyspin.common.BaseNavBarActivity;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.IntentUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import presenter.LegalPresenter;

@UsingPresenter(LegalPresenter.class)
public class LegalDialog extends BaseWithPresenterDialogFragment<LegalPresenter, androidx.viewbinding.ViewBinding> {
    /**
     * Rows built by showItems carry only a main text; their sub text is null.
     */
    SimpleRowRecyclerAdapter<SimpleRowRecyclerAdapter.SettingItemObject, SimpleRowRecyclerAdapter.SettingViewHolder> settingsAdapter;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    BaseDialogFragment dialogFragment;

    /**
     * Holds at most one delete-account confirmation; an earlier one is dismissed before a new one
     * is created.
     */
    private DeleteAccountDialog deleteAccountDialog = null;

    /**
     * The empty Bundle makes getArguments non-null when the presenter receives it.
     */
    public static LegalDialog newInstance() {
        final Bundle args = new Bundle();
        final LegalDialog fragment = new LegalDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the restarting flag before switching activities. NEW_TASK together with CLEAR_TASK
     * removes the existing task, so Back cannot return here. requireActivity throws if the
     * fragment is detached, and the cast requires a BaseNavBarActivity host.
     */
    public void logoutAndRestart() {
        FantasySpinApplication.getInstance().setRestarting(true);

        ((BaseNavBarActivity) requireActivity()).changeActivity(SplashActivity.class, null, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Replaces every row with one per string, in list order, and keeps duplicates. The order
     * matters because onItemClick acts on the row index: with five labels, the fifth (index 4) is
     * the one that opens the delete confirmation.
     */
    public void showItems(List<String> items) {
        settingsAdapter.getList().clear();
        for (int i = 0; i < items.size(); i++) {
            final String item = items.get(i);
            settingsAdapter.getList().add(new SimpleRowRecyclerAdapter.SettingItemObject(item, null));
        }
        settingsAdapter.notifyDataSetChanged();
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.dlg_settings_legal, parent);
        ButterKnife.bind(this, v);

        getPresenter().onDialogCreateView(getArguments());

        return v;
    }

    @Override
    public void initViews() {
        settingsAdapter = new SimpleRowRecyclerAdapter<SimpleRowRecyclerAdapter.SettingItemObject, SimpleRowRecyclerAdapter.SettingViewHolder>(
                getActivity(),
                new ArrayList<>(),
                new SimpleRowRecyclerAdapter.SettingItemConfig()) {
            private void clearDialogReference() {
                dialogFragment = null;
            }

            @Override
            public void fillItem(SimpleRowRecyclerAdapter.SettingViewHolder holder, int position, SimpleRowRecyclerAdapter.SettingItemObject localItemObject) {
                holder.tvRowName.setText(localItemObject.mainText);
                // Every row from showItems has a null sub text, so for those rows the sub line is
                // hidden.
                if (Utility.isNotEmptyOrNull(localItemObject.subText)) {
                    holder.tvRowSub.setText(localItemObject.subText);
                } else {
                    holder.tvRowSub.setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemClick(SimpleRowRecyclerAdapter.SettingViewHolder holder, int position, SimpleRowRecyclerAdapter.SettingItemObject localItemObject) {
                super.onItemClick(holder, position, localItemObject);
                MediaHandler.getInstance().play(MediaHandler.Sound.Click);

                if (dialogFragment != null) {
                    dialogFragment.dialogDismiss();
                    dialogFragment = null;
                }
                // Index 0 to 3 each open a fixed web page, and index 4 opens the delete
                // confirmation. Any other index does nothing beyond the click sound.
                switch (position) {
                    case 0:
                        IntentUtils.INSTANCE.openUrl(requireActivity(), "https://www.company.example/home.html");
                        break;
                    case 1:
                        IntentUtils.INSTANCE.openUrl(requireActivity(), "https://www.company.example/privacy_policy.html");
                        break;
                    case 2:
                        IntentUtils.INSTANCE.openUrl(requireActivity(), "https://www.company.example/terms_of_use.html");
                        break;
                    case 3:
                        IntentUtils.INSTANCE.openUrl(requireActivity(), "https://www.company.example/home.html#contact-us-form");
                        break;
                    case 4:
                        // Dismisses the previous confirmation so that taps on the row never stack
                        // dialogs.
                        if (deleteAccountDialog != null) {
                            deleteAccountDialog.dismiss();
                            deleteAccountDialog = null;
                        }
                        // The callback deletes the account through the presenter only when it gets
                        // true; false leaves everything unchanged.
                        deleteAccountDialog = DeleteAccountDialog.Companion.newInstance(new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                if (aBoolean)
                                    getPresenter().deleteAccount();

                                return Unit.INSTANCE;
                            }
                        });
                        // Shown through the child fragment manager, so the confirmation is managed
                        // with this dialog's own fragments.
                        deleteAccountDialog.show(getChildFragmentManager(), "DeleteAccountDialog");
                        break;
                }

                if (dialogFragment != null) {
                    dialogFragment.setOnDismissRunnable(this::clearDialogReference);
                    dialogFragment.show(getChildFragmentManager(), "Dialog");
                }
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(settingsAdapter);
    }

    @OnClick(R.id.FSsetLSclosebtn)
    public void onClick() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }

    /**
     * Back behaves the same as close: click sound, then dismiss.
     */
    @OnClick(R.id.FSsetLSbackbtn)
    public void onClickBack() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }

    /**
     * A null or empty message shows no alert.
     */
    public void onRequestFailed(String errorMsg) {
        if (Utility.isNotEmptyOrNull(errorMsg)) {
            alert(errorMsg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Obtain the FirebaseAnalytics instance.
        {
            final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            // Reports "Legal" as both the screen name and the class override on every resume.
            mFirebaseAnalytics.setCurrentScreen(getActivity(), "Legal", "Legal");
        }
    }
}
