package com.norterio.fantasyspin.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.norterio.fantasyspin.AppLogger
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Reads the verification code (the first run of 4 to 8 digits) from the text SmsRetriever hands
 * in, and passes it to onCodeReceived.
 */
class SMSBroadcastReceiver(private val onCodeReceived: ((String) -> Unit)? = null) : BroadcastReceiver() {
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
                    // The message may be null here; then no code is handed on.
                    var message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                    AppLogger.info("Phone code message= $message")
                    message?.let { Regex("\\d{4,8}").find(it) }?.let { onCodeReceived?.invoke(it.value) }
                }
                CommonStatusCodes.TIMEOUT -> AppLogger.info("Phone code timeout")
            }
        }
    }
}
