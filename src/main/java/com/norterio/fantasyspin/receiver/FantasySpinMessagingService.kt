package com.norterio.fantasyspin.receiver

import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.activitys.SplashActivity
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.event.NotificationReceivedEvent
import org.greenrobot.eventbus.EventBus

/**
 * Shows each push message as a notification. A tap opens SplashActivity with the "fantasyspin.Home"
 * action, a "fantasyspin" link and the message's "type" and "dialog", which Splash reports and follows to the home
 * screen. Screens hear of the message through NotificationReceivedEvent, with "dialog" as its type.
 */
class FantasySpinMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val payload = message.data
        AppLogger.info("push received: $payload")
        val title = message.notification?.title ?: payload["title"] ?: getString(R.string.app_name)
        val body = message.notification?.body ?: payload["message"] ?: ""
        val intent = Intent(this, SplashActivity::class.java).apply {
            action = "fantasyspin.Home"
            // A "fantasyspin" link keeps Splash from finishing when it is not the task's root.
            setData(Uri.parse("fantasyspin://notification"))
            payload["type"]?.let { putExtra("type", it) }
            payload["dialog"]?.let { putExtra("dialog", it) }
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        AlarmUtils.fireNotification(this, title, body, intent)
        EventBus.getDefault().post(NotificationReceivedEvent(payload["dialog"]?.toIntOrNull() ?: -1, true))
    }
}
