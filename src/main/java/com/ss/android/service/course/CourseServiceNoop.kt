/*
 * Inert ICourseService: showEntry always returns false and login status is ignored.
 */
package com.ss.android.service.course

import androidx.annotation.Keep

@Keep
class CourseServiceNoop : ICourseService {
    override fun setLoginStatus(login: Boolean) {
    }

    override fun showEntry(): Boolean = false

}
