package com.ss.commonbusiness.context.track

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welsato.common.track.PageVisitTracker
import com.welsato.common.track.TrackContext
import com.welsato.common.track.TrackContextStack
import java.util.Deque

/**
 * A page (activity, fragment or dialog) that reports its page_show and page_stay_time events and
 * stands on the track context stack while it is shown, so the next page knows where it came from.
 */
interface PageTrackable : TrackContext {
  /**
   * The visit trackers of the page; the last one reports its events.
   */
  fun getPageTrackManagerList(): Deque<PageVisitTracker>?

  /**
   * Called when the page is put on the track context stack.
   */
  fun onPageAddToStack()

  fun judgeToAddToPageStack(): Boolean = PageTrackUtil.isNeedTrack(this)

  /** Whether the page's clicks are tracked for it; a page that tracks them by hand turns it off. */
  fun isAutoTrackEnabled(): Boolean = true

  fun onPageStart() {
    PageTrackUtil.onPageShown(this)
  }

  fun onPageEnd() {
    PageTrackUtil.onPageHidden(this)
  }

  object PageTrackUtil {
    /**
     * Only a page with a page name is tracked.
     */
    @JvmStatic
    fun isNeedTrack(page: PageTrackable): Boolean = !page.currentPageInfo?.pageName.isNullOrEmpty()

    /**
     * Puts the page on the track context stack (once) and sends its enter event.
     */
    @JvmStatic
    fun onPageShown(page: PageTrackable) {
      if (page.judgeToAddToPageStack() && TrackContextStack.contexts.none { it.get() === page }) {
        TrackContextStack.push(page)
        page.onPageAddToStack()
      }
      page.getPageTrackManagerList()?.peekLast()?.onResume(true)
    }

    /**
     * Sends the stay event; a page that is going away leaves the track context stack.
     */
    @JvmStatic
    fun onPageHidden(page: PageTrackable) {
      page.getPageTrackManagerList()?.peekLast()?.sendStayEvent()
      if ((page as? Activity)?.isFinishing == true || (page as? Fragment)?.isRemoving == true) {
        removeFromPageStack(page)
      }
    }

    @JvmStatic
    fun removeFromPageStack(page: PageTrackable) {
      TrackContextStack.remove(page)
    }
  }
}
