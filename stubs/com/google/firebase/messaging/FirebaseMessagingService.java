// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a Service to which a message is handed with deliver().
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /** Called for each message that arrives while the app runs. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Hands a message to this service, as the messaging library does when one arrives. */
    public final void deliver(RemoteMessage message) {
        onMessageReceived(message);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
