/*
 * Shows the legal partners layout as a presenter-backed dialog. getContentView inflates and binds
 * the layout, then passes the fragment arguments to the presenter. The close icon plays a click
 * sound and then dismisses.
 */
package com.norterio.fantasyspin.dialog.legal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.grasea.grandroid.mvp.UsingPresenter;

import r5.PartnersPresenter;

@UsingPresenter(PartnersPresenter.class)
public class PartnersDialog extends BaseWithPresenterDialogFragment<PartnersPresenter, androidx.viewbinding.ViewBinding> {

    /**
     * Left empty because all view setup happens in getContentView.
     */
    @Override
    public void initViews() {
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.dlg_legal_partners, container);
        ButterKnife.bind(this, contentView);

        // Runs after binding so the presenter gets a dialog whose views already exist.
        // getArguments() is null if no arguments were ever set.
        getPresenter().onDialogCreateView(getArguments());

        return contentView;
    }

    @OnClick(R.id.iv_dlg_close)
    public void onClick() {
        // The sound is started before dismissing, so the click is heard even as the dialog closes.
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }
}
