package com.pribelor.business.galrotro

import android.content.Intent
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.galrotro.IGalroTroService
import com.google.gson.Gson
import com.pribelor.business.galrotro.convertentry.create.shell.ConvertPanelFragment
import com.pribelor.business.galrotro.convertentry.entry.shell.EntryViewFragment
import com.pribelor.business.galrotro.detail.GalroTroDetailActivity
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import com.ss.android.service.idladdtionaldef.fe.galrotro.GalroTroChannel
import com.ss.android.service.idladdtionaldef.fe.galrotro.StudyConvertPageSource
import com.ss.android.service.study_converter.ConvertType
import com.ss.android.service.study_converter.OpenEntryPanelType
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER
import logging.Logger
import reupload.ReuploadState

/**
 * The study converter's service, looked up as
 * "com/ss/android/service/study_converter/IGalroTroService": keeps the server's converter config
 * in the "galro_tro" preferences, opens the converter's entry sheet, the create panel of a
 * conversion the details page asked to upload again, and a conversion's details page.
 */
@Keep
class GalroTroService : IGalroTroService {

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

    /**
     * Opens the create panel for the source and convert types the details page kept for an upload
     * again, once: the kept pair is cleared. False when none was kept.
     */
    override fun tryConsumeReuploadAndOpenCreatePanel(fragmentManager: FragmentActivity): Boolean {
        val (sourceType, convertTypes) = ReuploadState.store ?: return false
        ReuploadState.store = null
        ConvertPanelFragment.show(fragmentManager, sourceType, convertTypes, OpenEntryPanelType.FROM_BANNER, false)
        return true
    }

    override fun openEntryPanel(
        fragmentManager: FragmentActivity,
        supportedTypeList: List<ConvertType>,
        entryPanelType: OpenEntryPanelType,
        isFromReport: Boolean
    ) {
        Logger.i(TAG, "#openEntryPanel# ${entryPanelType.str}")
        EntryViewFragment().apply {
            arguments = bundleOf(
                "key_convert_types" to ArrayList(supportedTypeList.map { it.str }),
                "key_open_entry_panel_type" to entryPanelType.str,
                "is_first" to isFromReport,
            )
        }.show(fragmentManager.supportFragmentManager, TAG)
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
        BaseApplication.getInstance().startActivity(converterDetailsIntent(studyId, pageSource, channel, bizFrom))
    }

    private companion object {
        const val TAG = "GalroTroService"
    }
}

/** The details page's intent, as the service and the example list's `launch` open it. */
internal fun converterDetailsIntent(studyId: String, pageSource: StudyConvertPageSource, channel: GalroTroChannel, fromSource: String): Intent =
    Intent(BaseApplication.getInstance(), GalroTroDetailActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra("serverConverterId", studyId)
        putExtra("converterPageSource", pageSource.value)
        putExtra("converterChannel", channel.value)
        putExtra("from_source", fromSource)
    }
