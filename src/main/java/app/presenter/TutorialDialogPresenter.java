/*
 * Reports the end of the main or crew tutorial and records tutorial progress. Each finish call
 * runs on an IO thread and delivers its result on the main thread. A true result clears the
 * matching "needs tutorial" flag and sends a tracking event with the user id, name and formatted
 * time. The dialog is dismissed for true, false and error results alike. saveTutorialIndex stores
 * a step index in the crew slot or the main tutorial slot depending on its range.
 */
package app.presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.TutorialManager;
import com.norterio.fantasyspin.TutorialType;
import com.norterio.fantasyspin.common.BaseDialogFragment;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.data.ModelManager;
import com.kochava.base.Tracker;

import java.util.Calendar;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TutorialDialogPresenter extends BaseDialogPresenter<BaseDialogFragment> {
    @Override
    public void onDialogResume() {

    }

    @Override
    public void onDialogPause() {

    }

    @Override
    public void onDialogCreate(Bundle arguments) {

    }

    @Override
    public void onDialogCreateView(Bundle arguments) {
        getContract().initViews();
    }

    @Override
    public void onDialogDestroy() {

    }


    /**
     * The finish request runs on the IO scheduler and its result is handled on the main thread by
     * the two methods below.
     */
    public void checkCrewTutorial() {
        TutorialManager.INSTANCE.finishCrewTutorial()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                this::onCrewTutorialCompleted,
                this::onCrewTutorialError
        );
    }

    /**
     * A false result dismisses without clearing the flag, so the crew tutorial stays marked as
     * needed.
     */
    private void onCrewTutorialCompleted(Boolean result) throws Exception {
        if (result) {
            ModelManager.get().getUserModel().putNeedCrewTutorial(false);
            // One Calendar instance feeds both the custom date string and the event date, so the
            // two carry the same moment.
            Calendar c = Calendar.getInstance();
            Tracker.sendEvent(new Tracker.Event(10)
                    .setUserId(ModelManager.get().getUserModel().getUserId())
                    .setUserName(ModelManager.get().loadUserAccountDetail().getName())
                    .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(c.getTime()))
                    .setDate(c.getTime()));
        }
        getContract().dialogDismiss();
    }

    /**
     * Errors are not reported; the dialog just closes and the flag is left unchanged.
     */
    private void onCrewTutorialError(Throwable throwable) throws Exception {
        getContract().dialogDismiss();
    }

    public void checkTutorial() {
        TutorialManager.INSTANCE.finishTutorial()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                this::onTutorialCompleted,
                this::onTutorialError
        );
    }

    /**
     * Same flow as the crew handler but clears the main tutorial flag.
     */
    private void onTutorialCompleted(Boolean result) throws Exception {
        if (result) {
            ModelManager.get().getUserModel().putNeedTutorial(false);
            Calendar c = Calendar.getInstance();
            Tracker.sendEvent(new Tracker.Event(10)
                    .setUserId(ModelManager.get().getUserModel().getUserId())
                    .setUserName(ModelManager.get().loadUserAccountDetail().getName())
                    .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(c.getTime()))
                    .setDate(c.getTime()));
        }
        getContract().dialogDismiss();
    }

    private void onTutorialError(Throwable throwable) throws Exception {
        getContract().dialogDismiss();
    }

    /**
     * Leaves this tutorial page for the next screen: the page is dismissed (a page that records
     * its step on dismiss does so then), and the next tutorial shows when that screen checks for
     * it.
     */
    public void nextStep() {
        getContract().dialogDismiss();
    }



    /**
     * Any index at or above TYPE_CREW_START's index, and any negative index, goes to the crew slot
     * in ModelManager. Indices from 0 up to one below that index go to the user model's tutorial
     * index, so -1 lands in the crew slot.
     */
    public void saveTutorialIndex(int index) {
        if (index < 0 || index >= TutorialType.TYPE_CREW_START.getIndex()) { // Crew dialog
            ModelManager.get().putCrewTutorialIndex(index);
        } else {
            ModelManager.get().getUserModel().putTutorialIndex(index);
        }
    }
}
