/*
 * Lists upload scenes, each pairing a sceneName with an ImgAuthBizType; several scenes share one
 * type, e.g. SOLVING and ORIGIN_IMAGE both map to ABT_Question.
 */
package com.ss.common.imageupload

import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.ImgAuthBizType

/**
 * 具备
 * 1. 每个场景对应上传业务类型
 */
enum class UploadImageScene(
    val sceneName: String,
    val uploadBizType: ImgAuthBizType,
) {
    /**
     * Every sceneName is the constant's name in lowercase with its underscores kept, e.g. RE_ASK
     * gives re_ask.
     */
    SOLVING("solving", ImgAuthBizType.ABT_Question),
    ORIGIN_IMAGE("origin_image", ImgAuthBizType.ABT_Question),
    FEEDBACK("feedback", ImgAuthBizType.ABT_Other),
    AVATAR("avatar", ImgAuthBizType.ABT_Other),
    RE_ASK("re_ask", ImgAuthBizType.ABT_Other),
    NORMAL_UPLOAD_IMAGE("normal_upload_image", ImgAuthBizType.ABT_Image),
    GAUTH_PRO_TAB_CARD("gauth_pro_tab_card", ImgAuthBizType.ABT_Image),
    COURSE_CREATE_IMAGE("course_create_image", ImgAuthBizType.ABT_Image),
    /**
     * All three file scenes use ABT_Non_Image, while image scenes use ABT_Image, ABT_Question or
     * ABT_Other.
     */
    UPLOAD_FILE("upload_file", ImgAuthBizType.ABT_Non_Image),
    WRITING_UPLOAD_IMAGE("writing_upload_image", ImgAuthBizType.ABT_Image),
    WRITING_UPLOAD_FILE("writing_upload_file", ImgAuthBizType.ABT_Non_Image),
    CREATE_STUDY_CONVERTER_IMAGE("create_study_converter_image", ImgAuthBizType.ABT_Image),
    CREATE_STUDY_CONVERTER_FILE("create_study_converter_file", ImgAuthBizType.ABT_Non_Image),
    QUIZ_UGC_UPLOAD_IMAGE("quiz_ugc_upload_image", ImgAuthBizType.ABT_Image),  //答题 UGC资源上传-图片
    OTHER("other", ImgAuthBizType.ABT_Other),
    ;

    companion object {
    }
}
