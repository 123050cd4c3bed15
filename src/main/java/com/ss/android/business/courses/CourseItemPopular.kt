/*
 * Wraps one album as a feed list row drawn with the popular item layout and its own view holder.
 */
package com.ss.android.business.courses

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.welsato.h.model_ei_video.proto.Model_EI_VIDEO.EIAlbumInfo
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import app.core.business.feature.courses.CourseItemPopularViewHolder
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem as BaseItem

class CourseItemPopular(
    val albumInfo: EIAlbumInfo
) : BaseItem() {
  /**
   * Never reports matching content with any other object, even one holding the same album.
   */
  override fun contentSameWith(other: Any?): Boolean {
    return false
  }

  companion object {
    /**
     * Kept by the code shrinker and exposed as a plain static field on CourseItemPopular.
     */
    @Keep
    @JvmField
    val PRESENTER_CREATOR: AllPresenterCreator<CourseItemPopular> = object : AllPresenterCreator<CourseItemPopular> {
      override fun layoutId() = R.layout.courses_course_popular_item_layout

      // Returns no view, so the view comes from layoutId().
      override fun customInflateView(parentViewGroup: ViewGroup): View? {
        return null
      }

      // Binds the view inflated from the popular item layout to a CourseItemPopularViewHolder.
      override fun create(view: View): BaseViewHolder<CourseItemPopular> {
        return CourseItemPopularViewHolder(view)
      }
    }
  }
}
