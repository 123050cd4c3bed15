package com.ss.android.business.web.bridge

/**
 * Photo selection started from the photo menu's onSelectPhoto.
 */
suspend fun onSelectPhotoGallery(listener: PhotoMenuListener) {
    CommonJsBridgeEvent.pickFromGallery(listener.scope.bridgeContext)
}
