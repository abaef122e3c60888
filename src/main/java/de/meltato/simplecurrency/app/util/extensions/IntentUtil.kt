/*
 * Builds intents for a feedback email, offered through a chooser, and for opening a YouTube video
 * in the app or the browser. Nothing is started here; the caller launches the returned intent.
 */
package de.meltato.simplecurrency.app.util.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import de.meltato.simplecurrency.app.R

class IntentUtil {

  companion object {

    fun createEmailIntent(
      context: Context,
      message: String,
      isPremium: Boolean
    ): Intent {
      // If the package info is not found, the version is left empty rather than failing.
      val version = try {
        val packageName = context.packageName
        context.packageManager.getPackageInfo(packageName, 0)
          .versionName
      } catch (ignore: PackageManager.NameNotFoundException) {
        ""
      }
      var subject = context.getString(R.string.email_subject)
      // premium users get a marked subject
      if (isPremium) {
        subject += "!"
      }
      return Intent(Intent.ACTION_SENDTO)
        .apply {
          type = "text/plain"
          data = Uri.parse("mailto:${context.getString(R.string.email)}")
          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          putExtra(Intent.EXTRA_SUBJECT, subject)
          // The app version goes below the message, after a blank line.
          putExtra(Intent.EXTRA_TEXT, "$message\n\n$version")
        }
        .run { Intent.createChooser(this, context.getString(R.string.email_chooser)) }
    }

    /**
     * Uses the YouTube app's own URI scheme; createYoutubeWebIntent opens the same video by its
     * web address.
     */
    fun createYoutubeAppIntent(videoId: String) =
      Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$videoId"))

    fun createYoutubeWebIntent(videoId: String) =
      Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=$videoId"))
  }
}
