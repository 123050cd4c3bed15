/*
 * Gives the tapped path's index in the event's photo list, clamped to the list's bounds.
 */
package com.pribelor.business.note.create.entry.photoentry.photoprepanel.uilayer.view

import com.pribelor.business.note.create.entry.photoentry.photoprepanel.uilayer.contract.PhotoPreviewEvent

class PreviewIndexProvider(private val event: PhotoPreviewEvent.PreviewPhoto): () ->Int{
    override fun invoke(): Int {
        // An absent path gives -1, which becomes 0; an empty list makes coerceIn throw.
        return event.photoList.indexOf(event.path).coerceIn(0, event.photoList.size - 1)
    }
}
