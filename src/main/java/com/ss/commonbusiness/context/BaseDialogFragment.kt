/*
 * Base dialog fragment that links the dialog lifecycle to page tracking, theming, back-key
 * handling and Rx disposal. Page visibility comes from resume and pause plus hide changes.
 * hiddenState keeps pause and resume from reporting while the dialog is hidden. Every visibility
 * report passes through pageVisibleState to onPageStart or onPageEnd. onViewCreated copies the
 * push flag and source from the host activity's intent onto the last tracker. onStart chooses the
 * enter or reenter window animation, onStop disposes held disposables, and onDismiss runs the
 * stored callback.
 */
package com.ss.commonbusiness.context

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.welsato.common.track.CopiedTrackContext
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageVisitTracker
import com.welsato.common.track.TrackContext
import com.welsato.common.track.TrackEventHandler

import com.ss.android.common.utility.extension.resolveColor
import com.ss.commonbusiness.context.track.PageTrackable
import logging.Logger
import theme.ThemeModeHost

import java.util.Deque
import java.util.concurrent.ConcurrentLinkedDeque

import io.reactivex.disposables.Disposable

abstract class BaseDialogFragment : DialogFragment(), TrackEventHandler, PageTrackable, ThemeModeHost {
    /**
     * Mirrors the last value passed to onHiddenChanged. It starts false, so pause and resume
     * report visibility until the fragment is hidden.
     */
    private var hiddenState = false

    /**
     * Built on first access with one tracker bound to this fragment. onViewCreated writes to that
     * tracker through peekLast.
     */
    private val pageTrackManagers: Deque<PageVisitTracker> by lazy {
        ConcurrentLinkedDeque<PageVisitTracker>().apply { add(PageVisitTracker(this@BaseDialogFragment)) }
    }

    override fun getPageTrackManagerList(): Deque<PageVisitTracker>? = pageTrackManagers

    private val disposables: MutableList<Disposable> = mutableListOf()
    private val keyedDisposables: MutableMap<String, Disposable> = mutableMapOf()
    private var currentPageInfo: PageInfo? = null
    private var fromPageInfo: PageInfo? = null

    override fun getCurrentPageInfo(): PageInfo? = currentPageInfo

    override fun setCurrentPageInfo(currentPageInfo: PageInfo?) {
        this.currentPageInfo = currentPageInfo
    }

    override fun getFromPageInfo(): PageInfo? = fromPageInfo

    override fun setFromPageInfo(fromPageInfo: PageInfo?) {
        this.fromPageInfo = fromPageInfo
    }

    /**
     * Only the most recently set callback is kept. onDismiss invokes it after the framework's own
     * dismiss handling.
     */
    private var onDismissCallback: (() -> Unit)? = null
    open fun setOnDismissCallback(onDismiss: () -> Unit) {
        onDismissCallback = onDismiss
    }

    /**
     * Inflated by onCreateView only when overrideContentView returns null.
     */
    abstract fun fragmentLayoutId(): Int

    override fun clone(newParams: Map<String, Any>?): TrackContext = CopiedTrackContext(this, newParams)

    /**
     * 获得当前的主题模式
     * @return UIThemeMode
     * - [UIThemeMode.LIGHT]  亮主题模式
     * - [UIThemeMode.DARK]  黑主题模式
     */
    override val themeMode: UIThemeMode
        get() {
            // Falls back to LIGHT when detached or when the host activity is not a ThemeModeHost.
            return (activity as? ThemeModeHost)?.themeMode ?: UIThemeMode.LIGHT
        }

    override fun handleTrackEvent(params: LogParams) {
        params.addPageInfo(this)
    }

    override fun enterEventName(): String = "page_show"
    override fun stayEventName(): String = "page_stay_time"

    override fun getGlobalTrackParams(): Map<String, Any>? = null

    override fun getExtraTrackParams(): Map<String, Any>? = null

    override fun getNextHandler(): TrackEventHandler? = null

    override fun hideBeforePage(): Boolean = false

    override fun isEnterEventAutoSend(): Boolean = true

