/*
 * Actions that DemoQuestionImageView reports to its action listener: close, content click, and
 * show.
 */
package com.ss.android.business.widgets

enum class Event {
    CLOSE,
    CONTENT,
    SHOW
}
