/*
 * Builds Android intents that invite people by SMS, email, the system share chooser or Twitter,
 * plus a Messenger object that sends nothing. cacheLogo downloads an image with Glide into a fixed
 * Logo.jpg under the app cache's images folder. getShareImageUri then exposes that file as a
 * content Uri through the app's FileProvider, so it returns null until a cacheLogo subscription
 * has finished. That Uri can be passed to a ShareObject, and share hands an Activity or Fragment
 * to its doShare. The TextShareObject, EmailShareObject, SMSShareObject and TwitterShare objects
 * report a friend_invite usage event naming the invite method.
 */
package com.norterio.fantasyspin.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.log.UsageCollecter

import io.reactivex.schedulers.Schedulers

import com.bumptech.glide.Glide

import io.reactivex.Observable

import java.io.File

object SharingUtil {
    /**
     * The values are distinct powers of two (1, 16, 256, 4096), so they can be combined with
     * bitwise or and tested separately without overlapping.
     */
    const val SMS = 16
    const val EMAIL = 1
    const val FACEBOOK = 256
    const val TWITTER = 4096

    /**
     * Returns a cold Observable: nothing is read or downloaded until something subscribes. On
     * success it emits one File and completes; a failed download ends the stream with an error
     * instead. The directory and file name here must match those in getShareImageUri, or the Uri
     * lookup will not find the logo.
     */
    @SuppressLint("CheckResult")
    fun cacheLogo(context: Context, imageUrl: String, useCache: Boolean = false): Observable<File> {
        val cacheDir = File(context.cacheDir.path + "/images/")
        val shareLogo = File(cacheDir, "Logo.jpg")
        val TAG = "SharingUtil"
        Log.i(TAG, "shareLogo path=" + shareLogo.path)
        // The emitter finishes when the download is ready or fails. With useCache set and Logo.jpg on
        // disk, the cached file is emitted at once and no network call is made.
        return Observable.create<File> { emitter ->
            if (useCache && shareLogo.exists()) {
                emitter.onNext(shareLogo)
                emitter.onComplete()
            } else {
                Glide.with(context)
                    .downloadOnly()
                    .load(imageUrl)
                    .into(object : SimpleTarget<File>(300, 300) {
                        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                            emitter.onNext(resource)
                            emitter.onComplete()
                        }

                        // tryOnError does not raise anything if the subscriber has already
                        // disposed; it simply drops the error.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            emitter.tryOnError(Exception("Image download failed: $imageUrl"))
                        }
                    })
            }
        }
            .observeOn(Schedulers.io())
            .map { file ->
                if (file != shareLogo && file.exists()) {
                    // The copy step runs on an IO thread because of the observeOn above. Any
                    // earlier logo is removed first so that Logo.jpg ends up holding the file just
                    // downloaded.
                    if (shareLogo.exists()) {
                        shareLogo.delete()
                    }

                    FileUtils.copyTo(file, shareLogo)
                    shareLogo
                } else {
                    // Reached when the cached Logo.jpg itself was emitted (useCache true and the
                    // file exists), so no copy is made. It is also reached when the downloaded
                    // file no longer exists, and then that file is passed on unchanged.
                    file
                }
            }
    }


    /**
     * Only checks that the file exists. The authority is the package name plus ".fileprovider",
     * and FileProvider throws IllegalArgumentException if the file is not under a path configured
     * for that provider.
     */
    fun getShareImageUri(context: Context): Uri? {
        val cacheDir = File(context.cacheDir.path + "/images/")
        val shareLogo = File(cacheDir, "Logo.jpg")
        return if (shareLogo.exists()) {
            FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    shareLogo
            )
        } else {
            AppLogger.info("shareLogo not exists = " + shareLogo.path)
            null
        }
    }

    /**
     * Uses the same authority as getShareImageUri but does not check whether the file exists.
     */
    fun getUriByFileProvider(context: Context, file: File) = FileProvider.getUriForFile(
        context,
        context.packageName + ".fileprovider",
        file
    )

    /**
     * Get a cache directory inside the app's internal cache dir.
     *
     * @param context    The context to use
     * @param uniqueName A unique directory name to append to the cache dir
     * @return The cache dir
     */
    private fun getDiskCacheDir(context: Context, uniqueName: String): File {
        var cacheDir: File
        try {
            // The try and catch branches build the same path, so the result is always the cache
            // dir, a separator and uniqueName. The directory is not created here.
            cacheDir = File(context.cacheDir.path + File.separator + uniqueName)
        } catch (e: Exception) {
            AppLogger.logException(e)
            cacheDir = File(context.cacheDir.path + File.separator + uniqueName)
        }

        return cacheDir
    }

    /**
     * Both overloads defer to doShare, which resolves a Context from whichever argument is
     * non-null.
     */
    fun share(activity: Activity, shareObject: ShareObject) = shareObject.doShare(activity)

    fun share(fragment: Fragment, shareObject: ShareObject) = shareObject.doShare(fragment = fragment)



    /**
     * In each shown implementation, doShare replaces "__URL__" in subtitle with dynamicLink to
     * build the message. The return value is true once a share was attempted and false when
     * nothing is sent.
     */
    interface ShareObject {
        var dynamicLink: String
        fun doShare(activity: Activity? = null, fragment: Fragment? = null): Boolean
    }


    /**
     * Invite to fantasy through the system share chooser.
     */
    class TextShareObject(
            override var dynamicLink: String,
            var title: String,
            var subtitle: String,
            var imageUri: Uri? = null
    ) : ShareObject {
        override fun doShare(activity: Activity?, fragment: Fragment?): Boolean {
            // The activity's application context wins over the fragment's. If both are null, every
            // ?. call below is skipped, yet the event is still logged and true is returned.
            val context = activity?.applicationContext ?: fragment?.context?.applicationContext
            val resources = context?.resources
            val shareMessage = subtitle.replace("__URL__", dynamicLink)

            val packageManager = context?.packageManager
            val shareIntent = Intent(
                    Intent.ACTION_SEND
            )
            shareIntent.type = "text/plain"
            if (imageUri != null) {
                shareIntent.type = "*/*"
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                val intentActivities = packageManager?.queryIntentActivities(
                        shareIntent,
                        PackageManager.MATCH_DEFAULT_ONLY
                )
                intentActivities?.forEach { resolveInfo ->
                    val packageName = resolveInfo.activityInfo.packageName
                    context?.grantUriPermission(
                            packageName, imageUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            val resultIntent = Intent.createChooser(
                    shareIntent, resources?.getString(R.string.text_share_to)
            )

            val resInfo = packageManager?.queryIntentActivities(shareIntent, 0)
            val intentList = ArrayList<LabeledIntent>()
            if (resInfo != null) {
                for (i in resInfo.indices) {
                    val info = resInfo[i]
                    val packageName = info.activityInfo.packageName
                    val intent = Intent()
                    intent.component = ComponentName(packageName, info.activityInfo.name)
                    intent.action = Intent.ACTION_SEND
                    intent.type = shareIntent.type
                    if (imageUri != null) {
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                    }
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    intentList.add(
                            LabeledIntent(
                                    intent,
                                    packageName, info.loadLabel(packageManager), info.icon
                            )
                    )
                }
            }

            // Add all other intents
            resultIntent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray()
            )
            // NEW_TASK is required because the chooser is started from an application context
            // rather than an activity.
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(resultIntent)
            UsageCollecter.sendEvent("friend_invite") {
                it.put("methodOfInvite", "Personal Link")
            }
            // Always true, even when no context was available and nothing was started.
            return true
        }
    }

    /**
     * Facebook Messenger share; sharing is not performed and [doShare] returns false.
     * */
    class FbMessengerShare(
            override var dynamicLink: String,
            var title: String,
            var subtitle: String,
            var image: Uri? = null
    ) : ShareObject {
        private var onMessengerNotFoundCallback: (() -> Unit)? = null
        var notFoundPackage = false

        /**
         * Starts nothing and always returns false.
         */
        override fun doShare(activity: Activity?, fragment: Fragment?): Boolean {

            return false
        }

        /**
         * Returns this object itself so the call can be chained after construction.
         */
        fun onMassengerNotFound(callback: () -> Unit) = this.apply {
            onMessengerNotFoundCallback = callback

        }
    }

    class EmailShareObject(
            override var dynamicLink: String,
            var title: String,
            var subtitle: String,
            var mailTo: String? = null,
            var imageUri: Uri? = null
    ) : ShareObject {
        override fun doShare(activity: Activity?, fragment: Fragment?): Boolean {
            val context = activity?.applicationContext ?: fragment?.context?.applicationContext
            val shareMessage = subtitle.replace("__URL__", dynamicLink)

            val packageManager = context?.packageManager
            val shareEmailIntent = Intent(
                    Intent.ACTION_SENDTO
            )
            // SENDTO with a mailto: Uri limits the handlers to email apps.
            shareEmailIntent.data = Uri.parse("mailto:")
            // The extra is a one-element array holding mailTo as given, which may be null.
            shareEmailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo))
            shareEmailIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            // The same message goes under both EXTRA_TEXT and the "body" key.
            shareEmailIntent.putExtra("body", shareMessage)
            if (imageUri != null) {
                shareEmailIntent.putExtra(Intent.EXTRA_STREAM, this.imageUri)
                packageManager?.queryIntentActivities(
                        shareEmailIntent,
                        PackageManager.MATCH_DEFAULT_ONLY
                )?.forEach { resolveInfo ->
                    val packageName = resolveInfo.activityInfo.packageName
                    context?.grantUriPermission(
                            packageName, imageUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }

            // Assigning flags replaces any flags set earlier, leaving exactly the read grant, the
            // write grant and NEW_TASK.
            shareEmailIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(shareEmailIntent)
            UsageCollecter.sendEvent("friend_invite") {
                it.put(
                        "methodOfInvite",
                        "Email"
                )
            }
            return true
        }
    }

    /**
     * Invite to fantasy using sms.
     */
    class SMSShareObject(
            override var dynamicLink: String,
            var phoneNumber: String? = null,
            var title: String, var subtitle: String, var imageUri: Uri? = null
    ) : ShareObject {
        override fun doShare(activity: Activity?, fragment: Fragment?): Boolean {
            val context = activity?.applicationContext ?: fragment?.context?.applicationContext

            val shareMessage = subtitle.replace("__URL__", dynamicLink)

            // A null phoneNumber becomes an empty recipient, so the SMS app opens without an
            // addressee.
            val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("sms", phoneNumber ?: "", null))
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            // The message is set under both EXTRA_TEXT and "sms_body".
            sendIntent.putExtra("sms_body", shareMessage)
            sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(sendIntent)
            UsageCollecter.sendEvent("friend_invite") {
                it.put(
                        "methodOfInvite",
                        "Message"
                )
            }
            return true
        }
    }

    /**
     * Invite to fantasy using twitter.
     */
    class TwitterShare(override var dynamicLink: String, var title: String, var subtitle: String, var image: Uri? = null) : ShareObject {
        override fun doShare(activity: Activity?, fragment: Fragment?): Boolean {
            val context = activity?.applicationContext ?: fragment?.context?.applicationContext

            val shareMessage = subtitle.replace("__URL__", dynamicLink)

            val twitterIntent = Intent(Intent.ACTION_SEND)
            twitterIntent.type = "text/plain"
            // setPackage targets only that app. If it is not installed, startActivity throws
            // ActivityNotFoundException, which the catch below handles.
            twitterIntent.setPackage("com.twitter.android")
            twitterIntent.putExtra(Intent.EXTRA_TEXT, if (TextUtils.isEmpty(shareMessage)) "" else shareMessage)
            twitterIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            image?.let {
                twitterIntent.putExtra(Intent.EXTRA_STREAM, it)
                twitterIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                twitterIntent.type = "image/*"
            }

            try {
                context?.startActivity(twitterIntent)
                UsageCollecter.sendEvent("friend_invite") {
                    it.put(
                            "methodOfInvite",
                            "Twitter"
                    )
                }
            } catch (e: ActivityNotFoundException) {
                // A toast is shown in place of sharing, and no usage event is sent on this path.
                e.printStackTrace()
                Toast.makeText(context, "Twitter not found.", Toast.LENGTH_SHORT).show()
            }
            // Returns true whether or not the app was found.
            return true
        }
    }

}
