package com.norterio.fantasyspin.activitys;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.data.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayRunScratchTest {
    static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void daily() {
        AppDriver.storeNewMember("dailyscratch" + System.nanoTime());
        ModelManager.get().getCommonModel().putSoundFXStatus(false);
        MainActivity main = AppDriver.startApp(MainActivity.class);
        AppDriver.waitFor(() -> findText(main.getWindow().getDecorView(), "Daily Spin") != null, 10000);
        AppDriver.idleFor(500);
        System.out.println("DIALOG " + ShadowDialog.getLatestDialog());
        System.out.println("FRAGS " + main.getSupportFragmentManager().getFragments());
        View title = findText(main.getWindow().getDecorView(), "Daily Spin");
        View widget = (View) title.getParent();
        while (widget.findViewById(R.id.button) == null) widget = (View) widget.getParent();
        widget.findViewById(R.id.button).performClick();
        Activity a = AppDriver.next(5000);
        System.out.println("OPENED " + a);
        int before = ModelManager.get().loadBalance().getChip();
        a.findViewById(R.id.FSDLYspinbtn).performClick();
        AppDriver.waitFor(() -> ((DailyFreeSpinActivity) a).getSupportFragmentManager().findFragmentByTag("AfterDailySpinDialog") != null, 20000);
        System.out.println("CHIPS " + before + " -> " + ModelManager.get().loadBalance().getChip());
        System.out.println("TEXTS " + AppDriver.visibleTexts(a));
    }
}
