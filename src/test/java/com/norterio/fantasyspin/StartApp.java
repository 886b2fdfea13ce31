package com.norterio.fantasyspin;

import android.app.Activity;

import com.norterio.fantasyspin.activitys.LoginActivity;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.activitys.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does, beside the stand-in server, and prints each screen it
 * reaches. Run it with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * (add -Dstart.user=demo@example.com to start as that returning user).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        AppDriver.prepare();
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            AppDriver.storeUser(user);
        }
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        while (!(screen instanceof MainActivity) && !(screen instanceof LoginActivity)) {
            screen = AppDriver.next(30000);
            AppDriver.idleFor(1000);
            print(screen);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : AppDriver.visibleTexts(screen)) {
            System.out.println("   " + text);
        }
    }
}
