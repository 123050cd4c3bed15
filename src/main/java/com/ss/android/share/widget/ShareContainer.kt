/*
 * An inline share panel view that implements ISharePanel and hands itself to ShareSdk as the panel
 * view. Callers fill the reusable contentBuilder with setShareInfo, then call share, which builds
 * the content, places this view into the panel content as mPanelView and asks ShareSdk to show it.
 * initSharePanel fills the horizontal list and wraps the caller's callback, so an interceptor can
 * hold a click that performPanelClick replays later. show, dismiss and isShowing defer to an
 * optional IShareController and otherwise fall back to this view's visibility.
 */
package com.ss.android.share.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.isVisible
import com.ss.android.common.utility.extension.show as showView
import com.ss.android.share.DiscordShareItem as ExtraPanelItem
import com.ss.android.share.ShareChannelKey
import com.ss.android.share.base.api.callback.PanelItemsCallback
import com.ss.android.share.base.api.entity.ShareContent
import com.ss.android.share.base.api.entity.ShareContentType
import com.ss.android.share.base.api.panel.IPanelItem
import com.ss.android.share.base.api.panel.PanelContent as SharePanelContent
import com.ss.android.share.base.impl.manager.ShareSdkManager
import com.ss.android.share.base.impl.ui.panel.ISharePanel
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.share.ShareManger
import sharepanel.PanelItemAdapter
import sharesdk.ShareSdk

class ShareContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ISharePanel {

    /**
     * When set, the controller gets the first say on show, dismiss and isShowing.
     */
    var shareController: IShareController? = null
    var logParams: LogParams? = null
    var panelCallback: ISharePanel.ISharePanelCallback? = null
    /**
     * clickedView and clickedItem hold the last click so performPanelClick can replay it.
     */
    var clickedView: View? = null
    var clickedItem: IPanelItem? = null

