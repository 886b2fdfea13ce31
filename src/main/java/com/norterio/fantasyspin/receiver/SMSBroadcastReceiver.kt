package com.norterio.fantasyspin.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.norterio.fantasyspin.AppLogger
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SMSBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        AppLogger.info("SMSBroadcastReceiver onReceive: intent = $intent")

        // Only SMS Retriever broadcasts that carry extras are handled; a null intent or any other
        // action is ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action && intent?.extras != null) {
            val extras = intent.extras ?: Bundle()
            val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status
            // Status codes other than SUCCESS and TIMEOUT pass through with nothing done.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // The message may be null here; it is only logged.
                    var message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                    AppLogger.info("Phone code message= $message")
                }
                CommonStatusCodes.TIMEOUT -> AppLogger.info("Phone code timeout")
            }
        }
    }
}
