/*
 * Maps a page result onto the launcher's stored handlers: RESULT_OK sends the CROP_BITMAP_LIST
 * string extra to onResult, and every other code calls onCancel.
 */
package app.crop

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class CropResultCallback(val host: CropLauncher):ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // A missing intent or a missing extra gives an empty list, so onResult still runs.
            val list = data?.getStringArrayListExtra(CropLauncher.CROP_BITMAP_LIST)?:listOf()
            host.onResult?.invoke(list)
        } else {
            host.onCancel?.invoke()
        }
    }
}
