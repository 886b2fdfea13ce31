/*
 * Tutorial step shown before a spin. It displays the text passed as "DATA" and, on dismissal,
 * saves the "INDEX" argument through the presenter. There is no factory method, so callers must
 * set the arguments themselves; a missing index key reads as 0.
 */
package com.norterio.fantasyspin.dialog.tutorials;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.grasea.grandroid.mvp.UsingPresenter;

import app.presenter.TutorialDialogPresenter;

@UsingPresenter(singleton = false, value = TutorialDialogPresenter.class)
public class TutorialSpinBeforeDialog extends TutorialBaseDialog<TutorialDialogPresenter> {

    @BindView(R.id.tv_content)
    FSTextView tvContent;


    @Override
    public void dialogDismiss() {
        // The index is saved on every dismissal path, not only on the close tap.
        getPresenter().saveTutorialIndex(getArguments().getInt("INDEX"));
        super.dialogDismiss();
    }

    @Override
    public void initViews() {
        // Text that is too long is cut at the end with an ellipsis.
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        tvContent.setText(getArguments().getString("DATA"));
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dlg_tutorial_spin_before, container);
        ButterKnife.bind(this, v);
        getPresenter().onDialogCreateView(getArguments());
        return v;
    }

    @Override
    @OnClick(R.id.iv_dlg_close)
    public void onClick() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }

    @Override
    public boolean runAnimator() {
        return false;
    }
}
