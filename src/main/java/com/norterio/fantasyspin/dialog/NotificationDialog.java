/*
 * Shows the player's notifications as a list inside a dialog and opens a detail dialog for the
 * entry that is tapped. getContentView binds the views and starts the presenter with the fragment
 * arguments. initViews builds the adapter and button listeners on top of those bound views. The
 * presenter hands lists back through showNotifications, which refills the adapter, flips the
 * ViewSwitcher between the list and the empty view, and enables or greys out the collect-and-clear
 * button. A row tap closes any open detail dialog, picks a new one by the notification's dialog
 * type and keeps it in currentDialog. When that dialog is dismissed, the presenter is told and the
 * field is cleared.
 */
package com.norterio.fantasyspin.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.adapter.NotificationRecyclerAdapter;
import com.norterio.fantasyspin.common.BaseDialogFragment;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.NotificationDialogType;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.AlarmUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.dialog.notifications.AchievementsDialog;
import com.norterio.fantasyspin.dialog.notifications.CollectWinningDialog;
import com.norterio.fantasyspin.dialog.notifications.DailySpinReadyDialog;
import com.norterio.fantasyspin.dialog.notifications.FSNewsDialog;
import com.norterio.fantasyspin.dialog.notifications.LowCurrencyDialog;
import com.norterio.fantasyspin.dialog.notifications.PlayerStatusChangeDialog;
import com.norterio.fantasyspin.dialog.notifications.PromotionDialog;
import com.norterio.fantasyspin.dialog.notifications.PushAndInAppDialog;
import com.norterio.fantasyspin.dialog.notifications.RefoundDialog;
import com.norterio.fantasyspin.dialog.notifications.RewardDialog;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.util.ArrayList;
import java.util.List;

import facebook.FriendJoinedDialog;
import presenter.NotificationPresenter;

