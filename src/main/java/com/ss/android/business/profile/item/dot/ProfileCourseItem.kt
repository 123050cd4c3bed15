/*
 * Builds the profile-page My Courses entry, which binds a course red dot and routes clicks by
 * login state. The dot state comes from an activity-scoped course view model. The observer reports
 * shown dots to the fragment-scoped course view model. Logged-in users get a dot refresh at bind
 * time and open the course page on click. Other users are sent to the login page with the course
 * source.
 */
package com.ss.android.business.profile.item.dot

import android.app.Activity
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.common.track.EventLogger
import com.welsato.common.track.TrackEvent
import com.ss.android.business.profile.ProfileItemView
import com.ss.android.business.profile.item.IProfileProvider
import com.ss.android.service.login.ILoginService
import com.ss.common.ehiaccount.provider.AccountProvider
import shared.core.app.common.course.CourseActivityViewModel
import app.core.business.feature.courses.CourseViewModel
import app.core.base.common.profile.item.base.BaseProfileItem
import shared.core.app.common.res.IconRes
import shared.core.app.common.res.StringRes
import shared.core.app.common.ui.view.ViewUtils
import router.RouteBuilder

/**
 * 我的课程
 */
internal class ProfileCourseItem : BaseProfileItem(
    title = StringRes.courses_my_course,
    iconId = IconRes.courses_my_course,
    false
) {
    override fun observerLiveData(profileProvider: IProfileProvider, view: ProfileItemView) {
        super.observerLiveData(profileProvider, view)
        val vm = profileProvider.viewModel(CourseViewModel::class.java)
        val activityVm = profileProvider.activityViewModel(CourseActivityViewModel::class.java)

        // The observer is tied to the provider's lifecycle owner, so LiveData stops delivering
        // updates once that owner is destroyed.
        activityVm?.courseDotState()?.observe(profileProvider.lifecycleOwner(), CourseDotObserver(view, vm))

        // Login is checked only at bind time, so a later login does not refresh the dot from this
        // method.
        if (AccountProvider.isLoggedIn()) {
            activityVm?.refreshCourseDot()
        }

        ViewUtils.onClick(view) {
            profileProvider.tracker().trackItemClick("my_course")
            if (AccountProvider.isLoggedIn()) {
                openCoursePage(profileProvider)
            } else {
                profileProvider.tracker().trackLoginEnter("course")
                gotoLoginForCourse(profileProvider)
            }
            // Report through the page's track handler when there is one
            val trackHandler = profileProvider.tracker().trackHandler
            val event = TrackEvent.create("my_course_click")
            if (trackHandler != null) {
                EventLogger.trackEvent(trackHandler, event)
            } else {
                EventLogger.trackEvent(null, event)
            }
        }
    }

    private fun gotoLoginForCourse(profileProvider: IProfileProvider) {
        val context = profileProvider.context() ?: return
        // The login page needs an Activity, so a missing context or a non-Activity context skips
        // the login page without error.
        val activity = context as? Activity ?: return
        ClaymoreServiceLoader.loadFirst(ILoginService::class.java).gotoLoginPage(
            activity, 0, "course"
        )
    }

    private fun openCoursePage(
        profileProvider: IProfileProvider
    ) {
        // A null context skips navigation; this route is built from the provider's context rather
        // than the application.
        profileProvider.context()?.run {
            val route = RouteBuilder.buildRoute(this, "studyhelper://my_course_page")
            route.intent.putExtra("from_page", profileProvider.pageName())
            route.open()
        }
    }
}
