package com.norterio.fantasyspin.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.SocialScreens;
import com.norterio.fantasyspin.activitys.CrewDashboardActivity;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.data.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Crews from home's crews button: one created, a member removed, the crew deleted. */
@RunWith(RobolectricTestRunner.class)
public class YourCrewsFragmentTest {

    private static JsonArray crewsOf(String userId) {
        return AppDriver.post("/fs/api/get_user_crews", "userId", userId).getAsJsonArray("crews");
    }

    private static JsonArray membersOf(String crewId) {
        return AppDriver.post("/fs/api/get_crew_members", "crewId", crewId).getAsJsonObject("crew").getAsJsonArray("members");
    }

    private static Activity openYourCrews() {
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        main.findViewById(R.id.FSFCcrews).performClick();
        Activity crews = AppDriver.next(20000);
        assertTrue(SocialScreens.shown(crews) instanceof YourCrewsFragment);
        return crews;
    }

    @Test
    public void aCrewCreatedListsItsOwnerAsMember() {
        String me = AppDriver.storeNewMember("founder" + System.nanoTime());
        String name = "Crew " + (System.nanoTime() % 100000);
        Activity crews = openYourCrews();
        crews.findViewById(R.id.FSYCnewcrew).performClick();
        Activity create = AppDriver.next(20000);
        assertTrue(SocialScreens.shown(create) instanceof CreateCrewFragment);
        ((EditText) create.findViewById(R.id.et2)).setText(name);
        create.findViewById(R.id.btnContinue).performClick();
        Activity dashboard = AppDriver.next(20000);
        assertTrue(dashboard instanceof CrewDashboardActivity);
        SocialScreens.rowWith(dashboard.getWindow().getDecorView(), name);

        JsonObject crew = crewsOf(me).get(0).getAsJsonObject();
        assertTrue(name.equals(crew.get("name").getAsString()));
        assertTrue(SocialScreens.holds(membersOf(crew.get("_id").getAsString()), "id", me));
    }

    @Test
    public void theOwnerRemovesAMemberThenDeletesTheCrew() {
        String mateName = "mate" + System.nanoTime();
        String mate = AppDriver.storeNewMember(mateName);
        String me = AppDriver.storeNewMember("owner" + System.nanoTime());
        String crewName = "Crew " + (System.nanoTime() % 100000);
        String crewId = AppDriver.post("/fs/api/create_crew", "userId", me, "name", crewName)
                .getAsJsonObject("crew").get("_id").getAsString();
        AppDriver.post("/fs/api/invite_member", "crewId", crewId, "userId", me, "invitee", mate);
        AppDriver.post("/fs/api/accept_crew_invitation", "crewId", crewId, "userId", mate);

        Activity crews = openYourCrews();
        SocialScreens.rowWith(crews.getWindow().getDecorView(), crewName).performClick();
        Activity dashboard = AppDriver.next(20000);
        assertTrue(SocialScreens.shown(dashboard) instanceof CrewDashboardFragment);
        dashboard.findViewById(R.id.btnCrewDetail).performClick();
        View mateRow = SocialScreens.rowWith(null, mateName);
        mateRow.findViewById(R.id.tvRemove).performClick();
        SocialScreens.inDialog(R.id.btnYes).performClick();
        AppDriver.waitFor(() -> !SocialScreens.holds(membersOf(crewId), "id", mate), 20000);

        // The crew info's delete button asks, then the crew is gone and its dashboard closes.
        SocialScreens.inDialog(R.id.btnDelete).performClick();
        SocialScreens.inDialog(R.id.tvContent);
        SocialScreens.inDialog(R.id.btnYes).performClick();
        AppDriver.waitFor(dashboard::isFinishing, 20000);
        assertFalse(SocialScreens.holds(crewsOf(me), "_id", crewId));
    }
}
