/*
 * First tutorial dialog on the home screen. It shows the first tutorial text, and a tap on the
 * lineup area reports RESULT_OK to the target fragment and advances the presenter. Any dismissal
 * records tutorial index 1 through the presenter before closing.
 */
package com.norterio.fantasyspin.dialog.tutorials;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.grasea.grandroid.mvp.UsingPresenter;

import app.presenter.TutorialDialogPresenter;

@UsingPresenter(singleton = false, value = TutorialDialogPresenter.class)
public class TutorialHomeDialog extends TutorialBaseDialog<TutorialDialogPresenter> {

    @BindView(R.id.tv_content)
    FSTextView tvContent;
    @BindView(R.id.FSSPScosebtn)
    ImageView ivClose;
    @BindView(R.id.FSSPINfstlineup)
    RelativeLayout FSSPINfstlineup;

    /**
     * No arguments are set, so the presenter receives null from getArguments in getContentView.
     */
    public static TutorialHomeDialog newInstance() {
        return new TutorialHomeDialog();
    }

    @Override
    public void initViews() {
        tvContent.setText(R.string.tutorial_1);
        FSSPINfstlineup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a target fragment, only the presenter step runs. The result data is
                // always null.
                if(getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(),Activity.RESULT_OK,null);
                }
                // This tap does not dismiss the dialog itself.
                getPresenter().nextStep();
            }
        });
    }

    @Override
    public void dialogDismiss() {
        // Saving comes before super.dialogDismiss, so the close button and any other dismissal
        // path both store the index.
        getPresenter().saveTutorialIndex(1);
        super.dialogDismiss();
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dlg_tutorial_home, container);
        ButterKnife.bind(this, v);
        getPresenter().onDialogCreateView(getArguments());
        return v;
    }

    @Override
    @OnClick(R.id.FSSPScosebtn)
    public void onClick() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }

    @Override
    public boolean runAnimator() {
        return false;
    }
}
