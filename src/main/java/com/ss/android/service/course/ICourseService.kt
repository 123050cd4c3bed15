/*
 * Course feature contract: whether to show its entry, and a login status setter.
 */
package com.ss.android.service.course

interface ICourseService {
    fun showEntry(): Boolean

    fun setLoginStatus(login: Boolean)
}
