/*
 * Supplies the image resource ids shown for the net-error, error and empty status views.
 */
package com.welsato.loadretry.placeholder

interface ImageResourcePlaceHolder {
    /**
     * 网络错误时显示的图片
     */
    fun netErrorImageResId(): Int
    /**
     * 错误时显示的图片
     */
    fun errorImageResId(): Int
    /**
     * 空时显示的图片
     */
    fun emptyImageResId(): Int
}
