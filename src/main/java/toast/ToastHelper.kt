package toast

import app.toast.ToastManager.Config

/** The music player's names for the app's toast on the page in front. */
object ToastHelper {
    fun show(options: Config, message: String) = app.toast.ToastManager.show(options, message)

    object Options {
        fun create(): Config = Config.create()
    }
}
