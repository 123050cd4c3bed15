/*
 * Launches a page for a crop result through a launcher registered with the host fragment when this
 * object is constructed, and passes the outcome to callbacks stored for each launch.
 */
package app.crop

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import activity.contract.IntentContract

class CropLauncher(val hostFragment: Fragment) {
    val launcher: ActivityResultLauncher<Intent> =
        hostFragment.registerForActivityResult(IntentContract(), CropResultCallback(this))

    var onResult: ((List<String>) -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    /** Opens the page of [intent]; its crop list reaches [onResult], any other end [onCancel]. */
    fun launch(intent: Intent, onResult: (List<String>) -> Unit, onCancel: () -> Unit) {
        // The handlers are stored before launching so that CropResultCallback reads this launch's
        // pair; a later launch replaces them.
        this.onResult = onResult
        this.onCancel = onCancel
        launcher.launch(intent)
    }

    companion object{
        const val CROP_BITMAP_LIST = "crop_bitmap_list"
    }

}
