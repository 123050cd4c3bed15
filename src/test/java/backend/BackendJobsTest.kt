package backend

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import app.core.event.bus.question.QuestionCreatedEvent
import app.servicelocator.ServiceLocator
import com.bytedance.rpc.RpcClient
import com.airbnb.mvrx.withState
import com.pribelor.business.ppl.requester.QuestionSSERequester
import com.pribelor.business.ppl.requester.base.RequesterRegistry
import com.pribelor.business.review.detail.ReviewActivity
import com.pribelor.business.review.upload.ReviewCreateManagerRegistry
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.post.PostQuestionActivity
import com.ss.android.business.community.viewmodel.PostQuestionViewModel
import com.ss.android.business.crop.PhotoCropActivity
import com.ss.android.business.EhiApplication
import com.ss.android.business.flutter.splash.SplashActivity
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.android.business.guide.NewUserGuidePrefs
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.init.forgetTheUploadTokens
import com.ss.android.business.init.letTheStartsCallsEnd
import com.ss.android.business.reminder.DDLReminderFragment
import com.ss.android.business.reminder.DDLReminderProfileActivity
import com.ss.android.business.ticket.idleUntil
import com.ss.android.service.review.IReviewService
import com.ss.commonbusiness.context.load.CommonLoadState
import com.ss.android.business.userconfig.UserToolsConfigPrefs
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.commonbusiness.ads.business.AdBusiness
import com.ss.commonbusiness.points.PointsProvider
import com.ss.common.cropper.GestureCropImageView
import com.pribelor.business.solving.history.HistoryDetailViewModel
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.user_settings.proto.PB_IUserSettings
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import review.upload.SourceResult
import review.upload.UploadState
import review.upload.UploadingSource
import prefs.ContextPrefs
import router.SchemeRouter

/**
 * After a start answered by the stand-in: lets the start's calls end and forgets what the process
 * keeps of the answers (the settings' context, the ad config), which tests of a first start ask for.
 */
fun endTheStartAnsweredByTheBackend() {
    letTheStartsCallsEnd()
    ContextPrefs.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().remove("key_ctx_info").commit()
    AdBusiness::class.java.getDeclaredField("adConfig").apply { isAccessible = true }.set(null, null)
    SplashSPUtil.needShowAppPrivacyDialog = true
    SplashSPUtil.uploadPrivacyPolicy = SplashSPUtil.NORMAL
    NewUserGuidePrefs.hasShow = false
}

/** The answer streamed to the requester with the id (the one its answer page shows), once the stream has finished it. */
fun streamedAnswer(requesterId: String?): String? {
    val requester = RequesterRegistry.requesterCache[requesterId] as QuestionSSERequester
    idleUntil { requester.chunkView.value?.isDone == true }
    return requester.chunkView.value?.content
}

