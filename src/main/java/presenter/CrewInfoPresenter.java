/*
 * Drives the crew info dialog from a getCrewMembers request and the replies to it. The loaded crew
 * is kept in crew, and search, remove, delete and leave prompts work from it, so before the first
 * reply those do nothing. Removing a member and leaving both go through leaveCrew, told apart by
 * leaving; a removal reloads the members, while leaving or deleting ends in onCrewGone, which
 * reports to the target and closes.
 */
package presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.CrewInfoDialog;
import com.norterio.fantasyspin.model.Crew;
import com.norterio.fantasyspin.model.Member;
import com.norterio.fantasyspin.model.response.CrewMembersResponse;
import com.norterio.fantasyspin.model.response.DefaultResult;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the crew info dialog: the crew (id under DATA) and its members, searched by name.
 * The owner can remove members and delete the crew; any other member can leave it.
 */
public class CrewInfoPresenter extends BaseDialogPresenter<CrewInfoDialog> {
    private API api;
    /**
     * Null until the first successful getCrewMembers reply.
     */
    private Crew crew;
    /**
     * The id from the arguments; delete, leave and member removal use it rather than crew.
     */
    private String crewId;
    /**
     * Passed to showCrew; true only for the first load when the BOOLEAN argument asks for it.
     */
    private boolean delayShow;
    /**
     * leave_crew serves both leaving and removing a member; true while this user is leaving.
     */
    private boolean leaving;

    @Override
    public void onDialogCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onDialogCreateView(Bundle arguments) {
        api = RemoteProxy.reflect(API.class, this);
        crewId = arguments == null ? null : arguments.getString("DATA");
        delayShow = arguments != null && arguments.getBoolean("BOOLEAN");
        getContract().initViews();
        api.getCrewMembers(crewId);
    }

    @Callback("getCrewMembers")
    public void onCrewMembersResponse(CrewMembersResponse response) {
        if (getContract() == null) return;
        if (response == null || !response.isSuccess() || response.getCrew() == null) {
            getContract().showAlert(response == null ? null : response.getMessage());
            return;
        }
        crew = response.getCrew();
        // Only the crew owner gets the remove controls.
        getContract().setRemoveEnabled(ModelManager.get().getUserId().equals(crew.getOwnerId()));
        getContract().applySettings(crew.getSettings());
        getContract().showCrew(crew, delayShow, false);
    }

    /**
     * Loads the crew again; the reload shows without asking for another.
     */
    public void refreshCrew(Crew crew, boolean isDelete) {
        delayShow = false;
        // Reloads by the given crew's id; the reply arrives in onCrewMembersResponse like the
        // first load.
        api.getCrewMembers(crew.getId());
    }

    /**
     * Shows the members whose name holds the key, ignoring case; an empty key shows them all.
     */
    public void searchMembers(String key) {
        // Works on the members already loaded; no request is sent.
        if (crew == null || crew.getMembers() == null) return;
        List<Member> found = new ArrayList<>();
        for (Member member : crew.getMembers()) {
            // Both sides are lower-cased, so key "an" matches both "Anna" and "Dan".
            if (member.getName().toLowerCase().contains(key.toLowerCase())) {
                found.add(member);
            }
        }
        getContract().showMembers(found);
    }

    public void inviteMembers() {
        getContract().openFriends("crew_info", "invite");
    }

    public void removeMember(Member member) {
        if (crew != null) {
            // Only opens the confirmation; the removal itself is sent by confirmRemoveMember.
            getContract().showRemoveMemberDialog(crew, member);
        }
    }

    public void confirmRemoveMember(String memberId) {
        // Marked as a removal so the leaveCrew reply reloads the members instead of closing the
        // dialog.
        leaving = false;
        api.leaveCrew(crewId, memberId);
    }

    public void requestDeleteCrew() {
        if (crew != null) {
            getContract().showDeleteDialog(crew);
        }
    }

    public void requestLeaveCrew() {
        if (crew != null) {
            getContract().showLeaveDialog(crew);
        }
    }

    public void deleteCrew() {
        api.deleteCrew(crewId);
    }

    public void leaveCrew() {
        // Marked as leaving so the reply is handled as the crew being gone.
        leaving = true;
        api.leaveCrew(crewId, ModelManager.get().getUserId());
    }

    @Callback("deleteCrew")
    public void onDeleteCrewResponse(DefaultResult result) {
        onCrewGone(result);
    }

    @Callback("leaveCrew")
    public void onLeaveCrewResponse(DefaultResult result) {
        if (leaving) {
            onCrewGone(result);
        } else if (getContract() != null) {
            if (result != null && result.isSuccess()) {
                // After a removal the members are loaded again so the list drops the removed one.
                api.getCrewMembers(crewId);
            } else {
                getContract().showAlert(result == null ? null : result.getMessage());
            }
        }
    }

    /**
     * The crew is deleted or left: the dialog tells its target and closes.
     */
    private void onCrewGone(DefaultResult result) {
        if (getContract() == null) return;
        if (result != null && result.isSuccess()) {
            // The target is told before the dialog closes.
            getContract().reportResult();
            getContract().dialogDismiss();
        } else {
            getContract().showAlert(result == null ? null : result.getMessage());
        }
    }

    @RequestFail
    @Override
    public void onRequestFailed(String method, Throwable error) {
        // Any failed request, load or action alike, lands here.
        AppLogger.error(error);
        if (getContract() != null) {
            getContract().networkNotFound();
        }
    }

    @Override
    public void onDialogPause() {
    }

    @Override
    public void onDialogResume() {
    }

    @Override
    public void onDialogDestroy() {
    }
}
