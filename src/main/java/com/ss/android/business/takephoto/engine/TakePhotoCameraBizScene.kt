/*
 * Lists the photo-taking scenes, each with a value string and an experiment key. Every key is the
 * value prefixed with camerax_, and the companion object is empty.
 */
package com.ss.android.business.takephoto.engine

enum class TakePhotoCameraBizScene(val value: String, val experimentKey: String) {
    STUDY_TAKE_PHOTO("study_take_photo", "camerax_study_take_photo"),
    QUIZ_CREATE_TAKE_PHOTO("quiz_create_take_photo", "camerax_quiz_create_take_photo"),
    LIVE_TUTOR_TAKE_PHOTO("live_tutor_take_photo", "camerax_live_tutor_take_photo"),
    ADD_INFO_TAKE_PHOTO("add_info_take_photo", "camerax_add_info_take_photo"),
    MAIN_TAKE_PHOTO("main_take_photo", "camerax_main_take_photo");

    companion object
}
