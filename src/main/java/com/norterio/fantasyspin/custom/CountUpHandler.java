/*
 * Bundles a Handler bound to the creating thread's looper with a nested holder for a default and a
 * target count.
 */
package com.norterio.fantasyspin.custom;

import android.os.Handler;

public class CountUpHandler {
    Handler mHandler = new Handler();

    public void startCountUp() {
    }

    public class SubCountTask {
        int defaultCount;
        int targetCount;
    }
}
