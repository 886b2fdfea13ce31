/*
 * Shows one step of a chained tutorial sequence. newInstance stores the step index, the tutorial
 * type value, the text and a last-step flag in the arguments. initViews renders the text and, on
 * the last step, swaps the close icon. Closing saves the index through the presenter, then either
 * gives control to the presenter for the final step or asks TutorialManager to show the next
 * dialog and dismisses this one. Every method reads the arguments, so instances must come from
 * newInstance.
 */
package com.norterio.fantasyspin.dialog.tutorials;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.TutorialManager;
import com.norterio.fantasyspin.TutorialType;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.grasea.grandroid.mvp.UsingPresenter;

import app.presenter.TutorialDialogPresenter;

@UsingPresenter(singleton = false, value = TutorialDialogPresenter.class)
public class TutorialComboDialog extends TutorialBaseDialog<TutorialDialogPresenter> {

    @BindView(R.id.tv_content)
    FSTextView tvContent;
    @BindView(R.id.iv_dlg_close)
    ImageView ivClose;

    /**
     * initViews and onClick read back the keys "INDEX", "EXTRA_INT", "DATA" and "BOOLEAN", so
     * renaming one here means renaming it there too.
     */
    public static TutorialComboDialog newInstance(int index, String note, int tutorial, boolean last) {
        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", index);
        bundle.putInt("EXTRA_INT", tutorial);
        bundle.putString("DATA", note);
        bundle.putBoolean("BOOLEAN", last);
        TutorialComboDialog dialog = new TutorialComboDialog();
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dlg_tutorial_combo, container);
        ButterKnife.bind(this, v);
        getPresenter().onDialogCreateView(getArguments());
        return v;
    }

    @Override
    public void initViews() {
        if (getArguments().getBoolean("BOOLEAN")) {
            ivClose.setImageResource(R.drawable.turotrial_x_button);
        }
        // Text too long for the view is cut at the end with an ellipsis.
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        tvContent.setText(getArguments().getString("DATA"));
    }

    @Override
    @OnClick(R.id.iv_dlg_close)
    public void onClick() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);

        TutorialDialogPresenter pr = getPresenter();
        // The index is saved before the branch, so it is recorded on both the last and the
        // non-last path.
        pr.saveTutorialIndex(getArguments().getInt("INDEX"));

        int index = getArguments().getInt("INDEX");
        boolean last = getArguments().getBoolean("BOOLEAN");
        // The stored int is converted back to a TutorialType for TutorialManager.
        TutorialType tutorial = TutorialType.fromValue(getArguments().getInt("EXTRA_INT"));

        // on the last dialog of a sequence move on or finish, otherwise show the next dialog
        if (last) {
            // Below 9 the presenter advances, otherwise the tutorial ends: index 8 gives nextStep,
            // index 9 gives checkCrewTutorial. This branch does not dismiss the dialog.
            if (index < 9) {
                pr.nextStep();
            } else {
                pr.checkCrewTutorial();
            }
        } else {
            // The next dialog is requested before this one is dismissed, with this fragment passed
            // as the host.
            TutorialManager.INSTANCE.showTutorial(this,tutorial);
            AppLogger.log("show next dialog");
            dialogDismiss();
        }
    }

    @Override
    public boolean runAnimator() {
        return false;
    }
}
