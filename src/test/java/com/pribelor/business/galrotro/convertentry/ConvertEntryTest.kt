package com.pribelor.business.galrotro.convertentry

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.convert.events.ConvertEvent
import app.galrotro.GalroTroProxy
import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.pribelor.business.galrotro.convertentry.create.shell.ConvertPanelFragment
import com.pribelor.business.galrotro.convertentry.create.takephoto.GalroTroTakePhotoActivity
import com.pribelor.business.galrotro.convertentry.createprocess.ConvertCreateManagerRegistry
import com.pribelor.business.galrotro.convertentry.entry.shell.EntryViewFragment
import com.pribelor.business.galrotro.demoList.GalroTroDemoListActivity
import com.pribelor.business.galrotro.detail.GalroTroDetailActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.common.applog.TeaThread
import com.ss.android.service.study_converter.ConvertSourceType
import com.ss.android.service.study_converter.ConvertType
import com.ss.android.service.study_converter.OpenEntryPanelType
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER
import com.welsato.h.model_comm.proto.Model_Common.FileType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import reupload.ReuploadState
import ui.event.StudyEvent
import upload.state.UploadState
import java.io.File
import java.lang.ref.WeakReference

/**
 * The study converter's entry sheet, opened as the home grid's banner opens it, and the create
 * panel that a source opens, which starts a conversion and opens its details page.
 */
@RunWith(RobolectricTestRunner::class)
class ConvertEntryTest {

    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var activity: FragmentActivity
    // Toasts show over the app's top activity, which the stack learns of through these callbacks.
    private val stack = ActivityStackManager.StackLifecycleCallbacks()

