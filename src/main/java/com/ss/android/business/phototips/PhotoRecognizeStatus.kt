/*
 * Maps each numeric status code to the string resource for its message. It is parcelable so it can
 * be passed in bundles, and @Keep keeps it from being removed.
 */
package com.ss.android.business.phototips

import android.os.Parcelable
import androidx.annotation.Keep
import com.renvenia.android.h.intelligence.R
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
enum class PhotoRecognizeStatus(val code: Int, val textId: Int) : Parcelable {
    /**
     * Code -1 equals the default Param statusCode. This entry also supplies the title text when no
     * code matches.
     */
    STATUS_ERROR_DEFAULT(-1, R.string.photosearch_status_error_default),

    // 模糊检测失败
    STATUS_CHECK_BLUR_FAILED(8, R.string.photosearch_status_check_blur_failed),

    // 场景检测失败
    STATUS_CHECK_SCENE_FAILED(9, R.string.photosearch_status_check_scene_failed),

    // 明暗检测失败
    STATUS_CHECK_DARK_FAILED(10, R.string.photosearch_status_check_dark_failed),

    // 拍出一切 Tab 的模糊检测失败
    STATUS_CHECK_BLUR_FAILED_FOR_NOT_QUESTION_TAB(11, R.string.take_everythings_status_check_blur_failed),

    // 拍出一切 Tab 的场景检测失败
    STATUS_ERROR_DEFAULT_FOR_NOT_QUESTION_TAB(12, R.string.take_everythings_status_check_scene_failed);
}
