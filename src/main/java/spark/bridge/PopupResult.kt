package spark.bridge

/**
 * Result of a popup opened with openPopupWithResult: isSubmit is true when the popup reported
 * a successful "popup_result" before it closed.
 */
data class PopupResult(val isSubmit: Boolean)
