package flutter.service

/**
 * Where a deep link that the app handles came from.
 */
enum class DeepLinkSource {
    Default,
    InAppPushToast,
    PUSH,
    SOURCE_FROM_POPUP,
}
