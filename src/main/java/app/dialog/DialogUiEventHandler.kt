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
        val fragmentManager = fragmentManagerProvider.invoke()
        if (fragmentManager != null) {
            // EventData carries no template yet, so no dialog is built and nothing is shown.
            GDialogTemplates.alertDialog(null)?.show(fragmentManager, "")
        }
    }
}
