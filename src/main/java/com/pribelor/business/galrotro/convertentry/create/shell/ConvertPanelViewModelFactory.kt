/*
 * Builds ConvertPanelViewModel from the fragment's properties and fills in defaults when values
 * are missing: TOPIC as the source, FROM_BANNER as the entry type, and false for the "is_first"
 * argument. The result is cast to the requested type T without checking it.
 */
package com.pribelor.business.galrotro.convertentry.create.shell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pribelor.business.galrotro.convertentry.create.viewmodel.ConvertPanelViewModel
import com.pribelor.business.galrotro.convertentry.create.viewmodel.ScanEvent
import com.ss.android.service.study_converter.ConvertSourceType
import com.ss.android.service.study_converter.OpenEntryPanelType

class ConvertPanelViewModelFactory(
    val fragment: ConvertPanelFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val sourceType = fragment.sourceType ?: ConvertSourceType.TOPIC
        return ConvertPanelViewModel(
            entryType = sourceType,
            convertTypes = fragment.convertTypes,
            openEntryPanelType = fragment.entryPanelType ?: OpenEntryPanelType.FROM_BANNER,
            isFirst = fragment.arguments?.getBoolean("is_first") ?: false,
            prefillState = when {
                // Only SCAN_PHOTOS gets a prefilled state, built from the fragment's photo
                // sources. Every other source type starts with no prefill.
                sourceType == ConvertSourceType.SCAN_PHOTOS -> {
                    ScanEvent.ScanPhotos(
                        photoList = fragment.photoSources
                    )
                }
                else -> null
            }
        ) as T
    }

}
