package shared.app.base.web.bridge.host

/** Names the page that a bridge host shows. */
interface PageNameProvider {
    fun getPageName(): String?
}
