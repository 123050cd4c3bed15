package com.pribelor.business.galrotro

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import app.galrotro.GalroTroService2
import com.google.gson.Gson
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import com.ss.android.service.idladdtionaldef.fe.galrotro.GalroTroChannel
import com.ss.android.service.idladdtionaldef.fe.galrotro.StudyConvertPageSource
import com.ss.android.service.study_converter.ConvertType
import com.ss.android.service.study_converter.OpenEntryPanelType
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER
import logging.Logger2

/**
 * The study converter's service, looked up as
 * "com/ss/android/service/study_converter/IGalroTroService": keeps the server's converter config
 * in the "galro_tro" preferences. The converter's own screens (entry panel, create panel, details
 * page) are not in the build, so the calls that would open them are logged and open nothing.
 */
@Keep
class GalroTroService : GalroTroService2 {

    private object Prefs : HSharedPreferences("galro_tro") {
        var config: String by SharedPreferenceDelegate(this, "galro_tro_config", "")
    }

    /**
     * The stored config, or null when none was saved or the stored text does not parse.
     */
    override fun getConfig(): PB_EI_STUDY_CONVERTER.GalroTroConfig? =
        Prefs.config.takeIf { it.isNotEmpty() }
            ?.let { runCatching { Gson().fromJson(it, PB_EI_STUDY_CONVERTER.GalroTroConfig::class.java) }.getOrNull() }

    override fun saveConfig(config: PB_EI_STUDY_CONVERTER.GalroTroConfig) {
        Prefs.config = Gson().toJson(config)
    }

    override fun getUrl(): String = ""

    override fun tryConsumeReuploadAndOpenCreatePanel(fragmentManager: FragmentActivity): Boolean = false

    override fun openEntryPanel(
        fragmentManager: FragmentActivity,
        supportedTypeList: List<ConvertType>,
        entryPanelType: OpenEntryPanelType,
        isFromReport: Boolean
    ) {
        Logger2.i(TAG, "#openEntryPanel# ${entryPanelType.str}: the converter screens are not in the build")
    }

    override fun launchConverterDetailsPage(
        studyId: String,
        bizFrom: String,
        bizFromProps: List<String>,
        pageSource: StudyConvertPageSource,
        channel: GalroTroChannel,
        isReprint: Boolean,
        enterClapFrom: String
    ) {
        Logger2.i(TAG, "#launchConverterDetailsPage# $studyId: the converter screens are not in the build")
    }

    private companion object {
        const val TAG = "GalroTroService"
    }
}
