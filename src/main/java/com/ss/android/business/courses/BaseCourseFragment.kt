/*
 * Gives course fragments a course view model scoped to the host activity and shared among them.
 */
package com.ss.android.business.courses

import androidx.fragment.app.activityViewModels
import app.core.business.feature.courses.CourseViewModel
import com.ss.commonbusiness.context.BaseFragment

open abstract class BaseCourseFragment : BaseFragment() {
  val viewModel: CourseViewModel by activityViewModels()
}
