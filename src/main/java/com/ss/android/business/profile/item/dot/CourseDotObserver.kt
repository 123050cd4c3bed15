/*
 * Shows the course red dot only when the observed value equals 1, and then tells the course view
 * model the dot was shown; null or any other value hides it.
 */
package com.ss.android.business.profile.item.dot

import androidx.lifecycle.Observer
import com.ss.android.business.profile.ProfileItemView
import app.core.business.feature.courses.CourseViewModel

internal class CourseDotObserver<T>(private val view: ProfileItemView, private val viewModel: CourseViewModel?) : Observer<T> {

    override fun onChanged(t: T) {
        val dotApi = t as Int?
        if (dotApi == null || dotApi != 1) {
            view.setRedDotVisible(false)
        } else {
            view.setRedDotVisible(true)
            viewModel?.markCourseDotShown()
        }
    }

}
