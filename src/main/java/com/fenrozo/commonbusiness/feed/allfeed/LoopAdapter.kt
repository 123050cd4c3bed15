/*
 * Maps looping list positions to real data and reports size and drag state.
 */
package com.fenrozo.commonbusiness.feed.allfeed

interface LoopAdapter {

    /**
     * 无限循环时进行position的适配
     */
    fun ajustPos(pos: Int): Int

    /**
     * 原始数据长度
     */
    fun getRealSize(): Int

    /**
     * 是否正在手动拖拽
     */
    fun isTouching(): Boolean
}
