/*
 * Checks, under Robolectric, that the home tutorial dialog shows to a new member once, and that a
 * returning user sees none. Both tests start MainActivity through AppDriver and take the home
 * fragment with home(). They then ask TutorialManager.INSTANCE about TYPE_HOME on that fragment's
 * parent fragment manager, which is where the tutorial dialog is added under its type's name.
 */
package com.norterio.fantasyspin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.tutorials.TutorialHomeDialog;
import com.norterio.fantasyspin.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tutorials show once each, where the screens ask for them. */
@RunWith(RobolectricTestRunner.class)
public class TutorialManagerTest {

    /**
     * Waits until the fragment manager holds any fragment, then casts the first one; if home were
     * not the first fragment added, the cast would throw.
     */
    private static HomeFragment home(MainActivity main) {
        AppDriver.waitFor(() -> !main.getSupportFragmentManager().getFragments().isEmpty(), 20000);
        return (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void homeTutorialShowsToANewMemberOnceOnly() {
        // System.nanoTime gives each run its own member name, so accounts left on the server by
        // earlier runs do not collide.
        AppDriver.storeNewMember("tutorial" + System.nanoTime());
        MainActivity main = AppDriver.startApp(MainActivity.class);
        HomeFragment home = home(main);
        AppDriver.waitFor(() -> TutorialManager.INSTANCE.isTutorialShowing(home.getParentFragmentManager(), TutorialType.TYPE_HOME), 20000);
        Fragment shown = home.getParentFragmentManager().findFragmentByTag(TutorialType.TYPE_HOME.name());
        assertTrue(shown instanceof TutorialHomeDialog);
        // Showing the dialog records the step: the user model's tutorial index equals TYPE_HOME's
        // index, and that is why the second ask below returns null.
        assertEquals(TutorialType.TYPE_HOME.getIndex(), ModelManager.get().getUserModel().getTutorialIndex());

        // The screen asks again (as on its next load): the step is recorded, so nothing shows.
        assertEquals(null, TutorialManager.INSTANCE.showTutorialIfNeeded(home, TutorialType.TYPE_HOME));
    }

    @Test
    public void aReturningUserWithoutTheTutorialSeesNone() {
        AppDriver.storeUser("demo@example.com");
        MainActivity main = AppDriver.startApp(MainActivity.class);
        HomeFragment home = home(main);
        // Gives the screen time to ask for tutorials before checking, so a tutorial that is about
        // to show would be caught.
        AppDriver.idleFor(1500);
        FragmentManager manager = home.getParentFragmentManager();
        assertFalse(TutorialManager.INSTANCE.isTutorialShowing(manager, TutorialType.TYPE_HOME));
        // The home view exists, so the missing tutorial is not just home failing to load.
        assertNotNull(home.getView());
    }
}
