package app.business

/**
 * The business handler of one web view: of the events sent to its business name it takes only
 * those whose target page id is its web view's id (the bridge sends the sending web view's hash
 * code when no target page is named).
 */
abstract class WebViewBusinessHandler : BusinessHandler {
    abstract fun getWebviewId(): String

    abstract fun handleEvent(dataString: String, dataMap: Map<String, String>)

    override fun handleBusiness(businessParams: Map<String, String>, processName: String, businessNameBridge: String?) {
        if (businessNameBridge == getWebviewId()) {
            handleEvent(processName, businessParams)
        }
    }
}
