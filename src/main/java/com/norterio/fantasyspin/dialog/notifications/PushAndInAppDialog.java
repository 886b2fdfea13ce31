package com.norterio.fantasyspin.dialog.notifications;

import android.os.Bundle;

import com.norterio.fantasyspin.model.notifications.APINotification;

/**
 * A message sent as a push or in-app notification. It reads like a news item (title, header,
 * message and OK, which marks it read), so it is the news dialog with the news presenter.
 */
public class PushAndInAppDialog extends FSNewsDialog {

    public static PushAndInAppDialog newInstance(APINotification notification) {
        Bundle args = createArguments(notification);
        PushAndInAppDialog frag = new PushAndInAppDialog();
        frag.setArguments(args);
        return frag;
    }
}
