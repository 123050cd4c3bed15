package platform.shared.navigation.result

/**
 * What a page opened for a result hands back: Activity.RESULT_OK or RESULT_CANCELED.
 */
class PageResult(val resultCode: Int)