/** The jobs that ask the backend, answered by its stand-in on this machine. */
@RunWith(RobolectricTestRunner::class)
class BackendJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }

    @After
    fun stop() {
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
        forgetTheUploadTokens()
    }

    // An earlier test's may name its own server, stopped: the uploads here ask this backend for theirs.
    @Before
    fun askForNewUploadTokens() = forgetTheUploadTokens()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun photo(name: String) = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    class Created {
        val events = CopyOnWriteArrayList<QuestionCreatedEvent>()

        @Subscribe
        fun onCreated(event: QuestionCreatedEvent) {
            events.add(event)
        }
    }

    @Test
    fun theStartUpGetsItsAbGroupsAndToolsConfig() {
        // The stores live for the process: what an earlier test kept is not this start's answer.
        CommonSP.abGroupConfig = ""
        UserToolsConfigPrefs.rawResponseJson = ""
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_privacy_policy_agree)!!.performClick()
        try {
            idleUntil { CommonSP.abGroupConfig.isNotEmpty() && UserToolsConfigPrefs.rawResponseJson.isNotEmpty() }
            // Each scene the start asks for is answered with its group.
            val groups = JSONObject(CommonSP.abGroupConfig)
            val asked = (backend.stored("/ehi/user/ab_group").single() as PB_IUserSettings.GetUserAbGroupReq).sceneNames
            assertTrue("chat_select_abtest" in asked)
            assertEquals(asked.toSet(), groups.keys().asSequence().filter { groups.getString(it) == "{}" }.toSet())
            // The tools config answered is kept as it came.
            assertTrue(UserToolsConfigPrefs.rawResponseJson.contains("\"BaseResp\""))
        } finally {
            endTheStartAnsweredByTheBackend()
        }
    }

    /** A review's photos go up; a photo that is gone fails alone and keeps the review from being done. */
    @Test
    fun aReviewUploadsItsPhotosAndAMissingOneFails() {
        val photo = photo("review.png")
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        ServiceLocator.loadFirst<IReviewService>("com/ss/android/service/review/IReviewService")
            .launchReviewPage(listOf(photo.path, photo.path + ".gone"), false, null)
        val started = shadowOf(app).nextStartedActivity
        Robolectric.buildActivity(ReviewActivity::class.java, started).setup()
        val review = ReviewCreateManagerRegistry.managers[started.getStringExtra("localReviewId")]!!.stateFlow
        idleUntil { review.value is UploadState.Fail }
        val results = review.value.sourceStates
        assertTrue((results[photo.path] as SourceResult.Success).tosKey.startsWith("uploads/"))
        assertTrue(results[photo.path + ".gone"] is SourceResult.Fail)
    }

    /** A retry asked for while the photos are still going up leaves that upload to finish the review. */
    @Test
    fun aRetryDuringTheUploadLetsTheReviewFinish() {
        val photo = photo("review.png")
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        ServiceLocator.loadFirst<IReviewService>("com/ss/android/service/review/IReviewService")
            .launchReviewPage(listOf(photo.path), false, null)
        val started = shadowOf(app).nextStartedActivity
        Robolectric.buildActivity(ReviewActivity::class.java, started).setup()
        val manager = ReviewCreateManagerRegistry.managers[started.getStringExtra("localReviewId")]!!
        idleUntil { manager.stateFlow.value is UploadingSource }
        manager.toUpload()
        idleUntil { manager.stateFlow.value is UploadState.Success }
        assertTrue(manager.stateFlow.value.toString(), manager.stateFlow.value is UploadState.Success)
    }

    private fun openTheReminderPage(): DDLReminderFragment {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        SchemeRouter.buildRoute(app, "pribelor://ddl_remind_page").open()
        val activity = Robolectric.buildActivity(DDLReminderProfileActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = activity.supportFragmentManager.fragments.single() as DDLReminderFragment
        idleUntil { page.viewModel.loadStateData.value == CommonLoadState.Content }
        return page
    }

    /** The saved reminder comes back on the next visit; a mistyped address turns the email sync off. */
    @Test
    fun aSavedReminderIsLoadedBackAndAMistypedEmailIsNotSynced() {
        val page = openTheReminderPage()
        page.requireView().findViewById<EditText>(R.id.ddl_content_reminder_edittext).setText("Maths test")
        page.requireView().findViewById<CompoundButton>(R.id.sc_ddl_email).isChecked = true
        page.requireView().findViewById<EditText>(R.id.ddl_sync_email_edittext).setText("ada.example")
        page.rightTitleBarText!!.performClick()
        idleUntil { backend.stored("/ehi/user/settings/reminder/save").isNotEmpty() }

        val loaded = openTheReminderPage().viewModel.reminderSettingData.value!!
        assertEquals("Maths test", loaded.notify.title)
        assertEquals(1, loaded.email.status)
    }

    @Test
    fun aCreatedQuestionOpensInTheHistoryDetail() {
        val sent = PB_QUESTION.CreateQuestionV2Req().apply { image = Model_Common.Image().apply { uri = "tos-question" } }
        val id = Pb_I_Service.createQuestionV2Sync(sent).questionID
        val viewModel = HistoryDetailViewModel()
        viewModel.fetchQuestion(id)
        idleUntil { viewModel.questionLiveData.value != null }
        assertEquals(id, viewModel.questionLiveData.value!!.questionId)
        assertEquals("tos-question", viewModel.coverUri)
    }

    /** The post-question page shows the user's points and loads them again before it posts. */
    @Test
    fun thePostQuestionPageShowsTheUsersPoints() {
        backend.addPoints(30)
        (app as EhiApplication).setup()
        try {
            SchemeRouter.buildRoute(app, "pribelor://pugc_launcher_page").open()
            val page = Robolectric.buildActivity(PostQuestionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val viewModel = (PostQuestionActivity::class.java.getDeclaredField("postQuestionViewModel\$delegate")
                .apply { isAccessible = true }.get(page) as Lazy<*>).value as PostQuestionViewModel
            idleUntil { withState(viewModel) { it.amount } == 30 }
            assertEquals(30, withState(viewModel) { it.amount })
            page.findViewById<EditText>(R.id.post_message_view).setText("Why is the sky blue?")
            page.findViewById<View>(R.id.post_view).performClick()
            idleUntil { page.isFinishing }
            assertEquals(30, PointsProvider.coinsCount)
        } finally {
            endTheStartAnsweredByTheBackend()
        }
    }

    @Test
    fun aPhotoQuestionSubmittedFromTheCropPageIsUploadedAndCreated() {
        val photo = photo("question.png")
        val created = Created()
        EventBus.getDefault().register(created)
        try {
            val intent = Intent().putExtra("image_url", photo.path).putExtra("traceId", "trace-1")
            val page = Robolectric.buildActivity(PhotoCropActivity::class.java, intent).setup().get()
            val crop = page.findViewById<GestureCropImageView>(R.id.cropImage)
            idleUntil { crop.cropRect != null }
            page.findViewById<View>(R.id.btnSubmit).performClick()
            idleUntil { created.events.isNotEmpty() }
            val event = created.events.single()
            assertTrue(event.success)
            assertEquals("1", event.qid)
            val question = backend.stored("/ehi/question/create_v2").single() as PB_QUESTION.CreateQuestionV2Req
            assertEquals(event.tosKey, question.image.uri)
        } finally {
            EventBus.getDefault().unregister(created)
        }
    }
}
