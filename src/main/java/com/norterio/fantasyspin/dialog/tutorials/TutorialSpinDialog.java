/*
 * Shows one page of the spin tutorial: newInstance stores the page index and text in the fragment
 * arguments, and every later step reads them back from there. getContentView inflates the layout,
 * binds the views and passes the same arguments to the presenter. initViews then picks the icon
 * for the index and sets the text. A close click records the index through the presenter and then
 * either opens the next spin tutorial step or, on the last page, hands over to the presenter's
 * tutorial check.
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
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.TutorialManager;
import com.norterio.fantasyspin.TutorialType;
import com.grasea.grandroid.mvp.UsingPresenter;

import app.presenter.TutorialDialogPresenter;

@UsingPresenter(singleton = false, value = TutorialDialogPresenter.class)
public class TutorialSpinDialog extends TutorialBaseDialog<TutorialDialogPresenter> {
    @BindView(R.id.iv_dlg_close)
    ImageView ivClose;
    @BindView(R.id.tv_content)
    FSTextView tvContent;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    /**
     * Keeping the values in the argument Bundle rather than in fields lets the fragment framework
     * restore them when the dialog is recreated.
     */
    public static TutorialSpinDialog newInstance(int pageIndex, String data) {
        Bundle args = new Bundle();
        args.putInt("INDEX", pageIndex);
        args.putString("DATA", data);
        TutorialSpinDialog fragment = new TutorialSpinDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_tutorial_spin, container);
        ButterKnife.bind(this, view);
        getPresenter().onDialogCreateView(getArguments());
        return view;
    }
    @Override
    public void initViews() {
        // Only indexes 5, 6 and 7 change the icon, so any other index keeps whatever the layout
        // declares. Only page 7 also replaces the close button image.
        switch (getArguments().getInt("INDEX")){
            case 5:
                ivIcon.setImageResource(R.drawable.turotrial_scores);
                break;
            case 6:
                ivIcon.setImageResource(R.drawable.turotrial_chip);
                break;
            case 7:
                ivIcon.setImageResource(R.drawable.turotrial_lock_and_gold);
                ivClose.setImageResource(R.drawable.turotrial_x_button);
                break;
        }

        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        tvContent.setText(getArguments().getString("DATA"));
    }

    @Override
    @OnClick(R.id.iv_dlg_close)
    public void onClick() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        // The index is saved before branching, so the step counts as seen whichever case follows.
        getPresenter().saveTutorialIndex(getArguments().getInt("INDEX"));
        // For 5 and 6 the next tutorial type is requested before this dialog is dismissed. For 7
        // this dialog is not dismissed here and only checkTutorial runs. Any other index saves and
        // plays the sound but does nothing more.
        switch (getArguments().getInt("INDEX")) {
            case 5:
                TutorialManager.INSTANCE.showTutorial(this, TutorialType.TYPE_REGULAR_SPIN_2);
                AppLogger.i("show next dialog");
                dialogDismiss();
                break;
            case 6:
                TutorialManager.INSTANCE.showTutorial(this, TutorialType.TYPE_REGULAR_SPIN_3);
                AppLogger.i("show next dialog");
                dialogDismiss();
                break;
            case 7:
                getPresenter().checkTutorial();
                break;
        }
    }

    @Override
    public boolean runAnimator() {
        return false;
    }
}
