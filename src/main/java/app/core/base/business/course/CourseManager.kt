package app.core.base.business.course

import androidx.lifecycle.MutableLiveData

/**
 * The course pages' manager: it holds the count of the user's courses that the course entry
 * shows. The pages that create it (and the course list that a login reloads) are not in this
 * build, so [getInstance] stays null and a login or logout leaves nothing to update.
 */
class CourseManager {

    private val count = MutableLiveData<Int>()

    init {
        instance = this
    }

    fun countLiveData(): MutableLiveData<Int> = count

    /** Opening the user's course page shows their courses: the entry's count is cleared. */
    fun onPageCreated() {
        count.postValue(0)
    }

    /** A bought course is one more course for the entry to show. */
    fun onCoursePurchased() {
        count.postValue((count.value ?: 0) + 1)
    }

    /** A login keeps the count; the reload of the user's courses is not in this build. */
    fun onLogin() {
    }

    companion object {
        @Volatile
        private var instance: CourseManager? = null

        fun getInstance(): CourseManager? = instance
    }
}