    @Before
    fun open() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(stack)
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity = controller.get()
        GalroTroProxy.saveConfig(PB_EI_STUDY_CONVERTER.GalroTroConfig().apply {
            enableGalroTro = true
            supportedInputTypeList = listOf(0, 1, 3, 4, 9)
            webPageCheckRegx = "https?://\\S+"
            youtubeCheckRegx = "youtube\\.com|youtu\\.be"
        })
        ToastManager.currentToastRef = WeakReference(null)
    }

    @After
    fun forget() {
        controller.pause().stop().destroy()
        idle()
        // The create manager's reports wait on the app log's thread: they end here.
        shadowOf(TeaThread.getInst().looper).idle()
        GalroTroProxy.saveConfig(PB_EI_STUDY_CONVERTER.GalroTroConfig())
        ConvertCreateManagerRegistry.managers.clear()
        ReuploadState.store = null
        ReuploadState.topicMap.clear()
        ReuploadState.photoMap.clear()
        ReuploadState.retryCount = 0
        ToastManager.currentToastRef = WeakReference(null)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(stack)
        ActivityStackManager.activityStack.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun entrySheet(): EntryViewFragment {
        GalroTroProxy.openEntryPanel(activity, ConvertType.entries, OpenEntryPanelType.FROM_QUICK_ACTION_QUIZ, false)
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<EntryViewFragment>().single()
    }

    private fun panel(): ConvertPanelFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<ConvertPanelFragment>().single()

    @Test
    fun aSourceOfTheEntrySheetOpensItsCreatePanel() {
        val entry = entrySheet()
        // The config's codes name the sources offered; an unknown code is dropped.
        assertEquals(
            listOf(ConvertSourceType.TOPIC, ConvertSourceType.SCAN_PHOTOS, ConvertSourceType.YOUTUBE_URL, ConvertSourceType.WEBSITE_ARTICLES),
            entry.viewModel.uiState.value.entries
        )
        entry.boundView!!.reduce(ConvertEvent.Click(ConvertSourceType.YOUTUBE_URL))
        idle()
        val panel = panel()
        assertEquals(ConvertSourceType.YOUTUBE_URL, panel.viewModel.entryType)
        assertEquals(OpenEntryPanelType.FROM_QUICK_ACTION_QUIZ, panel.viewModel.openEntryPanelType)
        assertEquals(ConvertType.entries, panel.viewModel.convertTypes)
        assertFalse(entry.isAdded)
    }

    @Test
    fun exploreOpensTheStudyMaterialsList() {
        val entry = entrySheet()
        entry.boundView!!.reduce(ConvertEvent.ClickDefault)
        idle()
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(GalroTroDemoListActivity::class.java.name, list.component?.className)
        assertEquals("converter_tool", list.getStringExtra("from_source"))
        assertFalse(entry.isAdded)
    }

    /** Photos open the camera page, unless photos were kept for the panel type: then the panel opens with them. */
    @Test
    fun scanPhotosOpensTheCameraUnlessPhotosWereKept() {
        entrySheet().boundView!!.reduce(ConvertEvent.Click(ConvertSourceType.SCAN_PHOTOS))
        idle()
        val camera = shadowOf(activity).nextStartedActivity
        assertEquals(GalroTroTakePhotoActivity::class.java.name, camera.component?.className)
        assertEquals(10, camera.getIntExtra("photo_picker_max_count", 0))
        assertTrue(activity.supportFragmentManager.fragments.none { it is ConvertPanelFragment })

        ReuploadState.photoMap[OpenEntryPanelType.FROM_QUICK_ACTION_QUIZ] = listOf("/sdcard/a.jpg", "/sdcard/b.jpg")
        activity.supportFragmentManager.fragments.filterIsInstance<EntryViewFragment>().single()
            .boundView!!.reduce(ConvertEvent.Click(ConvertSourceType.SCAN_PHOTOS))
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        val photos = panel().viewModel.uiState.value.sourceTypeUIState as ui.event.UIState.TitleState.Photo
        assertEquals(listOf("/sdcard/a.jpg", "/sdcard/b.jpg"), photos.imagePaths)
    }

    /** Adding photos opens the camera page for the photos still allowed; the photos taken join the panel's. */
    @Test
    fun addedPhotosJoinThePanels() {
        ConvertPanelFragment.showForPhotos(activity, listOf(ConvertType.QUIZ), OpenEntryPanelType.FROM_BANNER, List(7) { "/sdcard/$it.jpg" }, false)
        idle()
        panel().boundView!!.reduce(StudyEvent.ClickAddPhoto)
        idle()
        val camera = shadowOf(activity).nextStartedActivity
        assertEquals(GalroTroTakePhotoActivity::class.java.name, camera.component?.className)
        assertEquals(3, camera.getIntExtra("photo_picker_max_count", 0))
        shadowOf(activity).receiveResult(camera, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra("photo_list", arrayOf("/sdcard/new.jpg")))
        idle()
        val photos = panel().viewModel.uiState.value.sourceTypeUIState as ui.event.UIState.TitleState.Photo
        assertEquals("/sdcard/new.jpg", photos.imagePaths.first())
        assertEquals(8, photos.imagePaths.size)
    }

    @Test
    fun createSendsTheTopicAndOpensTheConversionsPage() {
        val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
        try {
            ConvertPanelFragment.show(activity, ConvertSourceType.TOPIC, listOf(ConvertType.QUIZ), OpenEntryPanelType.FROM_BANNER, false)
            idle()
            val panel = panel()
            panel.boundView!!.reduce(StudyEvent.OnTopicChanged("cell division"))
            panel.boundView!!.reduce(StudyEvent.ToggleTLDR)
            panel.boundView!!.reduce(StudyEvent.ClickCreate)
            idle()
            val (id, manager) = ConvertCreateManagerRegistry.managers.entries.single()
            val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(GalroTroDetailActivity::class.java.name, page.component?.className)
            assertEquals(id, page.getStringExtra("localConverterId"))
            assertEquals(arrayListOf("quiz", "tldr"), page.getStringArrayListExtra("chooseTypes"))
            assertFalse(panel.isAdded)
            // The typed topic is forgotten once the conversion starts.
            assertNull(ReuploadState.topicMap[OpenEntryPanelType.FROM_BANNER])
            while (manager.stateFlow.value !is UploadState.SuccessState) idle()
            val sent = backend.stored("/ehi/study_converter/create").single() as PB_EI_STUDY_CONVERTER.CreateGalroTroReq
            assertEquals("cell division", sent.resourceList.single().resourceContent)
            assertTrue(sent.enableQuiz && sent.enableSummary && !sent.enableFlashcard)
        } finally {
            backend.stop()
        }
    }

    /** The first three topic panels send their default topic when none is typed; later ones show the plain hint. */
    @Test
    fun anEmptyTopicIsTheDefaultOnlyInTheFirstThreePanels() {
        val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
        try {
            ConvertPanelFragment.show(activity, ConvertSourceType.TOPIC, listOf(ConvertType.QUIZ), OpenEntryPanelType.FROM_BANNER, false)
            idle()
            panel().boundView!!.reduce(StudyEvent.ClickCreate)
            idle()
            val manager = ConvertCreateManagerRegistry.managers.values.single()
            assertEquals(setOf("Photosynthesis"), manager.stateFlow.value.sourceStates.keys)
            while (manager.stateFlow.value !is UploadState.SuccessState) idle()

            ReuploadState.retryCount = 3
            ConvertPanelFragment.show(activity, ConvertSourceType.TOPIC, listOf(ConvertType.QUIZ), OpenEntryPanelType.FROM_BANNER, false)
            idle()
            val state = panel().viewModel.uiState.value
            assertFalse(state.useDefaultTopicCreate)
            assertEquals("Type a topic you want to study", (state.sourceTypeUIState as ui.event.UIState.TitleState.Topic).hint)
        } finally {
            backend.stop()
        }
    }

    /** A link the entry can't take is refused with a toast and starts nothing. */
    @Test
    fun linksTheEntryCannotTakeAreRefused() {
        ConvertPanelFragment.show(activity, ConvertSourceType.YOUTUBE_URL, listOf(ConvertType.QUIZ), OpenEntryPanelType.FROM_BANNER, false)
        idle()
        panel().boundView!!.reduce(StudyEvent.OnYoutubeUrlChanged("https://example.com/cells"))
        panel().boundView!!.reduce(StudyEvent.ClickCreate)
        idle()
        assertEquals("This is not a YouTube link", ToastManager.currentToastRef.get()?.message)

        ToastManager.currentToastRef = WeakReference(null)
        panel().boundView!!.reduce(StudyEvent.ClickClose)
        idle()
        ConvertPanelFragment.show(activity, ConvertSourceType.WEBSITE_ARTICLES, listOf(ConvertType.QUIZ), OpenEntryPanelType.FROM_BANNER, false)
        idle()
        panel().boundView!!.reduce(StudyEvent.OnWebsiteUrlChanged("cells and tissues"))
        panel().boundView!!.reduce(StudyEvent.ClickCreate)
        idle()
        assertEquals("This is not a link", ToastManager.currentToastRef.get()?.message)
        assertTrue(ConvertCreateManagerRegistry.managers.isEmpty())
        assertTrue(panel().isAdded)
    }

    @Test
    fun anAudioFileOverTheLimitsIsRefused() {
        ConvertPanelFragment.show(activity, ConvertSourceType.UPLOAD_AUDIO, listOf(ConvertType.QUIZ), OpenEntryPanelType.FROM_BANNER, false)
        idle()
        val model = panel().viewModel
        model.handleAction(StudyEvent.GetNewAudio("/sdcard/long.m4a", "long.m4a", 2L * 60 * 60 * 1000, 1024f))
        idle()
        assertEquals("The audio must be under 60 minutes", ToastManager.currentToastRef.get()?.message)
        assertNull((model.uiState.value.sourceTypeUIState as ui.event.UIState.TitleState.Audio).audioPath)
    }

    /** A chosen audio file is uploaded and the conversion is asked for it as an audio file, under its name. */
    @Test
    fun createSendsTheAudioFileAsAnAudioResource() {
        val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
        val lecture = File(RuntimeEnvironment.getApplication().cacheDir, "lecture.m4a").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        try {
            ConvertPanelFragment.show(activity, ConvertSourceType.UPLOAD_AUDIO, listOf(ConvertType.QUIZ), OpenEntryPanelType.FROM_BANNER, false)
            idle()
            panel().viewModel.handleAction(StudyEvent.GetNewAudio(lecture.path, lecture.name, null, 1f))
            panel().boundView!!.reduce(StudyEvent.ClickCreate)
            idle()
            val manager = ConvertCreateManagerRegistry.managers.values.single()
            while (manager.stateFlow.value !is UploadState.SuccessState) idle()
            val sent = (backend.stored("/ehi/study_converter/create").single() as PB_EI_STUDY_CONVERTER.CreateGalroTroReq)
                .resourceList.single()
            assertEquals(FileType.FileType_Audio.value, sent.fileType)
            assertEquals("lecture.m4a", sent.resourceName)
            assertTrue(sent.resourceUri.isNotEmpty())
        } finally {
            backend.stop()
            lecture.delete()
        }
    }

    /** The home grid's resume opens the create panel for a conversion asked to be uploaded again, once. */
    @Test
    fun aReuploadOpensTheCreatePanelOnce() {
        ReuploadState.store = ConvertSourceType.TOPIC to listOf(ConvertType.FLASH_CARD)
        assertTrue(GalroTroProxy.tryConsumeReuploadAndOpenCreatePanel(activity))
        idle()
        val state = panel().viewModel.uiState.value
        assertTrue(state.sourceTypeUIState is ui.event.UIState.TitleState.Topic)
        assertEquals(listOf(ConvertType.FLASH_CARD), state.convertTypes)
        assertFalse(GalroTroProxy.tryConsumeReuploadAndOpenCreatePanel(activity))
    }
}
