package photo

import android.app.Activity
import android.content.Intent
import app.lifecycle3.ActivityStackManager
import app.settings.SettingsManager
import com.ss.android.infrastructure.settings.IAppSettings

/**
 * The camera page's answers to whoever opened it: how many photos it may take (the app settings'
 * add-info photo limit) and, as it ends, its result.
 */
object TakePhotoHandler {
    fun getMaxPhotoCount(): Int =
        SettingsManager.getSettings(IAppSettings::class.java).solvingSettings().uploadPhotoLimit

    /** Sets the result of the page on top: [photoList] as "crop_bitmap_list", where the add-info callers read it. */
    fun onTakePhotoResult(photoList: List<String>, isExample: Boolean) {
        ActivityStackManager.getTopValidActivity()?.setResult(
            Activity.RESULT_OK,
            Intent().putStringArrayListExtra("crop_bitmap_list", ArrayList(photoList))
        )
    }
}
