/*
 * Shows a text-only tutorial page whose index and text travel in the fragment arguments. An index
 * of -1 selects the board layout with scrollable text, and any other index uses the standard text
 * layout. Every dismissal, the close click included, saves the index through the presenter before
 * the base class dismisses the dialog.
 */
package com.norterio.fantasyspin.dialog.tutorials;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.grasea.grandroid.mvp.UsingPresenter;

import app.presenter.TutorialDialogPresenter;

@UsingPresenter(singleton = false, value = TutorialDialogPresenter.class)
public class TutorialTextDialog extends TutorialBaseDialog<TutorialDialogPresenter> {
    @BindView(R.id.tv_content)
    FSCompactTextView tvContent;

    public static TutorialTextDialog newInstance(int pageIndex, String data) {
        Bundle args = new Bundle();
        args.putInt("INDEX", pageIndex);
        args.putString("DATA", data);
        TutorialTextDialog fragment = new TutorialTextDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns 0 when INDEX is absent, because Bundle.getInt defaults to 0. The dialog must have
     * arguments, which newInstance always sets.
     */
    public int getIndex() {
        return getArguments().getInt("INDEX");
    }

    @Override
    public void dialogDismiss() {
        // Saving here rather than in onClick records the index on every route that dismisses
        // through this method, not only the close button.
        getPresenter().saveTutorialIndex(getIndex());
        super.dialogDismiss();
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both layout choices go through the same binding class, which is why tvContent is bound
        // as optional there. Example: newInstance(-1, text) inflates dlg_tutorial_text_board,
        // while newInstance(3, text) inflates dlg_tutorial_text.
        View view = inflater.inflate(getArguments() != null && getArguments().getInt("INDEX", 0) == -1 ?
                R.layout.dlg_tutorial_text_board : R.layout.dlg_tutorial_text, container);
        ButterKnife.bind(this, view);
        getPresenter().onDialogCreateView(getArguments());
        return view;
    }
    @Override
    public void initViews() {
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        tvContent.setText(getArguments().getString("DATA"));
        // Only the board page, index -1, gets a scrolling movement method, so long board text can
        // be scrolled. Other pages are left to the end ellipsis.
        if (getArguments().getInt("INDEX", 0) == -1) {
            tvContent.setMovementMethod(new ScrollingMovementMethod());
        }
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
