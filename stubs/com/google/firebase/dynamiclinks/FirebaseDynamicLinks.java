// Stand-in for Firebase Dynamic Links: an intent's dynamic link is its data URI when that is an invite
// link as the server makes them, http(s)://<backend host>/share/<userId>; any other data is no link.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        boolean invite = data != null && ("https".equals(data.getScheme()) || "http".equals(data.getScheme()))
                && data.getPathSegments().size() == 2 && "share".equals(data.getPathSegments().get(0));
        return Tasks.forResult(invite ? new PendingDynamicLinkData(data) : null);
    }
}
