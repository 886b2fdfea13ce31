package badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the count of unread notifications on the launcher icon, through the badge broadcast that
 * launchers with icon badges listen to. Launchers without badges ignore it.
 */
public class BadgeCounter {
    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    private BadgeCounter() {
    }

    /**
     * 0 clears the badge.
     */
    public static void update(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch != null ? launch.getComponent() : null;
        if (launcher == null) {
            return;
        }
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", launcher.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getClassName());
        context.sendBroadcast(intent);
    }
}
