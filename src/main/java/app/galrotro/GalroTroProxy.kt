package app.galrotro

import androidx.fragment.app.FragmentActivity
import app.servicelocator.ServiceLocator
import com.pribelor.business.galrotro.converterDetailsIntent
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.idladdtionaldef.fe.galrotro.GalroTroChannel
import com.ss.android.service.idladdtionaldef.fe.galrotro.StudyConvertPageSource
import com.ss.android.service.study_converter.ConvertType
import com.ss.android.service.study_converter.OpenEntryPanelType

/**
 * Loaded once at file level so the override below can call it directly.
 */
private val galroTroService: IGalroTroService = ServiceLocator.loadFirst(
    impl = "com/ss/android/service/study_converter/IGalroTroService"
)

/**
 * Every member except openEntryPanel is delegated unchanged to the loaded service.
 */
internal object GalroTroProxy : IGalroTroService by galroTroService {

    // The flag is always forwarded as false, whatever the caller passes
    override fun openEntryPanel(
        activity: FragmentActivity,
        convertTypes: List<ConvertType>,
        openEntryPanelType: OpenEntryPanelType,
        enabled: Boolean,
    ) {
        galroTroService.openEntryPanel(activity, convertTypes, openEntryPanelType, false)
    }

    /** The example list's form: the details page, told whether the example is the user's first. */
    fun launch(studyId: String, pageSource: StudyConvertPageSource, channel: GalroTroChannel, isFirst: Boolean, fromSource: String) {
        BaseApplication.getInstance().startActivity(
            converterDetailsIntent(studyId, pageSource, channel, fromSource).putExtra("is_first", isFirst)
        )
    }

    /**
     * The create panel's form: the details page of a conversion that is still being created, found
     * by its local id in the create manager registry, with the chosen convert types.
     */
    fun launchWithDefaults(
        sourceId: String,
        convertTypeList: List<String>,
        pageSource: StudyConvertPageSource,
        channel: GalroTroChannel,
        isFirst: Boolean,
        fromSource: String,
    ) {
        BaseApplication.getInstance().startActivity(
            converterDetailsIntent("", pageSource, channel, fromSource)
                .putExtra("localConverterId", sourceId)
                .putStringArrayListExtra("chooseTypes", ArrayList(convertTypeList))
                .putExtra("is_first", isFirst)
        )
    }
}
