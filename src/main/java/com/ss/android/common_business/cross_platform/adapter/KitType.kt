/*
 * How SparkContextFactory hosts a page: card view, popup or activity.
 */
package com.ss.android.common_business.cross_platform.adapter

enum class KitType {
    VIEW,
    POPUP,
    ACTIVITY
}
