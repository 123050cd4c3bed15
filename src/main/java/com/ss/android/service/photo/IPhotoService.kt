/*
 * Declares the photo service, which joins event tracking and external storage state reporting with
 * a zoom memory per capture scene and the recording of detect params and results; the two as*
 * methods expose the parent views.
 */
package com.ss.android.service.photo

import photoservice.IPhotoEventTrackerService
import photoservice.IPhotoPickerExternalStorageState
import photoservice.PhotoABConfig

interface IPhotoService : IPhotoEventTrackerService, IPhotoPickerExternalStorageState {

    fun asIPhotoEventTrackerService(): IPhotoEventTrackerService

    fun asIPhotoPickerGetExternalStorageState(): IPhotoPickerExternalStorageState

    val aBConfig: PhotoABConfig

    fun getLastZoom(scene: TakePhotoScene): Float?

    fun recordPhotoDetectParam(photoDetectParam: Any?)

    fun recordPhotoDetectResult(photoDetectResult: Any?)

    fun setLastZoom(scene: TakePhotoScene, zoom: Float)

    /**
     * 拍照场景
     */
    enum class TakePhotoScene(val str: String) {
        UNDEFINED("undefined"),

        MAIN("main"),

        /**
         * 裁剪页面入口拍照
         */
        CROP_ADD("crop_add"),

        /**
         * 补充信息入口拍照
         */
        ADD_INFO("add_info"),

        REAL_TUTOR("real_tutor"),

        PLANT("plant"),

        FOOD("food");

        companion object {
            /**
             * Case-sensitive linear match on str: fromStr("crop_add") gives CROP_ADD, and an
             * unknown string such as "Main" gives null.
             */
            fun fromStr(str: String): TakePhotoScene? {
                return values().find { it.str == str }
            }
        }
    }
}
