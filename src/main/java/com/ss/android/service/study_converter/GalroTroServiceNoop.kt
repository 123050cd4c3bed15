/*
 * Gives IGalroTroService an implementation that keeps no state, plus extra members outside the
 * interface that behave the same way. Because saveConfig stores nothing, getConfig stays null, and
 * because reuploadData is always null, tryConsumeReuploadAndOpenCreatePanel has nothing to
 * consume.
 */
package com.ss.android.service.study_converter

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import app.galrotro.IGalroTroService
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER
import com.ss.android.service.idladdtionaldef.fe.galrotro.StudyConvertPageSource
import com.ss.android.service.idladdtionaldef.fe.galrotro.GalroTroChannel

/**
 * No-op IGalroTroService. Actions do nothing, getters return null or an empty url, and saved
 * config is dropped.
 */
@Keep
class GalroTroServiceNoop : IGalroTroService {

    override fun saveConfig(config: PB_EI_STUDY_CONVERTER.GalroTroConfig) {
    }

    override fun getConfig(): PB_EI_STUDY_CONVERTER.GalroTroConfig? {
        return null
    }

    /**
     * Returns an empty string rather than null, so a caller must test for emptiness to tell that
     * no url exists.
     */
    override fun getUrl(): String = ""

    override fun openEntryPanel(
        activity: FragmentActivity,
        convertTypes: List<ConvertType>,
        openEntryPanelType: OpenEntryPanelType,
        isFirst: Boolean
    ) {

    }

    /**
     * Always false: no reupload is consumed and no panel opens.
     */
    override fun tryConsumeReuploadAndOpenCreatePanel(activity: FragmentActivity): Boolean {
        return false
    }

    override fun launchConverterDetailsPage(
        serverConverterId: String,
        localConverterId: String,
        chooseTypes: List<String>,
        converterPageSource: StudyConvertPageSource,
        channel: GalroTroChannel,
        isFirst: Boolean,
        fromSource: String
    ) {
    }

    /**
     * Not an override; it takes an entry source on top of openEntryPanel's arguments and likewise
     * does nothing.
     */
    fun openCreatePanel(
        activity: FragmentActivity,
        entryType: ConvertSourceType,
        convertTypes: List<ConvertType>,
        openEntryPanelType: OpenEntryPanelType,
        isFirst: Boolean
    ) {

    }

    /**
     * Null rather than an empty list, so callers must handle null before reading examples.
     */
    val galroTroExamples: MutableList<PB_EI_STUDY_CONVERTER.GalroTroItem?>?
        get() {
            return null
        }

    /**
     * Stays null because openEntryPanel records nothing.
     */
    val lastOpenEntryPanelType: OpenEntryPanelType?
        get() {
            return null
        }

    fun clearUseTopicCount() {

    }

    /**
     * Null means no pending reupload, which leaves clearNeedReupload nothing to clear.
     */
    fun reuploadData(): Pair<ConvertSourceType, List<ConvertType>>? {
        return null
    }

    fun clearNeedReupload() {

    }

    fun preload() {
    }
}