    override fun isStayEventAutoSend(): Boolean = true

    override fun onPageAddToStack() = Unit

    /**
     * The choice to join the page stack is left to PageTrackUtil.isNeedTrack for this fragment.
     */
    override fun judgeToAddToPageStack(): Boolean = PageTrackable.PageTrackUtil.isNeedTrack(this)

    /**
     * 可自定义contentView
     */
    open fun overrideContentView(): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view from overrideContentView takes priority. Otherwise the layout is inflated with
        // attachToRoot false, leaving the attaching to the dialog framework.
        var rootView = overrideContentView()
        if (rootView == null) {
            rootView = inflater.inflate(fragmentLayoutId(), container, false)
        }
        return rootView?.also {
            // Only dark mode replaces the root background. In light mode the layout keeps its own
            // background.
            if (themeMode == UIThemeMode.DARK) {
                it.setBackgroundColor(resolveColor(com.renvenia.android.h.intelligence.R.color.ehi_ui_color_dark_bg))
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Logger.d("context-BaseFragment", "onHiddenChanged, isHidden: $hidden")
        super.onHiddenChanged(hidden)
        // Repeated values are dropped. For example, a second hide(true) in a row returns here, so
        // onPageEnd is not sent twice.
        if (this.hiddenState == hidden) return

        this.hiddenState = hidden
        if (hidden) {
            pageVisibleState(false)
        } else {
            pageVisibleState(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // While hidden, onHiddenChanged(true) has already ended the page, so pause sends nothing
        // more.
        if (!hiddenState) {
            pageVisibleState(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // A resume while hidden does not start the page. The start comes later from
        // onHiddenChanged(false).
        if (!hiddenState) {
            pageVisibleState(true)
        }
    }

    override fun onPageStart() {
        super.onPageStart()
    }

    override fun onPageEnd() {
        super.onPageEnd()
    }

    // Set after the first start so later starts use the reenter animation
    private var animationShown = false

    /**
     * The animation is set before super.onStart, because DialogFragment shows its dialog there.
     * The first start uses getEnterAnimation, and every later start, such as after onStop, uses
     * getReenterAnimation.
     */
    override fun onStart() {
        dialog?.window?.let {
            if (animationShown) {
                it.setWindowAnimations(getReenterAnimation())
            } else {
                it.setWindowAnimations(getEnterAnimation())
            }
        }
        super.onStart()
        animationShown = true
    }

    open fun getEnterAnimation(): Int = 0

    open fun getReenterAnimation(): Int = 0

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onStop() {
        super.onStop()
        // Both collections are walked, and only entries not yet disposed get dispose().
        for (disposable in disposables) {
            if (!disposable.isDisposed) disposable.dispose()
        }
        for (disposable in keyedDisposables.values) {
            if (!disposable.isDisposed) disposable.dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val intent = activity?.intent
        // A missing intent or a missing extra both give false.
        val isPush = intent?.getBooleanExtra("key_is_push", false) ?: false
        getPageTrackManagerList()?.peekLast()?.isPush = isPush
        // The source is written only when the extra is present. Otherwise the tracker keeps
        // whatever value it already had.
        intent?.getStringExtra("from_source")?.let { source ->
            getPageTrackManagerList()?.peekLast()?.fromSource = source
        }
        super.onViewCreated(view, savedInstanceState)
        // The listener does not check the key action, so onBackPressed runs for each back key
        // event the dialog delivers. Its result decides whether the event is consumed.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed()
            } else {
                false
            }
        }
    }

    /**
     * @return true 表示拦截正常的返回事件，false 放过返回事件
     */
    open fun onBackPressed(): Boolean = false

    /**
     * This is the single entry point for visibility. It is reached from onHiddenChanged, onPause
     * and onResume, and maps true to onPageStart and false to onPageEnd.
     */
    open fun pageVisibleState(isVisible: Boolean) {
        Logger.i("context-BaseFragment", "pageState: pageVisibleState, $isVisible, $this")
        if (isVisible) {
            onPageStart()
        } else {
            onPageEnd()
        }
    }
}
