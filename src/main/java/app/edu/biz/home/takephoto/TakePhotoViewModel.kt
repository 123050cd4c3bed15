package app.edu.biz.home.takephoto

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ss.android.business.takephoto.viewmodel.SolraNiaViewModel
import com.ss.android.business.tiangong.custom.SolraNiaMaterial
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The camera page's state: its activity bubble, kept by the same SolraNiaViewModel as the home
 * grid's, and the flash control. The bubble counts as visible while the page is shown and the
 * tutor float is not expanded over it.
 */
class TakePhotoViewModel : ViewModel() {
    private val bubble = SolraNiaViewModel()
    private val flashLight = MutableStateFlow(FlashLightState())
    private var pageVisible = false
    private var tutorFloatExpanded = false

    val solraNia: LiveData<SolraNiaMaterial> = bubble.bubbleData
    val flashLightState: StateFlow<FlashLightState> = flashLight

    /** The subject the page opened on, when the page remembers one. */
    var selectedSubject: SubjectItem? = null

    fun onPageVisible() {
        pageVisible = true
        bubble.setHomeVisible(!tutorFloatExpanded)
    }

    fun onPageInvisible() {
        pageVisible = false
        bubble.setHomeVisible(false)
    }

    fun setTutorFloatExpanded(expanded: Boolean) {
        tutorFloatExpanded = expanded
        bubble.setHomeVisible(pageVisible && !expanded)
    }

    fun showSolraNia(material: SolraNiaMaterial) {
        bubble.reportMaterialVisible(material)
    }

    fun reportBubbleShow(id: String) {
        bubble.bubbleData.value?.takeIf { it.id == id }?.let { bubble.reportIconExposure(it, null) }
    }

    fun toggleFlashLight() {
        flashLight.update { it.copy(isFlashOn = !it.isFlashOn) }
    }
}
