package com.norterio.fantasyspin.fragment;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchResultsTest {
    static void print(Activity a) {
        System.out.println("== " + a.getClass().getSimpleName());
        if (a instanceof FragmentActivity) for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) System.out.println("  frag " + f);
        for (String t : AppDriver.visibleTexts(a)) System.out.println("   " + t);
    }

    @Test
    public void j13() {
        String uid = AppDriver.storeNewMember("scr" + (System.nanoTime() % 100000));
        JsonObject av = AppDriver.post("/fs/api/get_available_tournaments", "userId", uid, "league", "nba");
        String tid = av.getAsJsonArray("tournaments").get(0).getAsJsonObject().get("_id").getAsString();
        JsonObject spin = AppDriver.post("/fs/api/spin", "userId", uid, "tournamentId", tid);
        System.out.println("SPIN " + spin.get("result") + " " + spin.get("lineupId"));
        JsonObject join = AppDriver.post("/fs/api/join_tournament", "userId", uid, "tournament", tid, "lineup", spin.get("lineupId").getAsString());
        System.out.println("JOIN " + join.get("result") + join.get("message"));
        MainActivity main = AppDriver.startApp(MainActivity.class);
        AppDriver.idleFor(500);
        main.findViewById(R.id.FSHOMEmytourneybtn).performClick();
        Activity my = AppDriver.next(10000);
        AppDriver.idleFor(3000);
        print(my);
    }
}
