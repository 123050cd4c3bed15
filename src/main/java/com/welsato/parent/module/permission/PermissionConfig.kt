package com.welsato.parent.module.permission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What PermissionActivity asks for and how its rationale dialog looks: the permissions, the
 * dialog layout, its message view and up to three clickable icons. -1 leaves a resource unset.
 */
@Parcelize
data class PermissionConfig(
    val permissions: List<String>,
    val rationaleEnabled: Boolean = false,
    val layoutId: Int = -1,
    val messageViewId: Int = -1,
    val topIconId: Int = -1,
    val middleIconId: Int = -1,
    val bottomIconId: Int = -1,
) : Parcelable
