/*
 * Shows one crew's details and members in a dialog whose logic lives in CrewInfoPresenter.
 * getContentView hands the arguments to the presenter, which then calls back into showCrew,
 * showMembers, setRemoveEnabled, applySettings, showAlert and the show*Dialog methods. Search text
 * and the invite, close and delete-or-leave clicks go to the presenter, and results of the child
 * confirmation dialogs return through onActivityResult, where the request code picks
 * remove-member, delete-crew or leave-crew. activeDialog keeps at most one child confirmation open
 * at a time, and removeEnabled decides whether the delete button deletes the crew or leaves it.
 */
package com.norterio.fantasyspin.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import presenter.CrewInfoPresenter;

import butterknife.OnClick;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.adapter.NewCrewMemberRecyclerAdapter;
import com.norterio.fantasyspin.common.BaseActivity;
import com.norterio.fantasyspin.common.BaseDialogFragment;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.AlarmUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.ColorfulDividerItemDecoration;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.Crew;
import com.norterio.fantasyspin.model.Member;
import com.grasea.grandroid.mvp.UsingPresenter;

import app.fragments.FragmentScreen;

import app.ui.binding.CrewInfoDialogBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

@UsingPresenter(value = CrewInfoPresenter.class, singleton = false)
public class CrewInfoDialog extends BaseWithPresenterDialogFragment<CrewInfoPresenter, CrewInfoDialogBinding> {


    private NewCrewMemberRecyclerAdapter memberAdapter;

    /**
     * Created in getContentView, then disposed and nulled in onDestroy.
     */
    private CompositeDisposable disposables;

    /**
     * Holds the confirmation dialog currently open from this dialog, or null. Each show*Dialog
     * method sets it, and the dismiss callback it registers clears it.
     */
    private BaseDialogFragment activeDialog;

    /**
     * When true, the delete button requests deleting the crew and member rows show remove buttons;
     * when false, the button requests leaving the crew. Set by setRemoveEnabled and read back from
     * the adapter in applySettings.
     */
    private boolean removeEnabled = true;

    private void searchMembers(String key) throws Exception {
        getPresenter().searchMembers(key);
    }

    private void clearSearch(View v) {
        // Clearing the field emits a text change, so after the debounce the presenter searches
        // again with an empty key.
        binding.inputSecond.setText("");
    }

    private void onReloadClick(View v) {
        getPresenter().inviteMembers();
    }

    private void onCloseClick(View v) {
        onClickClose();
    }

    private void clearDeleteDialog() {
        activeDialog = null;
    }

    private void clearLeaveDialog() {
        activeDialog = null;
    }

    private void clearRemoveDialog() {
        activeDialog = null;
    }

    private void showAdminDialog(final Crew crew, View v) {
        // Passes this dialog's own target fragment to the admin dialog, not this dialog.
        CrewAdminDialog.Companion.newInstance(crew, getTargetFragment())
                .show(getFragmentManager(), "CrewAdminDialog");
    }

