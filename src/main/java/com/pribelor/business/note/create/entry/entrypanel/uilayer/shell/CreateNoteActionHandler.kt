/*
 * Routes the action picked in the create-note entry panel to one of three flows. The photo flow
 * opens the photo route. The docs flow picks one file off the main thread, checks its size and
 * page count, maps its MIME type to a file type, creates a local note id from it and opens the
 * details page. The blank flow creates a local note with no sources and opens it. Every call ends
 * by dismissing the panel held in the shared reference, which the handler reads at call time
 * rather than at construction.
 */
package com.pribelor.business.note.create.entry.entrypanel.uilayer.shell

import android.app.Activity
import android.content.Context
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.note.create.entry.entrypanel.uilayer.util.NoteCreatePanelEventTracker
import com.pribelor.business.note.create.upload.NoteCreateManagerRegistry
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_resource.proto.Model_Resource
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.utils.toJson
import com.ss.android.service.idladdtionaldef.fe.note.NotePageSource
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.common.imagepicker.ImagePickerPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import logging.AppLogger
import navigation.NoteNavigation
import noteaction.CreateNoteAction
import localsource.LocalNoteSource
import router.Router
import app.toast.ToastManager

internal class CreateNoteActionHandler(
  private val photoAction: CreateNoteAction,
  private val eventTracker: NoteCreatePanelEventTracker?,
  private val context: Context,
  private val docsAction: CreateNoteAction,
  private val activity: Activity,
  private val coroutineScope: CoroutineScope,
  private val blankAction: CreateNoteAction,
  private val panel: Ref.ObjectRef<DefaultGActionSheet>
) : (CreateNoteAction) -> Unit {
  override fun invoke(action: CreateNoteAction) {
    // Branches compare by equality in order, so an action equal to none of the three skips
    // straight to the panel dismissal.
    when (action) {
      photoAction -> {
        eventTracker?.trackChooseCreateType("scan_photos")
        Router.route(context, "exampleapp://note_take_photo").open()
      }

      docsAction -> {
        eventTracker?.trackChooseCreateType("local_doc")
        // launch returns at once, so the panel is dismissed before the picker result arrives; the
        // pick and everything after it live only as long as coroutineScope.
        coroutineScope.launch {
          val mimes =
            arrayOf(
              "application/pdf",
              "text/plain",
              "application/msword",
              "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
              "image/jpeg",
              "image/png"
            )
          val imagePickerResult =
            withContext(Dispatchers.IO) {
              // The picker runs on the IO dispatcher and allows a single file; a null result ends
              // the flow without a toast.
              ImagePickerPlugin.pickFile(activity = activity, acceptTypes = mimes, allowMultiple = false)
            }
          AppLogger.d("CreateNoteEntryPanel", "handleDocsAction \n${imagePickerResult?.toJson(true)}\n")
          if (imagePickerResult == null) return@launch
          // Files larger than 50 MB are rejected
          if (imagePickerResult.sizeKB > 51200f) {
            ToastManager.show(
              ToastManager.Config.create(),
              ViewExtensions.formatString(R.string.file_select_maximum_size, 50)
            )
            return@launch
          }
          // A missing page count is treated as 0 and passes; 99 pages are accepted while 100 or
          // more are rejected, even though the toast quotes 100.
          if ((imagePickerResult.pageSize ?: 0) >= 100) {
            ToastManager.show(
              ToastManager.Config.create(),
              ViewExtensions.formatString(R.string.file_select_maximum_page, 100)
            )
            return@launch
          }
          val mineType = imagePickerResult.mineType
          // JPEG and PNG both map to the image type, and any MIME value outside these six,
          // including null, maps to Unknown.
          val fileType =
            when (mineType) {
              "image/jpeg" -> Model_Common.FileType.FileType_Image
              "application/pdf" -> Model_Common.FileType.FileType_PDF
              "application/vnd.openxmlformats-officedocument.wordprocessingml.document" ->
                Model_Common.FileType.FileType_Word_DOCX
              "image/png" -> Model_Common.FileType.FileType_Image
              "text/plain" -> Model_Common.FileType.FileType_TXT
              "application/msword" -> Model_Common.FileType.FileType_WORD
              else -> Model_Common.FileType.FileType_Unknown
            }
          val localNoteId =
            NoteCreateManagerRegistry.createLocalNoteId(
              sources = listOf(
                LocalNoteSource(
                  path = "file:///${imagePickerResult.path}",
                  fileType = fileType,
                  name = imagePickerResult.name,
                  resourceType = Model_Resource.UserResourceType.ResourceType_NonImage
                )
              ),
              from = NotePageSource.FromLocalDoc
            )
          // The page source here matches the one used to create the note id just above.
          NoteNavigation.launchNoteDetailsPage("", localNoteId, NotePageSource.FromLocalDoc, "")
        }
      }

      blankAction -> {
        eventTracker?.trackChooseCreateType("blank_note")
        // A blank note is created with an empty source list.
        val localNoteId =
          NoteCreateManagerRegistry.createLocalNoteId(
            emptyList(),
            NotePageSource.FromCreateEmpty
          )
        NoteNavigation.launchNoteDetailsPage("", localNoteId, NotePageSource.FromCreateEmpty, "")
      }
    }
    // Runs after every branch; when the panel reference is still unset, nothing is dismissed.
    panel.element?.dismissSheet()
  }
}
