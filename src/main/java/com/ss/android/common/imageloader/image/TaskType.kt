/*
 * Names task kinds by string; PRELOAD is the only one, with taskName preload.
 */
package com.ss.android.common.imageloader.image

enum class TaskType(val taskName: String) {
    PRELOAD("preload")
}
