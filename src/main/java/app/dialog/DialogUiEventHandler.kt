package app.dialog

import androidx.fragment.app.FragmentManager
import event.EventData
import com.bytedance.android.ehi.ui.view.dialog.GDialogTemplates

/**
 * The provider is asked again on every event, so the fragment manager may differ between events.
 */
class DialogUiEventHandler(val fragmentManagerProvider: () -> FragmentManager?) :
    EventCallback {
    override fun onEvent(uiEvent: EventData) {
        if (fragmentManagerProvider.invoke() != null) {
            GDialogTemplates.alertDialog(null)
            throw NullPointerException()
        }
    }
}
