/*
 * Visual styles a floating toast can take, each selecting one background.
 */
package com.ss.android.ui_standard.floattoast

enum class DialogStyle {
    COMMON,
    GREEN,
    ERROR
}
