package toast

import app.toast.ToastManager.Config

/** The music cache's names for the app's toast on the page in front. */
object ToastManager {
    fun createStyle(): Config = Config.create()

    object Style {
        fun show(config: Config, message: String) = app.toast.ToastManager.show(config, message)
    }
}