    /**
     * Stores the target with request code 3310, which reportResult later uses. The crew id goes
     * under "DATA" and the delay flag under "BOOLEAN" for the presenter to read in
     * onDialogCreateView.
     */
    public static CrewInfoDialog newInstance(String crewId, boolean delayShow, Fragment target) {
        Bundle args = new Bundle();
        CrewInfoDialog dialog = new CrewInfoDialog();
        dialog.setTargetFragment(target, 3310);
        args.putString("DATA", crewId);
        args.putBoolean("BOOLEAN", delayShow);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * A null list empties the rows but leaves the member count text unchanged. Otherwise the count
     * is set to the list size and the rows are rebuilt with one ItemObject per member, so three
     * members give the count "3" and three rows.
     */
    public void showMembers(List<Member> members) {
        if (members == null) {
            memberAdapter.getList().clear();
            memberAdapter.notifyDataSetChanged();
            return;
        }

        binding.memberCountText.setText(String.valueOf(members.size()));

        memberAdapter.getList().clear();
        for (Member member : members) {
            memberAdapter.getList().add(new NewCrewMemberRecyclerAdapter.ItemObject(member));
        }

        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.getContentView(inflater, container, savedInstanceState);

        // disposables is created before the presenter receives the arguments through
        // onDialogCreateView.
        disposables = new CompositeDisposable();
        getPresenter().onDialogCreateView(getArguments());
        return view;
    }

    /**
     * Ignores both parameters. When attached to an activity, it switches to the friends screen
     * through FragmentSwitchActivity with an empty argument bundle.
     */
    public void openFriends(String from, String operation) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).changeActivity(FragmentSwitchActivity.class, FragmentSwitchActivity.buildArguments(FragmentScreen.Friends, new Bundle()));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews() {
        memberAdapter = new NewCrewMemberRecyclerAdapter(getContext(), new ArrayList<>(), new NewCrewMemberRecyclerAdapter.SimpleItemConfig()) {
            @Override
            public void onRemoveClick(@NotNull ViewHolder holder, int position, @NotNull ItemObject item) {
                // Runs the adapter's own remove handling first, then asks the presenter to remove
                // the row's underlying member.
                super.onRemoveClick(holder, position, item);
                getPresenter().removeMember(item.getDataObject());
            }

            @Override
            public void onItemClick(ViewHolder holder, int position, ItemObject item) {
                // Item taps only play the click sound.
                MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            }
        };

        // textChanges emits the current text on subscription and after each edit. debounce waits
        // until typing has paused for 300 ms, so typing "abc" quickly triggers one search for
        // "abc" rather than three. Errors go to AppLogger.
        RxTextView.textChanges(binding.inputSecond).debounce(300, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((s -> searchMembers(s)), AppLogger::logError);

        memberAdapter.setUserId(ModelManager.get().getUserId());

        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(memberAdapter);
        binding.recycler.addItemDecoration(new ColorfulDividerItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_8), 0));

        binding.deleteIcon.setOnClickListener(v -> clearSearch(v));

        binding.inviteButton.setOnClickListener(v -> onReloadClick(v));

        binding.closeIcon.setOnClickListener(v -> onCloseClick(v));

