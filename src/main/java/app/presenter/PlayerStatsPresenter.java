/*
 * Prepares a player stats dialog from bundle extras and the team data in ModelManager. It then
 * either fills the view or, after recording the cause to Crashlytics, dismisses it.
 * onDialogCreateView finds the player, the player's team, the opposing team and the medal level.
 * It also stores slotCount, position, extraCode and player, which openPlayerInfo later uses to
 * choose between the over-lock alert and the lock confirmation. Light mode skips the slot extras
 * and takes the level from the player's medal instead of from the bundle.
 */
package app.presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.DialogException;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.PlayerStatsDialog;
import com.norterio.fantasyspin.model.PickedPlayer;
import com.norterio.fantasyspin.model.Team;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PlayerStatsPresenter extends BaseDialogPresenter<PlayerStatsDialog> {

    /**
     * If light mode skips the bundle reads, slotCount stays 6 and position and extraCode stay 0.
     */
    int slotCount = 6, position, extraCode;
    PickedPlayer player;
    boolean lightMode = false;

    @Override
    public void onDialogCreate(Bundle bundle) {

    }

    @Override
    public void onDialogCreateView(Bundle bundle) {

        String league = ModelManager.get().getGameModel().getSelectedLeague();
        String gameName = bundle.getString("DATA4", null);
        lightMode = bundle.getBoolean("LIGHT_MODE", false);

        // In light mode none of the three slot extras are read.
        if (!lightMode) {
            slotCount = bundle.getInt("DATA3");
            position = bundle.getInt("DATA2");
            extraCode = bundle.getInt("EXTRA_INT");
        }
        player = (PickedPlayer) bundle.getSerializable("DATA");

        // The tags [0], [1] and [2] in the recorded exception messages show which check stopped
        // the dialog.
        if (player == null) {

            FirebaseCrashlytics.getInstance().log("Got error on preparing PlayerStatsDialog. league=" + league);

            FirebaseCrashlytics.getInstance().recordException(new DialogException("[0]PlayerStatsDialog did not shown. reason= player is null."));

            getContract().dismissDialog();
            return;
        }

        Team myTeam;
        // The team key is player.getTeam() when that is usable. When the team is null,
        // player.getKey() is used as the key instead.
        if (Utility.isNotEmptyOrNull(player) && Utility.isNotEmptyOrNull(player.getTeam())) {
            myTeam = ModelManager.get().getTeam(league, player.getTeam());
        } else if (Utility.isNotEmptyOrNull(player) && player.getTeam() == null && Utility.isNotEmptyOrNull(player.getKey())) {
            myTeam = ModelManager.get().getTeam(league, player.getKey());
        } else {
            FirebaseCrashlytics.getInstance().log("Got error on preparing PlayerStatsDialog. league=" + league);
            FirebaseCrashlytics.getInstance().log("player is null? " + (player == null));
            if (player != null) {
                FirebaseCrashlytics.getInstance().log("player.getTeam() is null or empty? " + Utility.isNotEmptyOrNull(player.getTeam()));
                FirebaseCrashlytics.getInstance().log(player.toString());
            }
            FirebaseCrashlytics.getInstance().recordException(new DialogException("[1]PlayerStatsDialog did not shown. reason= player or team is null."));

            getContract().dismissDialog();
            return;
        }

        Team theirTeam = null;

        // The opponent is the first team in the next game whose index is not getBelong(). For
        // example, teams [A, B] with belong 0 gives B. With no next game, theirTeam stays null and
        // is passed on as null.
        if (player.getNextGame() != null && player.getNextGame().getTeams() != null) {
            for (int i = 0; i < player.getNextGame().getTeams().size(); i++) {
                if (i != player.getNextGame().getBelong()) {
                    theirTeam = ModelManager.get().getTeam(league, player.getNextGame().getTeams().get(i));
                    break;
                }
            }
        }

        // The lookup can still return null when ModelManager has no team for that key.
        if (myTeam == null) {
            FirebaseCrashlytics.getInstance().log("Got error on preparing PlayerStatsDialog. league=" + league);
            FirebaseCrashlytics.getInstance().log(player.toString());
            FirebaseCrashlytics.getInstance().recordException(new DialogException("[2]PlayerStatsDialog did not shown. reason= myTeam is null."));
            getContract().dialogDismiss();

            AppLogger.info("My Team is null.");
            return;
        }

        Icons.PositionLevel level;

        if (lightMode) {
            // Medal codes map as 1 to Gold, 2 to Silver and 3 to Bronze. Any other value gives
            // None.
            switch (player.getMedal()) {
                case 3:
                    level = Icons.PositionLevel.Bronze;
                    break;
                case 2:
                    level = Icons.PositionLevel.Silver;
                    break;
                case 1:
                    level = Icons.PositionLevel.Gold;
                    break;
                default:
                    level = Icons.PositionLevel.None;
            }
        } else {
            // In full mode the level is read from the "TITLE" extra instead.
            level = (Icons.PositionLevel) bundle.getSerializable("TITLE");
        }

        // The team array always holds the player's own team first and the opponent, possibly null,
        // second.
        getContract().populate(
                ModelManager.get().getGameModel().getSelectedLeague(),
                player,
                new Team[]{myTeam, theirTeam},
                level,
                bundle.getInt("EXTRA_TEXT_COLOR"),
                bundle.getBoolean("BOOLEAN", false),
                bundle.getBoolean("EXTRA_DISABLE_LOCK"),
                extraCode, lightMode, gameName, bundle.getLong("EXTRA_FIRST_START"));
    }

    public void openPlayerInfo() {
        // When position equals slotCount, for example both 6, the over-lock alert is shown with
        // that count. Any other position asks for lock confirmation. In light mode this compares
        // the defaults 0 and 6, so it always confirms.
        if (position == slotCount) {
            getContract().showOverLockAlert(slotCount);
        } else {
            getContract().showConfirmLock(position, extraCode, player);
        }
    }

    @Override
    public void onDialogResume() {

    }

    @Override
    public void onDialogPause() {

    }

    @Override
    public void onDialogDestroy() {

    }
}
