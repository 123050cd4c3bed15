package com.ss.android.business.main

/**
 * How a selected tab fragment enters the container: added first when it is not added yet.
 */
enum class MainTabMountAction {
    SHOW_ONLY,
    ADD_THEN_SHOW,
}