@UsingPresenter(singleton = false, value = NotificationPresenter.class)
public class NotificationDialog extends BaseWithPresenterDialogFragment<NotificationPresenter, androidx.viewbinding.ViewBinding> {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.FSNOTclearcollectbtn)
    ImageView ivCollectAndClear;
    @BindView(R.id.switcher)
    ViewSwitcher switcher;

    /**
     * Created in initViews, so it is null until then; showNotifications dereferences it without a
     * check.
     */
    NotificationRecyclerAdapter adapter;
    /**
     * The detail dialog currently on screen, or null. Each row tap dismisses the previous one
     * first, so at most one is tracked at a time.
     */
    BaseDialogFragment currentDialog;

    /**
     * The bundle is empty but is still attached, so getArguments() passed to the presenter in
     * getContentView is not null.
     */
    public static NotificationDialog newInstance() {
        Bundle args = new Bundle();
        NotificationDialog fragment = new NotificationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resetting the field makes a second call do nothing instead of dismissing the same dialog
     * twice.
     */
    public void dismissCurrentDialog() {
        if (currentDialog != null) {
            currentDialog.dialogDismiss();
            currentDialog = null;
        }
    }

    // The alert's button needs no extra action.
    private static void onAlertOkClicked(DialogInterface dialogInterface, int i) {
    }

    /**
     * Null or empty messages are dropped, so no blank alert is shown.
     */
    public void showAlert(String message) {
        if (Utility.isNotEmptyOrNull(message))
            AlarmUtils.alert(getActivity(), message, NotificationDialog::onAlertOkClicked);
    }

    /**
     * Rebuilds the list from scratch on every call rather than merging with the rows already
     * shown.
     */
    public void showNotifications(List<APINotification> notifications) {
        adapter.getList().clear();
        for (APINotification notification : notifications) {
            // Only non-negative dialog types become rows; for notifications with dialog values 2,
            // -1 and 0, two rows are shown.
            if (notification.getDialog() >= 0)
                adapter.getList().add(new NotificationRecyclerAdapter.ItemObject(notification));
        }
        adapter.notifyDataSetChanged();
        // The ViewSwitcher holds the list and the empty view; getNextView is whichever of the two
        // is hidden, so it is checked before showNext to avoid flipping to the wrong side.
        if (!adapter.getList().isEmpty()) {
            ivCollectAndClear.setImageResource(R.drawable.button_clear_collect);
            ivCollectAndClear.setEnabled(true);
            // If the hidden view is the recycler, the empty view is showing, so one showNext
            // brings the list in; if the list already shows, nothing flips.
            if (switcher.getNextView().getId() == R.id.recycler) {
                ivCollectAndClear.setImageResource(R.drawable.button_clear_collect);
                switcher.showNext();
            }
        } else {
            // Mirror case: the empty view is hidden behind the list, so it is brought forward and
            // the button is disabled because there is nothing to clear.
            if (R.id.tv_empty == switcher.getNextView().getId()) {
                ivCollectAndClear.setImageResource(R.drawable.button_clear_collect_inactive);
                ivCollectAndClear.setEnabled(false);
                switcher.showNext();
            }
        }
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dlg_notification, container);
        // Views are bound before the presenter starts, so the bound fields are already set if the
        // presenter calls back into this dialog.
        ButterKnife.bind(this, root);
        getPresenter().onDialogCreateView(getArguments());
        return root;
    }

    @Override
    public void initViews() {
        // An anonymous adapter subclass, so row taps can reach this fragment's presenter and
        // currentDialog directly.
        adapter = new NotificationRecyclerAdapter(new ArrayList<>(),
                new NotificationRecyclerAdapter.SimpleItemConfig()) {
            @Override
            public void onItemClick(ViewHolder holder, int position, ItemObject item) {
                MediaHandler.getInstance().play(MediaHandler.Sound.Click);
                // The open detail dialog is closed first, so opening a new one never leaves two
                // stacked.
                dismissCurrentDialog();
                // One runnable is shared by every case below, so each detail dialog reports its
                // dismissal the same way.
                final Runnable runnable = () -> onDismissed();
                // Types with no matching case open nothing, and currentDialog stays null after
                // dismissCurrentDialog above.
                switch (item.getDataObject().getDialog()) {
                    case NotificationDialogType.InjuryChange:
                        currentDialog = PlayerStatusChangeDialog.newInstance(item.getDataObject());
                        currentDialog.setOnDismissRunnable(runnable);
                        currentDialog.show(getFragmentManager(), "PlayerStatusChangeDialog");
                        break;
                    case NotificationDialogType.Winning:
                        currentDialog = CollectWinningDialog.newInstance(item.getDataObject());
                        currentDialog.setOnDismissRunnable(runnable);
                        currentDialog.show(getFragmentManager(), "CollectWinningDialog");
                        break;
                    case NotificationDialogType.Achievement:
                        currentDialog = AchievementsDialog.newInstance(item.getDataObject());
                        currentDialog.setOnDismissRunnable(runnable);
                        currentDialog.show(getFragmentManager(), "AchievementsDialog");
                        break;
                    case NotificationDialogType.Promotion:
                        currentDialog = PromotionDialog.newInstance(item.getDataObject());
                        currentDialog.setOnDismissRunnable(runnable);
                        currentDialog.show(getFragmentManager(), "PromotionDialog");
                        break;
                    case NotificationDialogType.DailySpinAvailable:
                        currentDialog = DailySpinReadyDialog.newInstance(item.getDataObject());
                        currentDialog.setOnDismissRunnable(runnable);
                        currentDialog.show(getFragmentManager(), "DailySpinReadyDialog");
                        break;
                    case NotificationDialogType.LowOnGoldChip:
                        currentDialog = LowCurrencyDialog.newInstance(item.getDataObject());
                        currentDialog.setOnDismissRunnable(runnable);
                        currentDialog.show(getFragmentManager(), "LowCurrencyDialog");
                    break;
                    case NotificationDialogType.MemberReminder:
                        // This type ignores the notification's data and always opens the same
                        // membership dialog.
                        currentDialog = BecomeMemberDialog.newInstance();
                        currentDialog.setOnDismissRunnable(runnable);
                        currentDialog.show(getFragmentManager(), "BecomeMemberDialog");
                        break;
                    case NotificationDialogType.News:
                        currentDialog = FSNewsDialog.newInstance(item.getDataObject());
                        currentDialog.setOnDismissRunnable(runnable);
                        currentDialog.show(getFragmentManager(), "FSNewsDialog");
                        break;
                    case NotificationDialogType.Reward:
                        currentDialog = RewardDialog.newInstance(item.getDataObject());
                        currentDialog.setOnDismissRunnable(runnable);
                        currentDialog.show(getFragmentManager(), "RewardDialog");
                        break;
                    case NotificationDialogType.Refund:
                        currentDialog = RefoundDialog.newInstance(item.getDataObject());
                        currentDialog.setOnDismissRunnable(runnable);
                        currentDialog.show(getFragmentManager(), "PushAndInAppDialog");
                        break;
                    case NotificationDialogType.Info:
                        currentDialog = PushAndInAppDialog.newInstance(item.getDataObject());
                        currentDialog.setOnDismissRunnable(runnable);
                        currentDialog.show(getFragmentManager(), "PushAndInAppDialog");
                        break;
                    case NotificationDialogType.FacebookFriendJoined:
                        currentDialog = FriendJoinedDialog.Companion.newInstance(item.getDataObject());
                        currentDialog.setOnDismissRunnable(runnable);
                        currentDialog.show(getFragmentManager(), "FacebookFriendJoinedDialog");
                        break;
                }
            }

            // Tells the presenter a detail dialog closed and forgets it, so a later
            // dismissCurrentDialog does not touch a dialog that is already gone.
            private void onDismissed() {
                getPresenter().onNotificationDismissed();
                currentDialog = null;
            }
        };
        // A LinearLayoutManager built this way lays rows out vertically.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        ivCollectAndClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaHandler.getInstance().play(MediaHandler.Sound.Click);
                // The dialog changes no rows itself here; the list only changes when
                // showNotifications is called again.
                getPresenter().clearAll();
            }
        });

    }


    @OnClick(R.id.FSNOTclosebtn)
    public void onClick() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's contract with this dialog, so the presenter no longer refers to
        // the destroyed fragment.
        getPresenter().setContract(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this dialog to Firebase Analytics as the "Notification" screen each time it
        // comes to the foreground.
        FirebaseAnalytics.getInstance(FantasySpinApplication.getAppContext()).setCurrentScreen(getActivity(), "Notification", "Notification");
    }
}
