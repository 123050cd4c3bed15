/*
 * Hosts the floating window's content: the outer layout is inflated once, and showSearch or
 * showRoom replaces the children of contentContainer with a search layout or a room layout.
 * roomContainer is non-null only after showRoom. That value gates setDuration and
 * hasRoomContainer, and on attach it lets the RTC texture view be bound into an empty room slot.
 */
package com.pribelor.business.live.float_

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.renvenia.android.h.intelligence.R
import com.pribelor.commonbusiness.rtc.RTCEngineManager
import com.ss.android.ui_standard.textview.CommonTextView

import common.base.utils.CoroutineUtils
import common.tutor.live.window.floating.ITutorFloat

/**
 * 内容视图
 *
 */
class TutorFloatContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), ITutorFloat {

    /**
     * Holds the rootContainer from the outer layout; every layout swap replaces its children.
     */
    val contentContainer: ViewGroup
    var roomContainer: FrameLayout? = null
        private set

    /**
     * Created lazily by findCachedView and emptied by inflateLayout on each swap.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        inflate(context, R.layout.live_float_content, this)
        clipChildren = false
        contentContainer = findViewById(R.id.rootContainer)
    }

    override fun setDuration(duration: String) {
        // Does nothing until showRoom has run; after that the duration view is looked up in the
        // current layout on each call.
        roomContainer ?: return
        contentContainer.findViewById<CommonTextView>(R.id.duration)?.text = duration
    }

    override fun showSearch() {
        inflateLayout(R.layout.live_float_content_search)
        roomContainer = null
    }

    override fun showRoom() {
        val layout = inflateLayout(R.layout.live_float_content_room)
        roomContainer = layout.findViewById(R.id.roomContent)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The childCount check skips binding when the room slot already holds views, for example
        // on a later attach.
        roomContainer?.takeIf { it.childCount == 0 }?.let {
            RTCEngineManager.bindTextureView(it)
        }
    }

    override fun hasRoomContainer(): Boolean {
        return roomContainer != null
    }

    private fun inflateLayout(layoutId: Int): View {
        // Views and cache are cleared before inflating, so findCachedView never returns a view
        // from the previous layout.
        contentContainer.removeAllViews()
        viewCache?.clear()
        CoroutineUtils.resetChildren(contentContainer)
        // With attachToRoot true, inflate returns contentContainer itself, so showRoom searches
        // the whole new content for roomContent.
        return LayoutInflater.from(context).inflate(layoutId, contentContainer, true)
    }

    /**
     * getOrPut treats a stored null as absent, so an id that is not found is looked up again on
     * every call.
     */
    fun findCachedView(id: Int): View? = (viewCache ?: HashMap<Int, View?>().also { viewCache = it })
        .getOrPut(id) { findViewById(id) }
}