    private val titleContainer: FrameLayout by lazy { findViewById<FrameLayout>(R.id.share_title_container) }
    private val shareListView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.share_view) }

    /**
     * This one builder is reused by every share() call, so fields set by setShareInfo persist
     * until they are overwritten.
     */
    val contentBuilder = ShareContent.Builder().apply {
        // No token is preset; the token generator that finally stays is a ShareChannelKey
        // instance.
        content.mShareContentType = ShareContentType.ALL
        content.mShareToken = null
        content.mShareTokenGenerator = null
        content.mShareTokenGenerator = ShareChannelKey()
    }
    /**
     * By default, every click passes through to the caller's callback.
     */
    private var panelInterceptClick: () -> Boolean = { false }

    init {
        // The layout is inflated before the lazy views are first read below, so the lookups find
        // them.
        View.inflate(context, R.layout.share_container_layout, this)
        this.orientation = VERTICAL
        shareListView.layoutManager =LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun addTitleView(view: View, param: FrameLayout.LayoutParams?) {
        // The default params give full width and wrapped height.
        titleContainer.addView(view, param ?: FrameLayout.LayoutParams(-1, -2))
    }

    override fun dismiss() {
        // A controller returning true has handled the dismissal; false, or no controller, hides
        // this view instead.
        shareController?.let {
            if (it.dismiss()) {
                return
            }
        }
        hide()
    }

    override fun dismissLoadingView() {
    }

    override fun initSharePanel(
        panelContent: SharePanelContent?,
        panelItems: List<List<IPanelItem>>?,
        panelCallback: ISharePanel.ISharePanelCallback?
    ) {
        // This uses the same insertion rule as ShareDialog; for example, with only WhatsApp
        // installed the extra item goes to index 2, clamped to the list size. A null panelItems
        // gives an empty list with no extra item.
        val firstItems: MutableList<IPanelItem> = panelItems?.let {
            it.flatten().toMutableList().also { items ->
                // Put the extra item right after the WhatsApp and Telegram entries
                if(ShareManger.isAppInstalled(ShareManger.AppName.Discord)){
                    val pos = if(ShareManger.isAppInstalled(ShareManger.AppName.Whatsapp)) 2 else 1
                    val pos2 = if(ShareManger.isAppInstalled(ShareManger.AppName.Telegram)) pos + 1 else pos
                    val fpos= if(pos2 > items.size) {items.size} else pos2
                    items.add(fpos,ExtraPanelItem())
                }
            }
        } ?: mutableListOf()
        // Wraps the given callback; its onDismiss does nothing.
        var callback = object : ISharePanel.ISharePanelCallback {
            override fun onDismiss() {
            }

            override fun onClick(view: View?, isClickedPanelItem: Boolean, item: IPanelItem?) {
                clickedView = view
                // Stores the callback passed to initSharePanel so performPanelClick can still
                // reach it after an intercepted click.
                this@ShareContainer.panelCallback = panelCallback
                clickedItem = item
                // An interceptor returning true holds the click, and nothing is forwarded until
                // performPanelClick is called.
                if (!panelInterceptClick()) {
                    panelCallback?.onClick(view, isClickedPanelItem, item)
                }
            }
        }
        shareListView.adapter = PanelItemAdapter(firstItems, false, callback)
    }

    override fun isShowing(): Boolean {
        shareController?.let {
            // A null from the controller falls through to this view's own visibility.
            it.isShowing()?.let { showing ->
                return showing
            }
        }
        return isVisible()
    }

    fun setController(controller: IShareController) {
        shareController = controller
    }

    override fun showLoadingView() {
    }

    fun setPanelInterceptClick(panelClick: () -> Boolean) {
        panelInterceptClick = panelClick
    }

    override fun show() {
        shareController?.let {
            // Any non-null result, true or false, counts as handled.
            if (it.show() != null) {
                return
            }
        }
        showView()
    }

    fun setShareInfo(
        title: String = "",
        content: String = "",
        imageUrl: String = "",
        targetUrl: String = "",
        logParams: LogParams? = null
    ) {
        with(contentBuilder) {
            // Empty arguments keep the builder's earlier values, so passing an empty string cannot
            // clear a field; a null logParams likewise keeps the stored one.
            if (title.isNotEmpty()) {
                this.content.mTitle = title
            }
            if (content.isNotEmpty()) {
                this.content.mText = content
            }
            if (imageUrl.isNotEmpty()) {
                this.content.mImageUrl = imageUrl
            }
            if (targetUrl.isNotEmpty()) {
                this.content.mTargetUrl = targetUrl
            }
        }
        logParams?.let { this@ShareContainer.logParams = logParams }

    }

    fun share(activity: Activity?) {
        // The content is built first, so the log params below are set on the built content object,
        // not on the builder.
        val content = contentBuilder.build()
        ShareManger.initShareSdk(BaseApplication.instance)
        content.mLogEventParams = (logParams ?: LogParams.get()).toJson()
        (activity ?: ActivityStack.getTopActivity())?.let {
            // This runs only if an activity was passed or ActivityStack has one on top; otherwise
            // nothing is shown.
            val sharePanelContent = SharePanelContent.Builder(it).panelContent.apply {
                this.mShareContent = content
                this.mPanelId = "3901_homepage_6"
                this.mResourceId = "homepage"
                this.mPanelView = this@ShareContainer
                mPanelItemsCallback = EmptyPanelItemsCallback()
            }
            sharePanelContent.mShareContent?.run {
                // Copies the content's event callback into the SDK manager singleton before the
                // panel is shown.
                ShareSdkManager.InstanceHolder.INSTANCE.shareEventCallback = this.mEventCallBack
            }

            ShareSdk.showPanel(sharePanelContent)
        }
    }


    /**
     * resetPanelItem leaves the panel items as they are.
     */
    class EmptyPanelItemsCallback : PanelItemsCallback {
        override fun resetPanelItem(panel: ISharePanel, panelItems: MutableList<MutableList<IPanelItem>>) {
        }
    }

    fun performPanelClick() {
        // Replays the stored click with isClickedPanelItem true; it does nothing while no callback
        // is stored or set.
        panelCallback?.onClick(clickedView, true, clickedItem)
    }


}
