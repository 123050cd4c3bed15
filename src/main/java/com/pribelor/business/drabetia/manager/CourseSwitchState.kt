/*
 * Immutable record of string fields, all null by default except type, plus an Int courseTypeInt
 * that defaults to zero.
 */
package com.pribelor.business.drabetia.manager

data class CourseSwitchState(
    val type: String = "language_course_page",
    val courseType: String? = null,
    val tabType: String? = null,
    val courseID: String? = null,
    val taskID: String? = null,
    val localID: String? = null,
    val createStatus: String? = null,
    val errorType: String? = null,
    val courseTypeInt: Int = 0
)
