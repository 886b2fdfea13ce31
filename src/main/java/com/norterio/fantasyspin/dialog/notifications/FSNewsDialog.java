/*
 * Shows a news notification with a title, subtitle, scrollable message and an OK button. The
 * arguments are built directly, and getContentView keeps the Unbinder returned by ButterKnife and
 * then passes the arguments to the presenter. populateViews fills the texts and attaches the OK
 * listener, which forwards to the presenter. The close icon and notification dismissal only close
 * the dialog, and onDestroyView releases the bindings through the stored Unbinder.
 */
package com.norterio.fantasyspin.dialog.notifications;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.grasea.grandroid.mvp.UsingPresenter;

import r5.FSNewsPresenter;

@UsingPresenter(FSNewsPresenter.class)
public class FSNewsDialog extends BaseNotificationDialog<FSNewsPresenter> {

    /**
     * Holds the Unbinder from ButterKnife.bind so onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    FSTextView tvTitle;
    @BindView(R.id.iv_wifi_icon)
    ImageView ivWifiIcon;
    @BindView(R.id.iv_fs_news)
    ImageView ivFsNews;
    @BindView(R.id.tv_sub_title)
    FSTextView tvSubTitle;
    @BindView(R.id.tv_message)
    FSTextView tvMessage;
    @BindView(R.id.btn_ok)
    FSTextView btnOk;

    public FSNewsDialog() {
    }

    public static FSNewsDialog newInstance(APINotification notification) {
        // The notification is stored under "DATA" here instead of through the base class helper.
        Bundle args = new Bundle();
        args.putSerializable("DATA", notification);

        FSNewsDialog frag = new FSNewsDialog();
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onNotificationDismissed(APINotification notification) {
        // Only dismisses; the base handler is not called.
        dialogDismiss();
    }

    public void populateViews(APINotification notification) {
        // The title is set only when both the view and the banner are present. Without a banner it
        // keeps its layout text.
        if (this.tvTitle != null && notification.getBanner() != null) {
            this.tvTitle.setText(notification.getBanner().toUpperCase());
        }
        this.tvSubTitle.setText(notification.getHeader());
        this.tvMessage.setText(notification.getMessage());
        // Lets a long message scroll inside its text view.
        this.tvMessage.setMovementMethod(new ScrollingMovementMethod());
        // The OK click is wired here, not through a binding annotation, so the button does nothing
        // until populateViews has run.
        this.btnOk.setOnClickListener(v -> onOkClicked(v));
	}

	@Override
	public View getContentView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View contentView = inflater.inflate(
				R.layout.dlg_notification_content_8, container);
		// The Unbinder is stored for the teardown in onDestroyView.
		this.unbinder = ButterKnife.bind(this, contentView);
		getPresenter().onDialogCreateView(getArguments());
		return contentView;
	}

	private void onOkClicked(View view) {
		getPresenter().onOkClicked();
	}

	@OnClick(R.id.iv_dlg_close)
	public void onClick() {
		// No click sound is played here.
		dialogDismiss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs after the base teardown and nulls every bound field, so the views must not be
		// touched afterwards.
		this.unbinder.unbind();
	}
}
