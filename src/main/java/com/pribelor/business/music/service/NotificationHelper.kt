package com.pribelor.business.music.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import com.renvenia.android.h.intelligence.R

/** The music notification: its channel, its content from the session, and the foreground post. */
object NotificationHelper {
    const val CHANNEL_ID = "guathmath.music"
    private const val NOTIFICATION_ID = 1001

    fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT < 26) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.study_room_app_push_title), NotificationManager.IMPORTANCE_LOW)
        )
    }

    /** A notification showing the session's track, opening the session's page. */
    fun createBuilder(context: Context, session: MediaSessionCompat): NotificationCompat.Builder {
        val metadata = session.controller.metadata
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.music_ic_notification)
            .setContentTitle(metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
            .setContentText(metadata?.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
            .setLargeIcon(metadata?.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART))
            .setContentIntent(session.controller.sessionActivity)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
    }

    /** Keeps the service in the foreground under the music notification. */
    fun showNotification(service: Service, notification: Notification) {
        service.startForeground(NOTIFICATION_ID, notification)
    }
}
