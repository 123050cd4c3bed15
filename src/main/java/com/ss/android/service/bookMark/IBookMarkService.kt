/*
 * Shows bookmark tag dialogs for a question through a FragmentManager: one to choose a tag, with a
 * dismiss callback, one to edit the tag given.
 */
package com.ss.android.service.bookMark

import android.app.Activity

import androidx.fragment.app.FragmentManager

interface IBookMarkService {
    fun showChooseTagDialog(fragmentManager: FragmentManager, activity: Activity, questionId : Long, dismissCallback: () -> (Unit))
    fun showEditTagDialog(fragmentManager: FragmentManager, activity: Activity, questionId : Long, questionTagId: Long)
}
