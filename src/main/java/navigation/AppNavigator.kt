package navigation

import android.content.Context
import android.content.Intent

/** The app's entry page, for notifications that open the app. */
object AppNavigator {
    fun getMainIntent(context: Context): Intent =
        context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent().setPackage(context.packageName)
}
