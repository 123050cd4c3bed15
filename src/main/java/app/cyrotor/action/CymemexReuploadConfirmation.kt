/*
 * Pairs a handle snapshot with a media input; neither field is nullable.
 */
package app.cyrotor.action

import app.cymemex.CymemexMediaInput

internal data class CymemexReuploadConfirmation(
    val sourceHandle: CymemexHandleSnapshot,
    val media: CymemexMediaInput,
)
