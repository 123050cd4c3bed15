package com.bytedance.router.mapping;

import java.util.Map;

/**
 * The app's route table, which the app build generates from its pages' route annotations: each
 * page key (the URL's host, plus its path when the URL has one) to the activity that serves it.
 * InitSmartRouterTask loads it into the scheme router at start-up.
 */
public class SmartRouter$$Mapping {

    public void init(Map<String, String> routes) {
        routes.put("homePage", "com.ss.android.business.main.MainActivity");
        routes.put("takePhoto", "com.ss.android.business.main.MainActivity");
        routes.put("tutorial_page_2023012301", "com.ss.android.business.guide.NewUserGuide2023012301Activity");
        routes.put("tutorial_page", "com.ss.android.business.guide.NewUserGuide2023012301Activity");
        routes.put("webview", "com.ss.android.business.web.page.FullScreenWebActivity");
        routes.put("webview/", "com.ss.android.business.web.page.FullScreenWebActivity");
        routes.put("transparent_webview", "com.ss.android.business.web.page.FullScreenWebTransparentActivity");
        routes.put("half_webview", "com.ss.android.business.web.page.PopScreenWebActivity");
        routes.put("halfWebview", "com.ss.android.business.web.page.PopScreenWebActivity");
        routes.put("sign_in_source", "com.ss.android.business.account.signinup.SignInUpActivity");
        routes.put("profile_edit_page", "com.ss.android.business.account.page.EditProfileActivity");
        routes.put("about_us", "com.ss.android.business.aboutus.AboutUsActivity");
        routes.put("language_switch", "com.ss.android.business.language.LanguageSwitchActivity");
        routes.put("ddl_remind_page", "com.ss.android.business.reminder.DDLReminderProfileActivity");
        routes.put("no_permission_page", "com.ss.android.business.upgrade.NoPermissionActivity");
        routes.put("noPermissionPage", "com.ss.android.business.upgrade.NoPermissionActivity");
        routes.put("lynx_page", "com.ss.android.lynx_impl.view.LynxTransparentActivity");
        routes.put("lynx_page_no_trans", "com.ss.android.lynx_impl.view.LynxNoTransparentActivity");
        routes.put("kEHILynxFullScreenPageURL", "com.ss.android.components_impl.lynx_impl.LynxFullScreenActivity");
        routes.put("ban_page", "com.ss.android.business.ban.BanActivity");
        routes.put("debug_page", "com.ss.android.business.debug.DebugActivity");
        routes.put("image_preview_page", "com.pribelor.common.business.utility.imagepreview.ImagePreviewActivity");
        routes.put("language_study_take_photo_page", "com.pribelor.business.drabetia.takephoto.CourseCreateTakePhotoActivity");
        routes.put("guath_ai_photo_page", "com.pribelor.business.gauth_ai.take_photo.GauthAITakePhotoActivity");
        routes.put("spark_video_page", "com.pribelor.business.spark.video.SparkVideoActivity");
        routes.put("spark_card_detail_page", "com.pribelor.business.spark.detail.SparkCardDetailActivity");
        routes.put("spark_history_page", "com.pribelor.business.spark.history.SparkHistoryActivity");
        routes.put("spark_chat_page", "com.pribelor.business.spark.step.SparkActivity");
        routes.put("community_badge", "com.ss.android.business.community.profile.BadgeListActivity");
        routes.put("community_profile", "com.ss.android.business.community.profile.ProfileActivity");
        routes.put("pugc_launcher_page", "com.ss.android.business.community.post.PostQuestionActivity");
        routes.put("community_detail", "com.ss.android.business.community.detail.CommunitySpecialDetailActivity");
        routes.put("community_answer_detail", "com.ss.android.business.community.detail.CommunityAnswerDetailActivity2");
        routes.put("source_search", "com.pribelor.business.fullpage.addsources.SourceSearchActivity");
        routes.put("calculator_page", "com.ss.android.business.calculator.CalculatorActivity");
        routes.put("writing_crop_photo", "com.ss.android.business.camera.CommonPhotoCropActivity");
        routes.put("photo_crop", "com.ss.android.business.crop.PhotoCropActivity");
        routes.put("avatarCropPage", "com.ss.android.business.crop.AvatarCropActivity");
        routes.put("cropPage", "com.ss.android.business.crop.CropActivity");
        routes.put("cameraPage", "com.ss.android.business.camera.CameraPageActivity");
        routes.put("reask_photo_crop_page", "com.ss.android.business.crop.ReAskPhotoCropActivity");
        routes.put("reask_photo_take_page", "com.pribelor.business.solving.asktutor.TutorRetakePhotoActivity");
        routes.put("tutor_solving_room", "com.pribelor.business.solving.asktutor.TutorProcessActivity");
        routes.put("gauth_live_tutor", "com.pribelor.business.glivetutor.ElsaZoTutorActivity");
        routes.put("tutor_pro_page", "com.pribelor.business.live.TutorLiveActivity");
        routes.put("tutor_crop_page", "com.ss.android.business.crop.TutorPhotoCropActivity");
        routes.put("tutor_solving_page", "com.pribelor.business.solving.chat.asktutor.AskTutorActivity");
        routes.put("chat_page", "com.pribelor.business.solving.chat.legacy.ChatActivity");
        routes.put("guath_ai_crop_page", "com.ss.android.business.crop.GauthAIPhotoCropActivity");
        routes.put("thread_photo_crop_page", "com.pribelor.business.ppl.photo.PPLPhotoCropActivity");
        routes.put("thread_photo_take_page", "com.pribelor.business.ppl.photo.PPLTakePhotoActivity");
        routes.put("tutor_tab_photo_take_page", "com.pribelor.business.solving.asktutor.tab.TutorTabPhotoActivity");
        routes.put("feedback_select_question", "com.pribelor.business.solving.history.select.SelectHistoryActivity");
        routes.put("thread_solving_page", "com.pribelor.business.ppl.query.QueryResultActivity");
        routes.put("machine_solving_page", "com.pribelor.business.ppl.query.QueryResultActivity");
        routes.put("splash_acitvity_page_v2", "com.ss.android.business.intelligence.splash.TianGongTemplateActivity");
        routes.put("question_answer", "com.pribelor.business.examination.ExamActivity");
        routes.put("reading_list", "com.pribelor.business.reading.list.ReadingListActivity");
        routes.put("reading_search", "com.pribelor.business.reading.search.ReadingSearchActivity");
        routes.put("reading_all_list", "com.pribelor.business.reading.allbook.ReadingAllBookActivity");
        routes.put("converter_materials_list_page", "com.pribelor.business.galrotro.demoList.GalroTroDemoListActivity");
        routes.put("ai_lesson_page", "com.pribelor.business.lesson.player.LessonPlayerActivity");
        routes.put("review_result_page", "com.pribelor.business.review.detail.ReviewActivity");
        routes.put("query_all_things_page", "com.pribelor.business.queryallthings.uilayer.QueryAllThingsActivity");
        routes.put("all_things_take_loading_page", "com.pribelor.business.queryallthings.loading.AllThingsTakeLoadingActivity");
        routes.put("translate_page", "com.ss.android.business.translate.TranslateActivity");
        routes.put("quiz_create_take_photo", "com.ss.android.business.takephoto.multi.uilayer.shell.QuizCreateTakePhotoActivity");
        routes.put("note_take_photo", "com.pribelor.business.note.create.entry.photoentry.CreateNoteTakePhotoActivity");
        routes.put("writing_take_photo", "com.ss.android.business.camera.CameraActivity");
        routes.put("take_photo_page", "com.ss.android.business.takephoto.subbusiness.standalone.StandaloneTakePhotoActivity");
        routes.put("invitation_code", "com.ss.android.business.ticket.InputInvitationCodeActivity");
        routes.put("ticketHistory", "com.ss.android.business.ticket.history.TicketHistoryActivity");
        routes.put("my_course_page", "com.ss.android.business.courses.mycourse.MyCourseActivity");
        routes.put("myTickets", "com.ss.android.business.ticket.TicketCenterActivity");
        routes.put("concurrent_solving_page", "com.pribelor.business.concurrent_solving.result.CyroTorActivity");
    }
}
