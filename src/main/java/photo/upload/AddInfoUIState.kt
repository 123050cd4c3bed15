package photo.upload

/**
 * The add-info panel's state. The build's files name only its uploaded photo item, the type of the
 * photos a free-chat question carries over from the panel.
 */
class AddInfoUIState {
    sealed interface PhotoItem {
        class UploadedPhoto : PhotoItem
    }
}
