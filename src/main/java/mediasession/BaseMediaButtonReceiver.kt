package mediasession

import androidx.media.session.MediaButtonReceiver

/** The media-button receiver the music receiver extends: androidx.media's, which hands a press on to the app's media-button service. */
open class BaseMediaButtonReceiver : MediaButtonReceiver()
