package com.ss.commonbusiness.context

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CopiedTrackContext
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageVisitTracker
import com.welsato.common.track.TrackContext
import com.welsato.common.track.TrackEvent
import com.welsato.common.track.TrackEventHandler
import com.ss.android.common.utility.extension.resolveColor
import com.ss.commonbusiness.context.track.PageTrackable
import io.reactivex.disposables.Disposable
import java.util.Deque
import java.util.HashMap
import java.util.concurrent.ConcurrentLinkedDeque
import logging.Logger
import theme.ThemeModeHost

/**
 * Base class for screens that inflate a layout, adapt the background to the host's theme, and
 * report page visibility to tracking. onResume, onPause and onHiddenChanged all feed into
 * pageVisibleState, which calls onPageStart or onPageEnd only when the visible state actually
 * changes.
 */
abstract class BaseFragment : Fragment(), TrackEventHandler, PageTrackable,
    ThemeModeHost {
    @JvmField
    var pageVisible = false
    /**
     * Mirrors the flag from onHiddenChanged; while it is true, onResume and onPause leave
     * visibility alone.
     */
    open var mIsHidden = false
    private var currentPageInfo: PageInfo? = null
    private var fromPageInfo: PageInfo? = null

    abstract fun fragmentLayoutId(): Int

    /** The host activity, null while the fragment is not attached. */
    val lifecycleActivity: FragmentActivity?
        get() = activity

    /**
     * Falls back to LIGHT when the fragment is detached or the activity does not implement
     * ThemeModeHost.
     */
    override val themeMode: UIThemeMode
        get() = (activity as? ThemeModeHost)?.themeMode
            ?: UIThemeMode.LIGHT

    /**
     * Created on first access and seeded with one tracker bound to this fragment.
     * setExtraFromSource writes to peekLast, so it reaches that tracker unless more are appended
     * later.
     */
    private val pageTrackManagers: Deque<PageVisitTracker> by lazy {
        val list = ConcurrentLinkedDeque<PageVisitTracker>()
        list.add(PageVisitTracker(this))
        list
    }

    override fun getPageTrackManagerList(): Deque<PageVisitTracker>? {
        return pageTrackManagers
    }

    //全局
    override fun getGlobalTrackParams(): Map<String, Any>? {
        return null
    }

    override fun getExtraTrackParams(): Map<String, Any>? {
        return null
    }

    override fun hideBeforePage(): Boolean {
        return false
    }

    override fun getFromPageInfo(): PageInfo? {
        return fromPageInfo
    }

    override fun setFromPageInfo(fromPageInfo: PageInfo?) {
        this.fromPageInfo = fromPageInfo
    }

    override fun getCurrentPageInfo(): PageInfo? {
        return currentPageInfo
    }

    override fun setCurrentPageInfo(currentPageInfo: PageInfo?) {
        this.currentPageInfo = currentPageInfo
    }

    override fun enterEventName(): String {
        return "page_show"
    }

    override fun stayEventName(): String {
        return "page_stay_time"
    }

    override fun isEnterEventAutoSend(): Boolean {
        return true
    }

    override fun isStayEventAutoSend(): Boolean {
        return true
    }

    override fun onPageAddToStack() {}

    /**
     * Adds this page's info to each outgoing event; since getNextHandler returns null, handling
     * stops here.
     */
    override fun handleTrackEvent(params: LogParams) {
        params.addPageInfo(this)
    }

    override fun getNextHandler(): TrackEventHandler? {
        return null
    }

    open fun setNextHandler(nextHandler: TrackEventHandler) {}
    /**
     * Returns a copy of this context that carries newParams, leaving this fragment's own tracking
     * state unchanged.
     */
    override fun clone(newParams: Map<String, Any>?): TrackContext {
        val that = this
        return CopiedTrackContext(that, newParams)
    }

    /**
     * Copies every map entry into the event, then sends it with this fragment as the track
     * context; a null map sends the bare event.
     */
    private fun logEvent(eventName: String, params: Map<String, String>?) {
        val event = TrackEvent.create(eventName)
        params?.let {
            it.entries.forEach { entry ->
                event.addParam(entry.value, entry.key)
            }
        }
        EventLogger.trackEvent(this, event)
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // A non-null overrideContentView wins over the layout id. Inflation passes attachToRoot
        // false because the fragment manager attaches the returned view itself.
        var contentView: View? = overrideContentView()
        if (contentView == null) {
            contentView = inflater.inflate(fragmentLayoutId(), container, false)
        }
        // In DARK mode the root view gets a black background; LIGHT leaves the layout's own
        // background.
        if (contentView != null && themeMode == UIThemeMode.DARK) {
            contentView.setBackgroundColor(resolveColor(R.color.ui_standard_color_black))
        }
        return contentView
    }

    open fun overrideContentView(): View? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super.onViewCreated, so the tracker already has its push flag and source by
        // then.
        setExtraFromSource()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setExtraFromSource() {
        val intent = activity?.intent
        // A missing activity, intent or extra all yield false.
        val isPush = intent?.getBooleanExtra("key_is_push", false) ?: false
        getPageTrackManagerList()?.peekLast()?.isPush = isPush

        val fromSource = intent?.getStringExtra("from_source")
        // Only a present from_source overwrites the tracker's value; an absent one keeps the
        // earlier value.
        fromSource?.let {
            getPageTrackManagerList()?.peekLast()?.fromSource = it
        }
    }

    fun logEvent(eventName: String) {
        logEvent(eventName, null)
    }

    /**
     * Wraps a single key/value pair in a map and sends it through the private logEvent.
     */
    fun logEvent(eventName: String, key: String, value: String) {
        val params = HashMap<String, String>()
        params[key] = value
        logEvent(eventName, params)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hidden changes that arrive before the CREATED state are ignored, and mIsHidden stays as
        // it was.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            return
        }
        // Repeated callbacks with the same flag are dropped, so visibility is toggled only on a
        // real change.
        if (mIsHidden == hidden) return

        mIsHidden = hidden
        pageVisibleState(!hidden)
    }

    override fun onPause() {
        super.onPause()
        // While hidden, visibility is already false from onHiddenChanged, so pause and resume must
        // not change it.
        if (!mIsHidden) {
            pageVisibleState(false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!mIsHidden) {
            pageVisibleState(true)
        }
    }

    open fun pageVisibleState(isVisible: Boolean) {
        Logger.i("context-BaseFragment", "pageState: pageVisibleState, $isVisible, $this")
        // Makes the method idempotent. For example, onHiddenChanged(false) then onResume both pass
        // true; the second call returns here, so onPageStart runs once.
        if (pageVisible == isVisible) {
            return
        }
        pageVisible = isVisible
        if (isVisible) {
            onPageStart()
        } else {
            onPageEnd()
        }

        // Let a parent fragment that follows child visibility know about the change
        if (parentFragment is PageVisibilityParent) {
            (parentFragment as PageVisibilityParent).onPageVisibilityChanged(isVisible)
        }
    }

    open fun refreshFragmentDataIfNeed() {

    }

    /**
     * Anonymous disposables added with an empty key; each one is kept until onStop.
     */
    private val disposableList: MutableList<Disposable?> = mutableListOf()

    /**
     * Keyed disposables. addDisposable("load", a) then addDisposable("load", b) disposes a and
     * keeps only b.
     */
    private val disposableMap: MutableMap<String, Disposable?> = mutableMapOf()

    fun addDisposable(key: String = "", disposable: Disposable?) {
        if (key.isEmpty()) {
            disposableList.add(disposable)
        } else {
            disposableMap[key]?.dispose()
            disposableMap[key] = disposable
        }
    }

    /**
     * Disposes everything still live, but the list and map keep their entries; the isDisposed
     * check skips entries that were already disposed.
     */
    override fun onStop() {
        super.onStop()
        disposableList.forEach {
            if (it?.isDisposed == false) {
                it.dispose()
            }
        }
        disposableMap.forEach {
            if (it.value?.isDisposed == false) {
                it.value?.dispose()
            }
        }
    }

    /**
     * A call with no arguments resolves to this overload and shows non-blocking loading. Every
     * loading method here does nothing unless the activity is a BaseActivity.
     */
    open fun showLoading() {
        showLoading(false)
    }

    /**
     * Forwards only the dismiss listener and leaves BaseActivity's other loading options at their
     * defaults.
     */
    open fun showLoading(onDismissListener: PopupWindow.OnDismissListener? = null) {
        (activity as? BaseActivity)?.showLoading(onDismissListener = onDismissListener)
    }

    open fun showLoading(block: Boolean) {
        (activity as? BaseActivity)?.showLoading(block)
    }

    /**
     * Passes initRootView as the container the loading indicator is shown in.
     */
    open fun showLoading(block: Boolean, initRootView:View?) {
        (activity as? BaseActivity)?.showLoading(block, containerView = initRootView)
    }

    /**
     * Hides the activity's global loading, whichever showLoading overload displayed it.
     */
    open fun hideLoading() {
        (activity as? BaseActivity)?.hideGlobalLoading()
    }

    companion object
}
