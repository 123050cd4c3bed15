package com.ss.android.business.guide

/**
 * Declaration order sets each constant's ordinal, so reordering changes ordinal comparisons.
 */
enum class NewUserGuideStep {
    //没有进行过此教程
    start,
    //教程进行中
    inprogress,
    //结束，教程完成
    end
}
