/*
 * Turns an incoming session message into a high-priority, ongoing notification that opens the live
 * chat screen for that session. handleSessionMessages forwards straight to
 * showSessionNotification. That method reads the subject and the first doubt message, builds the
 * launch intent and pending intent, creates the channel on Android 8.0 and later, and posts the
 * notification under the session id.
 */
package drarorex.doubts.library.app.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import drarorex.doubts.library.R
import drarorex.doubts.library.app.chat.live.ui.LiveChatActivity
import drarorex.doubts.library.domain.socket.models.DoubtSession
import drarorex.doubts.library.domain.socket.models.SessionMessage

class NotificationHelper(private val context: Context) {

    fun handleSessionMessages(sessionMessages: SessionMessage) {
        showSessionNotification(sessionMessages)
    }

    private fun showSessionNotification(sessionMessage: SessionMessage) {
        val session: DoubtSession? = sessionMessage.doubtSession
        // A message without a session produces no notification.
        if(session!=null) {
            var title = ""
            // Stays empty when the first message's type is neither "text" nor "image".
            var message: String? = ""
            title = session.subject?.name ?: ""

            // equals on a nullable String is Kotlin's null-safe equals, so a null list or null
            // type simply fails both checks.
            if (sessionMessage.doubtMessages?.get(0)?.type.equals("text")) {
                message = sessionMessage.doubtMessages?.get(0)?.body
            } else if (sessionMessage.doubtMessages?.get(0)?.type.equals("image")) {
                message = "Image attached"
            }

            val backStackBuilderIntent = Intent(context, LiveChatActivity::class.java)
            backStackBuilderIntent.putExtra("session_id", session.id)
            backStackBuilderIntent.putExtra("subject", session.subject)
            backStackBuilderIntent.putExtra("session_state", session.state)
            TaskStackBuilder.create(context).addNextIntent(backStackBuilderIntent)

            // The session id is both this request code and the notification id below, so each
            // session gets its own pending intent. A later message for the same session replaces
            // its earlier notification, and FLAG_ONE_SHOT lets the intent fire only once.
            val pendingIntent = PendingIntent.getActivity(context, session.id.toInt(), backStackBuilderIntent, PendingIntent.FLAG_ONE_SHOT)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val packageName = context.applicationContext.packageName
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The package name serves as channel id, name and description, so every session
                // shares one channel. On Android 8.0 and later the channel's importance, not
                // setPriority, decides how intrusive the notification is.
                val channel = NotificationChannel(packageName, packageName, NotificationManager.IMPORTANCE_HIGH)
                channel.description = packageName
                notificationManager.createNotificationChannel(channel)
            }
            // The silhouette icon is used from Lollipop on, and setOngoing(true) keeps the user
            // from swiping the notification away.
            val builder = NotificationCompat.Builder(context, packageName)
                    .setSmallIcon(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_doubts_silhouette else R.drawable.topprchat_icon)
                    .setContentTitle("Drarorex $title")
                    .setContentText(message)
                    .setOngoing(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)
                    .setVibrate(longArrayOf(100, 100))
                    .setSound(defaultSoundUri)
            builder.setContentIntent(pendingIntent)
            notificationManager.notify(session.id.toInt(), builder.build())
        }
    }
}
