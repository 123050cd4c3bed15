package com.pribelor.business.note.create

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.pribelor.business.note.create.entry.entrypanel.uilayer.shell.CreateNoteActionHandler
import com.pribelor.business.note.create.entry.photoentry.CreateNoteTakePhotoActivity
import com.pribelor.business.note.create.entry.entrypanel.uilayer.shell.CreateNoteEntryPanelTemplate
import com.pribelor.business.note.create.upload.NoteCreateManagerRegistry
import com.renvenia.android.h.intelligence.R
import androidx.test.core.app.ApplicationProvider
import com.ss.android.business.EhiApplication
import com.ss.android.business.init.letTheStartsCallsEnd
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withLocalRpc
import com.ss.android.common.utility.requester.RequestError
import com.ss.android.service.idladdtionaldef.fe.note.NotePageSource
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.common.imageupload.UploadAuthPreferences
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei_note.proto.PB_EI_NOTE
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_resource.proto.Model_Resource
import databinding.NoteCreateEntryPanelItemBinding
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import localsource.LocalNoteSource
import noteaction.CreateNoteAction
import notestate.CreatingNoteState
import notestate.NoteCreateState
import notestate.NoteSourceResult
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowLog
import com.ss.android.common.applog.TeaThread

/** A new note is created on the server, after the files it is made of are uploaded. */
@RunWith(RobolectricTestRunner::class)
class NoteCreateTest {
    private val scope = MainScope()

    @After
    fun tearDown() {
        letTheStartsCallsEnd()
        scope.cancel()
        NoteCreateManagerRegistry.managers.clear()
        UploadAuthPreferences.normalImageAuth = ""
    }

