package com.pribelor.business.lesson.tab.view

/**
 * Runnable form of reportExposure for posting. It keeps the owner referenced until it runs.
 */
class PostAttachRefresh(private val owner: LessonTabView) : Runnable { override fun run() = owner.reportExposure() }
