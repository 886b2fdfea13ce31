/*
 * Lists six settings rows in a recycler and routes each tap by its position. showRows rebuilds the
 * rows from CommonModel, so the On/Off labels follow the stored switches; onRowClicked flips a
 * switch, opens a child dialog or asks to log out. A switch change is saved first, then broadcast
 * as a sticky event, then the rows are redrawn. Child dialogs are tracked in childDialog so only
 * one is shown over this dialog at a time.
 */
package dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.SettingsDialogBinding;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.adapter.SimpleRowRecyclerAdapter;
import com.norterio.fantasyspin.common.BaseDialogFragment;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.AlarmUtils;
import com.norterio.fantasyspin.data.CommonModel;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.LegalDialog;
import com.norterio.fantasyspin.dialog.LinkAccountDialog;
import com.norterio.fantasyspin.dialog.legal.PartnersDialog;
import com.norterio.fantasyspin.event.SettingChangedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The settings opened from the nav bar: music and sound effects, linked accounts, legal,
 * partners and log out. Log out marks the user as no longer logging in and closes the dialog;
 * the home screen hears of the closing and logs out.
 */
public class SettingsDialog extends BaseDialogFragment<SettingsDialogBinding> {

    /**
     * Row positions, in the order the rows are listed.
     */
    static final int ROW_MUSIC = 0, ROW_SOUND = 1, ROW_ACCOUNTS = 2, ROW_LEGAL = 3, ROW_PARTNERS = 4, ROW_LOGOUT = 5;

    /**
     * Starts empty; showRows fills it after the recycler is set up.
     */
    SimpleRowRecyclerAdapter<SimpleRowRecyclerAdapter.SettingItemObject, SimpleRowRecyclerAdapter.SettingViewHolder> adapter;
    /**
     * The child dialog now shown, or null; cleared by its dismiss runnable.
     */
    BaseDialogFragment<?> childDialog;

    public static SettingsDialog newInstance() {
        SettingsDialog dialog = new SettingsDialog();
        // An empty arguments bundle; the dialog reads nothing from it.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvTitle.setText("SETTINGS");
        adapter = new SimpleRowRecyclerAdapter<SimpleRowRecyclerAdapter.SettingItemObject, SimpleRowRecyclerAdapter.SettingViewHolder>(
                requireContext(), new ArrayList<>(), new SimpleRowRecyclerAdapter.SettingItemConfig()) {
            @Override
            public void fillItem(SimpleRowRecyclerAdapter.SettingViewHolder holder, int position, SimpleRowRecyclerAdapter.SettingItemObject item) {
                holder.tvRowName.setText(item.mainText);
                holder.tvRowSub.setText(item.subText);
                // Rows without a sub text, all but the two switches, collapse the second line
                // instead of showing an empty one.
                holder.tvRowSub.setVisibility(item.subText != null ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemClick(SimpleRowRecyclerAdapter.SettingViewHolder holder, int position, SimpleRowRecyclerAdapter.SettingItemObject item) {
                MediaHandler.getInstance().playClick();
                // The position is mapped to an action by the ROW_ constants, so it must match the
                // order in which showRows adds rows.
                onRowClicked(position);
            }
        };
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycler.setAdapter(adapter);
        binding.iconClose.setOnClickListener(v -> {
            MediaHandler.getInstance().playClick();
            dialogDismiss();
        });
        showRows();
    }

    private void showRows() {
        CommonModel commonModel = ModelManager.get().getCommonModel();
        // Clearing first keeps the list at six rows however often this runs.
        adapter.getList().clear();
        adapter.getList().add(new SimpleRowRecyclerAdapter.SettingItemObject("Music", commonModel.getMusicStatus() ? "On" : "Off"));
        adapter.getList().add(new SimpleRowRecyclerAdapter.SettingItemObject("Sound effects", commonModel.getSoundFXStatus() ? "On" : "Off"));
        adapter.getList().add(new SimpleRowRecyclerAdapter.SettingItemObject("Linked accounts", null));
        adapter.getList().add(new SimpleRowRecyclerAdapter.SettingItemObject("Legal", null));
        adapter.getList().add(new SimpleRowRecyclerAdapter.SettingItemObject("Partners", null));
        adapter.getList().add(new SimpleRowRecyclerAdapter.SettingItemObject("Log out", null));
        // The whole list is redrawn since every row is replaced.
        adapter.notifyDataSetChanged();
    }

    void onRowClicked(int position) {
        CommonModel commonModel = ModelManager.get().getCommonModel();
        switch (position) {
            case ROW_MUSIC:
                // Saves the flipped value before the event is posted, so the event carries the new
                // value: music on becomes off, and the row then reads Off.
                commonModel.putMusicStatus(!commonModel.getMusicStatus());
                onSoundSettingChanged(commonModel);
                break;
            case ROW_SOUND:
                commonModel.putSoundFXStatus(!commonModel.getSoundFXStatus());
                onSoundSettingChanged(commonModel);
                break;
            case ROW_ACCOUNTS:
                showChild(LinkAccountDialog.newInstance(), "LinkAccountDialog");
                break;
            case ROW_LEGAL:
                showChild(LegalDialog.newInstance(), "LegalDialog");
                break;
            case ROW_PARTNERS:
                showChild(new PartnersDialog(), "PartnersDialog");
                break;
            case ROW_LOGOUT:
                // Only Yes acts; No has an empty listener and leaves the user logged in with the
                // dialog open.
                AlarmUtils.alert(requireContext(), "Log out of this account?", getString(R.string.btn_yes), (dialog, which) -> {
                    // The logging-in flag is cleared before dismissing, so whatever reacts to this
                    // dialog closing already sees it false.
                    ModelManager.get().getUserModel().putLogining(false);
                    dialogDismiss();
                }, getString(R.string.btn_no), (dialog, which) -> {
                });
                break;
        }
    }

    /**
     * Sticky, so MediaHandler and screens created later read the switches too.
     */
    private void onSoundSettingChanged(CommonModel commonModel) {
        EventBus.getDefault().postSticky(new SettingChangedEvent(commonModel.getMusicStatus(), commonModel.getSoundFXStatus()));
        showRows();
    }

    /**
     * One child dialog at a time; it is shown over this one.
     */
    private void showChild(BaseDialogFragment<?> dialog, String tag) {
        if (childDialog != null) {
            // Closes any child still shown before the new one replaces it.
            childDialog.dialogDismiss();
        }
        childDialog = dialog;
        childDialog.setOnDismissRunnable(() -> childDialog = null);
        // Shown through this dialog's child fragment manager, so the child belongs to this dialog
        // rather than the activity.
        childDialog.show(getChildFragmentManager(), tag);
    }
}
