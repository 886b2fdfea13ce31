package com.norterio.fantasyspin.scratchmisc;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.dialog.LastGameInfoDialog;
import com.norterio.fantasyspin.dialog.QuickPickTournamentEnteredDialog;
import com.norterio.fantasyspin.swingjuice.SwingJuiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialogs.GameInfoDialog;
import app.dialogs.LeaguesDialog;
import app.fragments.FragmentScreen;

@RunWith(RobolectricTestRunner.class)
public class MiscScratchCheck {
    void show(FragmentSwitchActivity<?> a, DialogFragment d, Bundle args) {
        try {
            d.setArguments(args);
            d.show(a.getSupportFragmentManager(), "x" + d.getClass().getSimpleName());
            AppDriver.idleFor(1500);
            System.out.println("MISC shown " + d.getClass().getSimpleName() + " added=" + d.isAdded() + " texts=" + AppDriver.visibleTexts(a).size());
            if (d.getDialog() != null) System.out.println("MISC   " + com.norterio.fantasyspin.AppDriverTexts.texts(d.getDialog().getWindow().getDecorView()));
        } catch (Throwable t) {
            System.out.println("MISC fail " + d.getClass().getSimpleName());
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void dialogs() {
        AppDriver.storeUser("demo@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentSwitchActivity.class);
        intent.putExtras(FragmentSwitchActivity.buildArguments(FragmentScreen.PlayNow, null));
        FragmentSwitchActivity<?> a = Robolectric.buildActivity(FragmentSwitchActivity.class, intent).setup().get();
        AppDriver.idleFor(1500);
        Bundle b = new Bundle();
        b.putString("KEY", "mlb");
        b.putString("DATA", "Some info");
        show(a, new GameInfoDialog(), b);
        show(a, new LeaguesDialog(), new Bundle());
        Bundle c = new Bundle();
        c.putString("KEY", "mlb");
        c.putInt("ID", 1);
        show(a, new LastGameInfoDialog(), c);
        show(a, new QuickPickTournamentEnteredDialog(), new Bundle());
        try {
            Robolectric.buildActivity(SwingJuiceActivity.class).setup();
            System.out.println("MISC swing ok");
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
    }
}
