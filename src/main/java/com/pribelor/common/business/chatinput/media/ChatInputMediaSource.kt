/*
 * Enumerates the two chat input media sources, camera and gallery.
 */
package com.pribelor.common.business.chatinput.media

enum class ChatInputMediaSource {
    CAMERA, GALLERY
}