        binding.deleteButton.setOnClickListener(v -> onViewClicked());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only RESULT_OK. Code 3311 reads the Member from the "DATA" extra and asks to
        // confirm its removal by id, 3312 deletes the crew and 3313 leaves it. Each branch logs an
        // exception instead of throwing, which covers a null intent or missing extra on 3311.
        if (resultCode == Activity.RESULT_OK) {
            Member member;
            switch (requestCode) {
                case 3311:
                    try {
                        member = (Member) data.getExtras().getSerializable("DATA");
                        getPresenter().confirmRemoveMember(member.getId());
                    } catch (Exception e) {
                        AppLogger.logError(e);
                    }
                    break;
                case 3312:
                    try {
                        getPresenter().deleteCrew();
                    } catch (Exception e) {
                        AppLogger.logError(e);
                    }
                    break;
                case 3313:
                    try {
                        getPresenter().leaveCrew();
                    } catch (Exception e) {
                        AppLogger.logError(e);
                    }
                    break;
                default:
            }
        }

    }

    /**
     * Plays the click sound, then closes through the base class's dialogDismiss.
     */
    public void onClickClose() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check and the reset to null make this step a no-op when getContentView never
        // ran or the container is already gone.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.btnDelete)
    public void onViewClicked() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);

        if (removeEnabled) {
            getPresenter().requestDeleteCrew();
        } else {
            getPresenter().requestLeaveCrew();
        }
    }

    public void reportResult() {
        // Reports success to the target fragment, using request code 3310 from newInstance and no
        // data.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
    }

    public void showAlert(String message) {
        // Drops empty or null messages without showing an alert.
        if (Utility.isNotEmptyOrNull(message)) {
            AlarmUtils.alert(getActivity(), message, R.string.btn_ok);
        }
    }

    /**
     * Does nothing when there is no fragment manager. If a confirmation is already open, this call
     * only dismisses it and returns without opening the delete dialog; a later call opens it once
     * clearDeleteDialog has reset activeDialog.
     */
    public void showDeleteDialog(final Crew crew) {
        if (getFragmentManager() == null)
            return;

        if (activeDialog != null) {
            activeDialog.dialogDismiss();
            return;
        }

        activeDialog = DeleteCrewDialog.Companion.newInstance(crew.getName(), crew.getId(), this);
        activeDialog.setOnDismissRunnable(this::clearDeleteDialog);
        activeDialog.show(getFragmentManager(), "Delete");
    }

    /**
     * Follows the same single-dialog rule as showDeleteDialog, for leaving the crew.
     */
    public void showLeaveDialog(final Crew crew) {
        if (getFragmentManager() == null)
            return;

        if (activeDialog != null) {
            activeDialog.dialogDismiss();
            return;
        }

        activeDialog = LeaveCrewDialog.Companion.newInstance(crew.getName(), crew.getId(), this);
        activeDialog.setOnDismissRunnable(this::clearLeaveDialog);
        activeDialog.show(getFragmentManager(), "Leave");
    }

    /**
     * Follows the same single-dialog rule, and also passes the member to the remove confirmation
     * dialog.
     */
    public void showRemoveMemberDialog(final Crew crew, final Member member) {
        if (getFragmentManager() == null)
            return;

        if (activeDialog != null) {
            activeDialog.dialogDismiss();
            return;
        }

        activeDialog = RemoveMemberConfirmDialog.Companion.newInstance(crew.getName(), crew.getId(), member, this, null);
        activeDialog.setOnDismissRunnable(this::clearRemoveDialog);
        activeDialog.show(getFragmentManager(), "RemoveMemberConfirmDialog");
    }

    /**
     * Disabling relabels the delete button to leave the crew, and enabling does not restore the
     * label. The admin button is hidden with INVISIBLE, so it keeps its space in the layout.
     */
    public void setRemoveEnabled(boolean enable) {
        removeEnabled = enable;
        memberAdapter.setEnableRemoveButton(enable);
        memberAdapter.notifyDataSetChanged();
        if (!enable) {
            binding.deleteButton.setText(R.string.btn_leave_this_crew);
        }

        binding.button.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * delayShow and isDelete are unboxed, so neither may be null. Members are listed only when
     * isDelete is false. When delayShow is true, the presenter is asked to refresh the crew and is
     * passed isDelete.
     */
    public void showCrew(Crew crew, Boolean delayShow, Boolean isDelete) {
        binding.crewNameText.setText(crew.getName());
        // Formats the creation time with Utility.PREMIER_DATE_FORMAT and prefixes it with "Created
        // ".
        binding.createTimeText.setText("Created " + Utility.PREMIER_DATE_FORMAT.format(crew.getCt()));
        if (!isDelete) {
            showMembers(crew.members);
        }
        binding.button.setOnClickListener(v -> {
            showAdminDialog(crew, v);
        });
        if (delayShow) {
            getPresenter().refreshCrew(crew, isDelete);
        }
    }

    public void applySettings(Crew.Settings settings) {
        // removeEnabled is read back from the adapter, so it reflects the last setRemoveEnabled
        // call. Only when removal is off does allowAddMember decide whether the invite button
        // shows or is removed from the layout; when removal is on, the invite button is left as it
        // is.
        removeEnabled = memberAdapter.getEnableRemoveButton();

        if (!removeEnabled) {
            if (settings.allowAddMember) {
                binding.inviteButton.setVisibility(View.VISIBLE);
            } else {
                binding.inviteButton.setVisibility(View.GONE);
            }
        }
    }

}