    private fun onBackend(block: (BackendServer) -> Unit) {
        val backend = BackendServer.start(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        try {
            block(backend)
        } finally {
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
            backend.stop()
        }
    }

    @Test
    fun theBlankEntryOfThePanelCreatesAnEmptyNoteOnTheServer() = onBackend { backend ->
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val photo = CreateNoteAction()
        val docs = CreateNoteAction()
        val blank = CreateNoteAction()
        val handler = CreateNoteActionHandler(photo, null, activity, docs, activity, scope, blank, Ref.ObjectRef<DefaultGActionSheet>())
        val sheet = CreateNoteEntryPanelTemplate(handler, photo, docs, blank).invoke(activity) as ViewGroup
        assertEquals(3, sheet.childCount)
        val entry = NoteCreateEntryPanelItemBinding.bind(sheet.getChildAt(2))
        assertEquals(activity.getString(R.string.notes_create_popup_blank), entry.entryName.text.toString())
        entry.root.performClick()

        val manager = NoteCreateManagerRegistry.managers.values.single()
        idleUntil { manager.state.value is NoteCreateState.SuccessState }
        assertEquals("1", (manager.state.value as NoteCreateState.SuccessState).noteId)
        val sent = backend.stored("/ehi/note/create").single() as PB_EI_NOTE.CreateNoteReq
        assertEquals(PB_EI_NOTE.NoteSource.NS_BLANK.value, sent.noteSource)
        assertTrue(sent.resources.isNullOrEmpty())
    }

    @Test
    fun theScanEntryOpensTheCameraAndTheSubmittedPhotosBecomeANote() = onBackend { backend ->
        ApplicationProvider.getApplicationContext<EhiApplication>().setup()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val photo = CreateNoteAction()
        val sheet = CreateNoteEntryPanelTemplate(
            CreateNoteActionHandler(photo, null, activity, CreateNoteAction(), activity, scope, CreateNoteAction(), Ref.ObjectRef<DefaultGActionSheet>()),
            photo, CreateNoteAction(), CreateNoteAction()
        ).invoke(activity) as ViewGroup
        sheet.getChildAt(0).performClick()

        val started = shadowOf(activity).nextStartedActivity
        val camera = Robolectric.buildActivity(CreateNoteTakePhotoActivity::class.java, started).setup().get()
        ShadowLooper.idleMainLooper()
        val page = camera.supportFragmentManager.findFragmentByTag("main_fragment")!!.requireView()
        page.findViewById<View>(R.id.btnTakePhoto).performClick()
        idleUntil { page.findViewById<View>(R.id.tvSubmit).isEnabled }
        page.findViewById<View>(R.id.tvSubmit).performClick()

        val manager = NoteCreateManagerRegistry.managers.values.single()
        idleUntil { manager.state.value is NoteCreateState.SuccessState }
        val sent = backend.stored("/ehi/note/create").single() as PB_EI_NOTE.CreateNoteReq
        assertEquals(PB_EI_NOTE.NoteSource.NS_IMAGE_ANALYSIS.value, sent.noteSource)
        assertTrue(sent.resources.single().resourceUri.startsWith("uploads/"))
    }

    private fun source(path: String) = LocalNoteSource(
        path, Model_Common.FileType.FileType_Image, File(path).name, Model_Resource.UserResourceType.ResourceType_Image
    )

    @Test
    fun aMissingPhotoStopsTheNoteAndARetryUploadsOnlyWhatIsStillMissing() = onBackend { backend ->
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "page.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val missing = photo.path + ".gone"
        val id = NoteCreateManagerRegistry.createLocalNoteId(listOf(source(photo.path), source(missing)), NotePageSource.FromScanPhotos)
        val manager = NoteCreateManagerRegistry.managers[id]!!
        idleUntil { manager.state.value is NoteCreateState.UploadingState.SourceUploadFailedState }
        val uploaded = manager.state.value.sources[photo.path] as NoteSourceResult.NoteSourceUploaded
        assertTrue(uploaded.uri.startsWith("uploads/"))
        assertTrue(manager.state.value.sources[missing] is NoteSourceResult.NoteSourceFailed)

        photo.copyTo(File(missing))
        manager.toUpload()
        idleUntil { manager.state.value is NoteCreateState.SuccessState }
        assertEquals(1, manager.state.value.retryCount)
        val sent = backend.stored("/ehi/note/create").single() as PB_EI_NOTE.CreateNoteReq
        assertEquals(PB_EI_NOTE.NoteSource.NS_IMAGE_ANALYSIS.value, sent.noteSource)
        assertEquals(listOf(uploaded.uri, (manager.state.value.sources[missing] as NoteSourceResult.NoteSourceUploaded).uri).sorted(),
            sent.resources.map { it.resourceUri }.sorted())
        File(missing).delete()
    }

    @Test
    fun aRefusedCreateIsRetriedAndEachStageIsReportedOnce() {
        var creates = 0
        // Its own server: the stand-in never refuses a note.
        withLocalRpc({ path ->
            if (path != "/ehi/note/create") null
            else PB_EI_NOTE.CreateNoteResp().apply {
                if (creates++ == 0) baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = 5 } }
                else noteID = 42
            }
        }) {
            val id = NoteCreateManagerRegistry.createLocalNoteId(emptyList(), NotePageSource.FromCreateEmpty)
            val manager = NoteCreateManagerRegistry.managers[id]!!
            idleUntil { manager.state.value is NoteCreateState.UploadingState.CreateFailedState }
            assertEquals(5, ((manager.state.value as NoteCreateState.UploadingState.CreateFailedState).error as RequestError.BizCode).code)

            manager.toUpload()
            idleUntil { manager.state.value is NoteCreateState.SuccessState }
            assertEquals("42", (manager.state.value as NoteCreateState.SuccessState).noteId)
            assertEquals(1, manager.state.value.retryCount)
            ShadowLooper.idleMainLooper()
            shadowOf(TeaThread.getInst().looper).idle()
            // Each stage is reported once on entering it; the two ends carry their status.
            val reports = ShadowLog.getLogsForTag("AppLog").map { it.msg }
                .filter { it.startsWith("onEventV3 dev_feature_stability {") }
                .map { JSONObject(it.substringAfter("dev_feature_stability ")) }
                .filter { it.optString("local_note_id") == id }
            assertEquals(listOf("init", "create", "create_finish", "create", "create_finish"), reports.map { it.getString("scene") })
            assertEquals(listOf(0, 1), reports.filter { it.has("status") }.map { it.getInt("status") })
            assertEquals(5, reports[2].getInt("error_code"))
            assertEquals("42", reports[4].getString("note_id"))
        }
    }

    /** A retry asked while the note is still being created leaves that creation to finish. */
    @Test
    fun aRetryWhileTheNoteIsBeingCreatedLetsItFinish() {
        val answer = CountDownLatch(1)
        withLocalRpc({ path ->
            if (path != "/ehi/note/create") null
            else PB_EI_NOTE.CreateNoteResp().apply { answer.await(20, TimeUnit.SECONDS); noteID = 7 }
        }) {
            val id = NoteCreateManagerRegistry.createLocalNoteId(emptyList(), NotePageSource.FromCreateEmpty)
            val manager = NoteCreateManagerRegistry.managers[id]!!
            idleUntil { manager.state.value is CreatingNoteState }
            manager.toUpload()
            answer.countDown()
            idleUntil { manager.state.value is NoteCreateState.SuccessState }
            assertEquals("7", (manager.state.value as? NoteCreateState.SuccessState)?.noteId)
        }
    }
}
