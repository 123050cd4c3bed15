/*
 * Scan events; ScanPhotos carries a list of photo strings.
 */
package com.pribelor.business.galrotro.convertentry.create.viewmodel

sealed interface ScanEvent {
    data class ScanPhotos(
        val photoList: List<String>
    ) : ScanEvent
}
