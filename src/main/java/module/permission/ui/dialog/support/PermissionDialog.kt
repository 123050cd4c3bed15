package module.permission.ui.dialog.support

import android.app.Dialog
import android.content.Context
import android.util.SparseArray
import android.view.View

/**
 * The rationale dialog for permanently denied permissions; views keeps the views already looked
 * up by id.
 */
class PermissionDialog(context: Context) : Dialog(context) {
    val views = SparseArray<View>()
}
