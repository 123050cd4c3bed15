package abtest

import android.content.Intent

/**
 * Holder of the callback a page's dialog state (com.ss.commonbusiness.context.DialogManager) hands
 * the activity results of its page to.
 */
interface AbTestSetting {
    fun interface DialogPageShowCallback {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
