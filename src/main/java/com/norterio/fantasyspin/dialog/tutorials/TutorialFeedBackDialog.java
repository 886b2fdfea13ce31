/*
 * Feedback dialog from the tutorial set. It extends the presenter dialog base directly rather than
 * TutorialBaseDialog, so runAnimator is not overridden to false here. Close dismisses the dialog.
 * Tapping feedback builds a page address from the stored account and opens it in a web view screen
 * through FragmentSwitchActivity.
 */
package com.norterio.fantasyspin.dialog.tutorials;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.common.BaseActivity;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.data.ModelManager;
import app.fragments.WebViewFragment;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.grasea.grandroid.mvp.UsingPresenter;

import app.fragments.FragmentScreen;

import app.presenter.TutorialDialogPresenter;

/**
 * Dialog that opens the feedback page, with its own TutorialDialogPresenter instance.
 */
@UsingPresenter(singleton = false, value = TutorialDialogPresenter.class)
public class TutorialFeedBackDialog extends BaseWithPresenterDialogFragment<TutorialDialogPresenter, androidx.viewbinding.ViewBinding> {


    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dlg_tutorial_feedback, container);
        ButterKnife.bind(this, v);
        getPresenter().onDialogCreateView(getArguments());
        return v;
    }

    @Override
    public void initViews() {
    }

    @OnClick(R.id.iv_dlg_close)
    public void onClick() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }

    @OnClick(R.id.tv_feedback)
    public void onClickFeedback() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        try {
            // The stored account's name, email and id fill the format string's three placeholders,
            // in that order.
            LoginResponse.UserAccountDetail userAccountDetail = ModelManager.get().loadUserAccountDetail();
            String url = String.format("https://www.feedback.example/feedback.php?username=%s&email=%s&userId=%s", userAccountDetail.getName(), userAccountDetail.getEmail(), userAccountDetail.get_id());
            // The cast assumes the host activity is a BaseActivity. A mismatch, like a null
            // account, ends up in the catch.
            BaseActivity activity = (BaseActivity) getActivity();
            activity.changeActivity(FragmentSwitchActivity.class, FragmentSwitchActivity.buildArguments(FragmentScreen.WebView, WebViewFragment.createArguments(url)));
        } catch (Exception e) {
            // Failures are only logged: the dialog stays open and the user sees no message.
            AppLogger.logException(e);
        }


    }
}
