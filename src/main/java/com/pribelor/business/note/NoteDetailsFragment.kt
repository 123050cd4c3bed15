/*
 * Hosts a note page in a web view and keeps a row of native toolbars in sync with the editor
 * inside it. The page sends local events through a bridge listener: toolbar state events are
 * parsed and applied to the item lists held by NoteToolBarManager, and other events open an exit
 * dialog, post a change event or retry an upload. Commands go back to the page from
 * sendToolbarCommand, sendToolbarCommandWithProps and handleClickGallery, which all build the same
 * JSON shape. Keyboard callbacks show the first toolbar above the keyboard and hide it again, with
 * keyboardHeight as the shared guard. onViewCreated must fill the toolbar lists and only then
 * register the keyboard observer.
 */
package com.pribelor.business.note

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.common.base.setSafeClickListener
import com.bytedance.android.ehi.ui.view.dialog.GDialogTemplates
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.note.NoteUtils.ColorBarViewType
import com.pribelor.business.note.NoteUtils.ColorType
import com.pribelor.business.note.NoteUtils.FirstToolBarType
import com.pribelor.business.note.NoteUtils.NoteEventType
import com.pribelor.business.note.NoteUtils.TextEditToolBarType
import com.pribelor.business.note.create.upload.NoteCreateManagerRegistry
import com.pribelor.business.note.create.upload.util.NoteCreateTypeUtils
import com.pribelor.business.note.detail.NoteCreateProgressManager
import com.pribelor.business.note.detail.NoteDetailsEventTracker
import com.pribelor.business.note.detail.NoteToolBarManager
import com.pribelor.business.note.toolbar.DividerViewItem
import com.pribelor.business.note.toolbar.NoteColorBarView
import com.pribelor.business.note.toolbar.NoteColorBarViewItem
import com.pribelor.business.note.toolbar.NoteTextEditBarView
import com.pribelor.business.note.toolbar.NoteTextEditBarViewItem
import com.pribelor.business.note.toolbar.NoteToolBarView
import com.pribelor.business.note.toolbar.NoteToolBarViewItem
import com.google.gson.Gson
import feed.list.FeedItem
import toolbaritem.ToolBarItem
import com.google.gson.reflect.TypeToken
import com.welsato.common.track.TrackUtils
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.page.BaseWebFragment
import com.ss.android.business.web.bridge.single.SyncBridgeMethod
import com.ss.android.business.web.bridge.single.SyncSendLocalEventBridge
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.isValid
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.safeGet
import com.ss.android.common.utility.extension.visible
import com.ss.android.common.utility.extension.visibleOrGone
import com.ss.android.common.utility.keyboard.KeyboardObserver
import com.ss.android.common.utility.keyboard.KeyboardUtils
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener
import com.ss.android.common.utility.ui.updateBottomMargin
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.service.idladdtionaldef.fe.note.NotePageSource
import com.ss.android.service.idladdtionaldef.fe.note.fromValue
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.common.imagepicker.ImagePickerPlugin
import com.ss.common.imagepicker.ImageSource
import com.ss.common.imagepicker.createFileResult
import kotlinx.android.synthetic.main.note_details_fragment.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import logging.AppLogger
import notestate.CreatingNoteState
import notestate.NoteCreateState
import notestate.UploadingSourceState
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import spark.bridge.LynxCallback

class NoteDetailsFragment : BaseWebFragment(), KeyboardVisibilityListener {

    /**
     * 0 means this fragment treats the keyboard as hidden. Any other value is the height from the
     * first show callback. Both keyboard callbacks use it so that each acts once per transition.
     */
    private var keyboardHeight = 0
    /**
     * Read from the activity intent on first access and then cached. If the activity or the extra
     * is missing, the value is an empty string, and it stays empty for the fragment's lifetime.
     */
    private val serverNoteId: Lazy<String> = lazy {
        activity?.intent?.getStringExtra("serverNoteId") ?: ""
    }

    /**
     * Also the key into NoteCreateManagerRegistry.managers, used to find the create job for this
     * note.
     */
    private val localNoteId: Lazy<String> = lazy {
        activity?.intent?.getStringExtra("localNoteId") ?: ""
    }

    /**
     * Falls back to -1 when the activity is null or the read yields null. getIntExtra already
     * returns -1 when the extra is absent. The resulting int is then mapped through fromValue.
     */
    private val notePageSource: Lazy<NotePageSource> = lazy {
        NotePageSource.fromValue(runSafely({ activity?.intent?.getIntExtra("notePageSource", -1) }, null) ?: -1)
    }

    private val historySourceType: Lazy<String> = lazy {
        activity?.intent?.getStringExtra("historySourceType") ?: ""
    }

    /**
     * Built from synthetic view properties, so it must first be accessed after the layout is
     * inflated. onViewCreated makes that first access.
     */
    private val toolBarManager: Lazy<NoteToolBarManager> = lazy {
        NoteToolBarManager(
            this,
            noteToolBarView,
            textEditToolBarView,
            textEditColorToolBarView,
            highLightColorToolBarView
        )
    }

    /**
     * The second lambda calls getWebview() each time it runs, so the manager always gets the
     * current web view rather than one captured at creation. It is first created in
     * onNotifyPageReady or by an upload retry event.
     */
    private val noteCreateProgressManager: Lazy<NoteCreateProgressManager> = lazy {
        NoteCreateProgressManager(
            serverNoteId.value,
            localNoteId.value,
            notePageSource.value,
            lifecycleScope,
            {
            },
            {
                getWebview()
            }
        )
    }

    /**
     * The create type is historySourceType when that is valid. Otherwise it is derived from the
     * page source, which is read again from the intent in the same way as notePageSource. It
     * becomes an empty string when NoteCreateTypeUtils gives null.
     */
    private val noteDetailsEventTracker: Lazy<NoteDetailsEventTracker> = lazy {
        NoteDetailsEventTracker(this, if (historySourceType.value.isValid()) historySourceType.value else (NoteCreateTypeUtils.createType(NotePageSource.fromValue(runSafely({ activity?.intent?.getIntExtra("notePageSource", -1) }, null) ?: -1)) ?: ""))
    }

    init {
        // Set in init so the base fragment has the value before any of its lifecycle callbacks
        // run.
        disablePageStartAndEnd = false
    }

    /**
     * Taken when the fragment object is constructed. Waiting durations use whole seconds,
     * truncated: 12,999 ms after construction gives 12.
     */
    private val startTimeMillis = System.currentTimeMillis()

    /**
     * Tracks the click, then picks an image on the main dispatcher inside GlobalScope. Only the
     * first picked path is used. It is sent to the page as a toolbar command whose fn is
     * toolBarType.
     */
    fun handleClickGallery(toolBarType: String) {
        trackButtonClick("upload_illustration")
        GlobalScope.launchSafely(Dispatchers.Main) {
            val photoList = ImagePickerPlugin.pickImageV2(
                activity = activity,
                source = ImageSource.gm_gallery,
                overridePageName = "note_take_photo_page"
            )
            val pathList = photoList.map { it.path }
            // Ends the coroutine without sending anything when there is no first path, for example
            // when the pick returns no photos.
            val photoPath = safeGet(0, pathList) ?: return@launchSafely
            // The file result is always labelled image/jpeg, whatever the picked format is.
            val fileResult = photoPath.createFileResult(mineType = "image/jpeg")
            val propsData = JSONObject()
            propsData.put("fileName", fileResult.name)
            propsData.put("path", fileResult.path)
            // path carries the file path, while showPath carries a local resource URL form of the
            // same file for the page to display.
            propsData.put("showPath", GeckoDelegate.toLocalImageResourceUrl(photoPath))
            propsData.put("fileSizeKB", fileResult.sizeKB)
            AppLogger.d("NoteDetailsFragment", " gallery result: $photoPath, fileResult: $fileResult, propsData: $propsData")
            // The payload is {noteEventType, toolbarCommand: {fn, props}}, with props as a JSON
            // string rather than a nested object. The event type is sent as an ordinal, so
            // reordering NoteEventType changes the number the page receives.
            CommonJsbEvent.sendWebviewRefresh(
                JSONObject().apply {
                    put("noteEventType", NoteEventType.ToolbarCommand.ordinal)
                    put("toolbarCommand", JSONObject().apply {
                        put("fn", toolBarType)
                        put("props", propsData.toString())
                    })
                },
                getWebview()
            )
        }
    }

    /**
     * The note id may be an empty string while a locally created note has not reached its success
     * state.
     */
    fun trackButtonClick(buttonType: String) {
        val tracker = noteDetailsEventTracker.value
        val noteId = getNoteId()
        TrackUtils.onClick(
            tracker.page,
            buttonType = buttonType,
            params = mapOf("note_id" to noteId, "item_type" to "note_tool", "create_type" to tracker.createType)
        )
    }

    /**
     * Acts only when the keyboard was last seen hidden. A second show callback with a new height
     * before a hide is ignored. For example, shown at 800 and then at 850 leaves the toolbar
     * margin at 800.
     */
    override fun onKeyboardShown(height: Int) {
        if (keyboardHeight == 0) {
            KeyboardUtils.isKeyboardShowing = true
            keyboardHeight = height
            val manager = toolBarManager.value
            val noteToolBar = manager.noteToolBarView
            noteToolBar.visible()
            // The bottom margin equals the keyboard height, which places the first toolbar just
            // above the keyboard.
            noteToolBar.updateBottomMargin(height)

            // manager.fragment is this fragment, passed to the manager in the toolBarManager
            // initializer.
            val fragment = manager.fragment
            val tracker = fragment.noteDetailsEventTracker.value
            val noteId = fragment.getNoteId()
            TrackUtils.onShow(
                tracker.page,
                itemType = "note_tool",
                params = mapOf("note_id" to noteId, "create_type" to tracker.createType)
            )
        }
    }

    /**
     * Acts only after a handled show. Resetting keyboardHeight to 0 lets the next show callback
     * through. KeyboardUtils.isKeyboardShowing is not cleared here; onPause clears it.
     */
    override fun onKeyboardHidden(height: Int) {
        if (keyboardHeight != 0) {
            noteToolBarView.gone()
            noteToolBarView.updateBottomMargin(0)
            keyboardHeight = 0

            val manager = toolBarManager.value
            manager.closeSecondaryToolBars(null)
        }
    }

    /**
     * If propName is null or empty, the whole propsData object is serialized with Gson. Otherwise
     * it is wrapped as {propName: propsData}. For example, propsData "#fff" with propName "color"
     * gives props {"color":"#fff"}. Either way props is sent as a string.
     */
    fun sendToolbarCommandWithProps(propsData: Any, toolBarType: String, propName: String? = null) {
        val propsJson = if (propName.isNullOrEmpty()) {
            GsonUtils.toJson(propsData)
        } else {
            JSONObject().put(propName, propsData)
        }

        CommonJsbEvent.sendWebviewRefresh(
            JSONObject().apply {
                put("noteEventType", NoteEventType.ToolbarCommand.ordinal)
                put("toolbarCommand", JSONObject().apply {
                    put("fn", toolBarType)
                    put("props", propsJson.toString())
                })
            },
            getWebview()
        )
    }

    /**
     * props is taken as an already serialized string. When it is null, the props key is left out
     * and toolbarCommand carries only fn.
     */
    fun sendToolbarCommand(toolBarType: String, propsData: String? = null) {
        CommonJsbEvent.sendWebviewRefresh(
            JSONObject().apply {
                put("noteEventType", NoteEventType.ToolbarCommand.ordinal)
                put("toolbarCommand", JSONObject().apply {
                    put("fn", toolBarType)
                    propsData?.let {
                        put("props", it)
                    }
                })
            },
            getWebview()
        )
    }

    /**
     * Dispatches on the event type string with independent checks, so unknown types are ignored. A
     * retry finds the create job under the progress manager's local id and does nothing when no
     * job is registered. Reading noteCreateProgressManager here creates it if it does not exist
     * yet.
     */
    private val localEventListener = SyncSendLocalEventBridge(object : SyncBridgeMethod {
        override fun handle(bridgeContext: IBridgeContext, type: String, data: String) {
            AppLogger.d("NoteDetailsFragment", "sendLocalEvent: webview: ${getWebview()}, type: $type")
            if (type == "open_note_exit_confirm_popup") {
                showNoteExitConfirmDialog(data)
            }
            if (type == "NoteEditor") {
                handleNoteEditorEvent(data)
            }
            if (type == "note_change") {
                AppLogger.d("NoteDetailsFragment", "note change")
                EventBus.getDefault().post(NoteChangeEvent())
            }
            if (type == "note_page_upload_retry") {
                val progressManager = noteCreateProgressManager.value
                NoteCreateManagerRegistry.managers[progressManager.localNoteId]?.toUpload()
            }
        }
    })

    /**
     * Returns the same listener instance on every call, so the page's events always reach the
     * handler above.
     */
    override fun getBridgeEventListener(): LynxCallback {
        return localEventListener
    }

    /**
     * data is a JSON object, and a missing title or message is shown as empty. The left button
     * only dismisses the dialog. The right button stops the local job, tracks the exit, dismisses
     * the dialog and finishes the activity. The show event is tracked right after the dialog is
     * shown.
     */
    private fun showNoteExitConfirmDialog(data: String) {
        val params = GsonUtils.fromJsonToStringMap(data)
        val title = params["title"] ?: ""
        val message = params["message"] ?: ""
        val dialog = GDialogTemplates.createDialog(
            GDialogTemplates.Template.TitleMessageDualButtonTemplate(
                title = title,
                message = message,
                leftBtnMessage = getResString(R.string.flutter_cancel),
                onLeftBtnClick = { it.dismiss() },
                rightBtnMessage = getResString(R.string.flutter_exit),
                onRightBtnClick = {
                    val localId = localNoteId.value.takeIf { id -> id.isValid() }
                    if (localId != null) {
                        // Cancels the coroutine scope of the create job registered under this
                        // local id. Nothing happens when the id is invalid, no job exists or its
                        // scope is null.
                        NoteCreateManagerRegistry.managers[localId]?.scope?.cancel(null)
                    }
                    val tracker = noteDetailsEventTracker.value
                    val noteId = getNoteId()
                    val waitingDuration = (System.currentTimeMillis() - startTimeMillis) / 1000
                    val createType = NoteCreateTypeUtils.createType(notePageSource.value) ?: ""
                    val creatingStage = getCreatingStage()
                    TrackUtils.onClick(
                        tracker.page,
                        buttonType = "exit",
                        params = mapOf(
                            "note_id" to noteId,
                            "item_type" to "note_creating_exiting_popup",
                            "waiting_duration" to waitingDuration,
                            "create_type" to createType,
                            "creating_stage" to creatingStage
                        )
                    )

                    it.dismiss()
                    activity?.finish()
                }
            )
        )
        dialog.show(childFragmentManager, "")
        val tracker = noteDetailsEventTracker.value
        val noteId = getNoteId()
        val waitingDuration = (System.currentTimeMillis() - startTimeMillis) / 1000
        val createType = NoteCreateTypeUtils.createType(notePageSource.value) ?: ""
        val creatingStage = getCreatingStage()
        TrackUtils.onShow(
            tracker.page,
            itemType = "note_creating_exiting_popup",
            params = mapOf(
                "note_id" to noteId,
                "waiting_duration" to waitingDuration,
                "create_type" to createType,
                "creating_stage" to creatingStage
            )
        )
    }

    /**
     * The event is dropped unless type, payload and scene are all present and scene matches the
     * str of some Scene. Only the NoteToolBarStates type is handled.
     */
    private fun handleNoteEditorEvent(data: String) {
        AppLogger.d("NoteDetailsFragment", "handleNoteEditorEvent data: $data")
        val noteToolBarModel = GsonUtils.fromJsonToStringMap(data)
        val type = noteToolBarModel["type"] ?: return
        val payloadStr = noteToolBarModel["payload"] ?: return
        val sceneStr = noteToolBarModel["scene"] ?: return
        val scene = NoteToolBarView.Scene.values().find { it.str == sceneStr }
        if (scene == null) {
            return
        }
        when (type) {
            "NoteToolBarStates" -> {
                handleNoteToolBarStateEvent(toolBarManager.value, payloadStr, scene)
            }
        }
    }

    /**
     * payload is a JSON array of states and may contain null entries. Gson returns null for a
     * payload such as the literal null, which ends handling before any view changes.
     */
    private fun handleNoteToolBarStateEvent(manager: NoteToolBarManager, data: String, scene: NoteToolBarView.Scene) {
        val listType = object : TypeToken<List<NoteToolBarState?>>() {}.type
        val stateList: List<NoteToolBarState?>? = Gson().fromJson(data, listType)
        if (stateList == null) {
            return
        }
        AppLogger.d("NoteToolBarDataManager", "handleNoteToolBarStateEvent noteToolBarStateList: $stateList")
        // The color bar's back arrow is shown only in the Normal scene. A scene change closes
        // secondary toolbars and records the new scene, so manager.noteScene always holds the last
        // applied scene.
        manager.noteToolBarView.switchScene(scene)
        val colorBarView = manager.textEditColorToolBarView
        val isNormalScene = scene == NoteToolBarView.Scene.Normal
        colorBarView.showBackArrow = isNormalScene
        colorBarView.findViewById<ImageView>(R.id.backArrow).visibleOrGone(isNormalScene)
        colorBarView.refreshBackArrow()
        if (scene != manager.noteScene) {
            manager.closeSecondaryToolBars(null)
            manager.noteScene = scene
        }
        // Branches on the ordinal, so the first branch serves whichever Scene constant is declared
        // first, and reordering Scene changes which branch runs.
        when (scene.ordinal) {
            0 -> {
                // Block names are applied to the first toolbar at the end of the loop body. Inline
                // marks update text edit items directly. highlight, color and heading have their
                // own handling, and any other name is skipped.
                for (state in stateList) {
                    if (state == null) continue
                    val name = state.name ?: continue
                    val toolBarName = when (name) {
                        "indent", "outdent", "image", "table", "bulletList", "textSetting", "orderedList" -> state.name
                        "italic", "underline", "strike", "bold" -> {
                            manager.updateColorOrTextEditItem(state.name, state, false, "")
                            continue
                        }
                        "highlight" -> {
                            if (state.disabled) {
                                state.name
                            } else {
                                // A missing color attribute stops handling the remaining states.
                                val rawColor = GsonUtils.fromJsonToStringMap(state.attributes)["color"] ?: break
                                // A color not in mHiLightColors falls back to the "none"
                                // highlight. An item is selected only when the state is activated
                                // and the item's color matches. For example, an unknown "#123"
                                // that is activated selects the none item.
                                val color = rawColor.takeIf { manager.mHiLightColors.contains(it) } ?: ColorType.HighLightColorNone.colorValue
                                for (item in manager.highLightColorViewItems) {
                                    val colorItem = item as? NoteColorBarViewItem
                                    if (colorItem != null) {
                                        colorItem.data.selected = state.activated && colorItem.data.colorValue == color
                                    }
                                }
                                // Re-renders the whole highlight bar, then gives the highlight
                                // item on the first toolbar the chosen color.
                                manager.highLightColorToolBarView.updateItems(manager.highLightColorViewItems, UpdateDataMode.FullUpdate)
                                manager.updateFirstToolBarItem(state.name, state, color)
                                continue
                            }
                        }
                        "color" -> {
                            if (state.disabled) {
                                // A disabled color state updates the TextEdit item on the first
                                // toolbar, using the none highlight color at the end of the loop
                                // body.
                                FirstToolBarType.TextEdit.toolBarName
                            } else {
                                // As with highlight, a missing color here ends the whole loop, not
                                // just this branch.
                                val rawColor = GsonUtils.fromJsonToStringMap(state.attributes)["color"] ?: break
                                // A color outside mTextColors falls back to dark gray before the
                                // text edit item and the highlight colors are updated.
                                val color = rawColor.takeIf { manager.mTextColors.contains(it) } ?: ColorType.TextColorDarkGray.colorValue
                                manager.updateColorOrTextEditItem(state.name, state, true, color)
                                manager.updateHighLightColors(state, color)
                                continue
                            }
                        }
                        "heading" -> {
                            if (!state.activated) {
                                // Indices come from the enum ordinals. They address the heading
                                // items only while Heading1 to Heading3 match positions 0 to 2 of
                                // noteTextEditBarItems, which is where onViewCreated puts them.
                                for (index in TextEditToolBarType.Heading1.ordinal..TextEditToolBarType.Heading3.ordinal) {
                                    val item = safeGet(index, manager.noteTextEditBarItems) as? NoteTextEditBarViewItem
                                    if (item != null) {
                                        item.data.selected = false
                                        manager.textEditToolBarView.notifyItemChanged(index)
                                    }
                                }
                                continue
                            }
                            // For example, level "2" gives "heading2", which selects only the item
                            // whose toolBarName matches and clears the other two. A missing level
                            // ends the loop.
                            val level = GsonUtils.fromJsonToStringMap(state.attributes)["level"] ?: break
                            val headingName = "heading$level"
                            for (index in TextEditToolBarType.Heading1.ordinal..TextEditToolBarType.Heading3.ordinal) {
                                val item = safeGet(index, manager.noteTextEditBarItems) as? NoteTextEditBarViewItem
                                if (item != null) {
                                    item.data.selected = headingName == item.data.type.toolBarName
                                    manager.textEditToolBarView.notifyItemChanged(index)
                                }
                            }
                            continue
                        }
                        else -> continue
                    }
                    // Reached only by the listed block names and by disabled highlight or color
                    // states, each using the none highlight color.
                    manager.updateFirstToolBarItem(toolBarName, state, ColorType.HighLightColorNone.colorValue)
                }
            }
            else -> {
                for (state in stateList) {
                    if (state == null) continue
                    // Only the four marks and color map to a toolbar type. The matching item in
                    // toolbarData is found by its id.
                    val editType = when (state.name) {
                        "italic" -> TextEditToolBarType.Italic
                        "underline" -> TextEditToolBarType.Underline
                        "strike" -> TextEditToolBarType.Strike
                        "bold" -> TextEditToolBarType.Bold
                        "color" -> TextEditToolBarType.TextColor
                        else -> null
                    }
                    val item = manager.toolbarData.firstOrNull { it.getId() == editType }
                    if (item != null) {
                        // Text items take both flags. The color item takes the disabled flag, and
                        // takes the color only when attributes carry one.
                        if (item is NoteTextEditBarViewItem) {
                            item.data.selected = state.activated
                            item.data.disabled = state.disabled
                            continue
                        }
                        if (item is NoteColorBarViewItem) {
                            item.data.disabled = state.disabled
                            val color = GsonUtils.fromJsonToStringMap(state.attributes)["color"]
                            if (color != null) {
                                item.data.colorValue = color
                                manager.updateHighLightColors(state, color)
                            }
                        }
                    }
                }
                // Submitted once after the loop, so the toolbar refreshes in a single pass.
                manager.noteToolBarView.submitDataList(manager.toolbarData)
            }
        }
    }

    /**
     * The server id wins. Otherwise the id becomes known only once the local create job has made
     * the note, and it is empty before that or when no job exists.
     */
    fun getNoteId(): String {
        if (serverNoteId.value.isValid()) {
            return serverNoteId.value
        }
        val state = NoteCreateManagerRegistry.managers[localNoteId.value]?.state?.value
        return (state as? NoteCreateState.SuccessState)?.noteId ?: ""
    }

    /**
     * Gives "uploading" or "generating" for the two in-progress job states. Any other state, or
     * having no job for the local id, gives an empty string.
     */
    fun getCreatingStage(): String {
        val state = NoteCreateManagerRegistry.managers[localNoteId.value]?.state?.value
        return if (state is UploadingSourceState) {
            "uploading"
        } else if (state is CreatingNoteState) {
            "generating"
        } else {
            ""
        }
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.note_details_fragment
    }

    override fun getWebViewContainerView(): ViewGroup {
        return webviewContainer
    }

    /**
     * Runs after the base class has added the web view. It turns off the vertical scroll bar and
     * over-scroll effects, and does nothing if there is no web view.
     */
    override fun addWebViewAndLoad(preLoad: Boolean) {
        super.addWebViewAndLoad(preLoad)
        getWebview()?.let {
            it.setVerticalScrollBarEnabled(false)
            it.setOverScrollMode(View.OVER_SCROLL_NEVER)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view is handed to WebviewWrapper.recycle only after the base class has finished
        // its own teardown.
        WebviewWrapper.recycle(getWebview())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        AppLogger.d("NoteDetailsFragment", "onHiddenChanged hidden= $hidden")
        super.onHiddenChanged(hidden)
    }

    /**
     * Hides the keyboard using the toolbar as the anchor view and clears the shared flag.
     * keyboardHeight is reset only when the hide callback arrives.
     */
    override fun onPause() {
        AppLogger.d("NoteDetailsFragment", "onPause ")
        super.onPause()
        KeyboardUtils.hideKeyboard(noteToolBarView)
        KeyboardUtils.isKeyboardShowing = false
    }

    override fun onPageStart() {
        AppLogger.d("NoteDetailsFragment", "onPageStart")
        super.onPageStart()
    }

    override fun onPageEnd() {
        AppLogger.d("NoteDetailsFragment", "onPageEnd")
        super.onPageEnd()
    }

    /**
     * The page's ready signal hides any earlier error layout, dismisses the global loading
     * indicator and tells the progress manager, creating it on first use.
     */
    override fun onNotifyPageReady(context: IBridgeContext) {
        AppLogger.d("NoteDetailsFragment", "onNotifyPageReady: webview: ${getWebview()}")
        super.onNotifyPageReady(context)
        layoutError?.setVisibility(View.GONE)

        GlobalLoadingHelper.dismiss()

        noteCreateProgressManager.value.onPageReady()
    }

    /**
     * Shows the error layout in place of the web view. Tapping that layout reloads the page, as
     * wired in onViewCreated.
     */
    override fun onPageLoadError(webView: WebView?, errorCode: Int, reason: String) {
        AppLogger.d("NoteDetailsFragment", "onPageLoadError: webview: $webView")
        super.onPageLoadError(webView, errorCode, reason)

        layoutError?.setVisibility(View.VISIBLE)
        webView?.setVisibility(View.GONE)
        GlobalLoadingHelper.dismiss()
    }

    /**
     * Wires the retry and hide-keyboard taps, builds every toolbar item list in the manager, and
     * registers the keyboard observer last, so keyboard callbacks always find filled toolbars.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutError?.let {
            it.setSafeClickListener {
                onReload()
            }
        }

        hideKeyboard?.let {
            it.setSafeClickListener { clickedView ->
                KeyboardUtils.hideKeyboard(clickedView)
                trackButtonClick(buttonType = "hide_barkey")
            }
        }

        // This is the first access of toolBarManager, so the manager is created here with the
        // inflated views.
        toolBarManager.value.apply {
            // The old list is emptied before the property is given a new list.
            noteToolbarItems.clear()
            noteToolbarItems = listOf(
                FirstToolBarType.Gallery,
                FirstToolBarType.TextEdit,
                FirstToolBarType.HighLight,
                FirstToolBarType.Table,
                FirstToolBarType.OrderedList,
                FirstToolBarType.BulletList,
                FirstToolBarType.Indent,
                FirstToolBarType.OutIndent,
            ).map {
                NoteToolBarViewItem(data = NoteToolBarView.FirstToolBarItemData(it, mToolbarClick))
            }.toMutableList<FeedItem>()

            // Five items: four mark buttons and one color button. The non-first scene branch
            // searches these by id.
            toolbarData.clear()
            toolbarData = listOf(
                TextEditToolBarType.Bold,
                TextEditToolBarType.Italic,
                TextEditToolBarType.Underline,
                TextEditToolBarType.Strike,
            ).map {
                NoteTextEditBarViewItem(data = NoteTextEditBarView.ToolBarItemData(it, mNoteColorBarClick))
            }.toMutableList<ToolBarItem>()
            toolbarData.add(
                NoteColorBarViewItem(
                    data = NoteColorBarView.ColorBarItemData(
                        ColorBarViewType.TextEdit,
                        ColorType.TextColorDarkGray.colorValue,
                        mNoteColorBarClick
                    )
                )
            )

            // Final layout: headings at 0 to 2, a divider at 3, the marks at 4 to 7, a divider at
            // 8 and the color item at 9. The heading updates depend on indices 0 to 2.
            noteTextEditBarItems.clear()
            listOf(
                TextEditToolBarType.Heading1,
                TextEditToolBarType.Heading2,
                TextEditToolBarType.Heading3,
                TextEditToolBarType.Bold,
                TextEditToolBarType.Italic,
                TextEditToolBarType.Underline,
                TextEditToolBarType.Strike,
            ).let { list ->
                list.take(3).forEach {
                    noteTextEditBarItems.add(NoteTextEditBarViewItem(data = NoteTextEditBarView.ToolBarItemData(it, mTextEditBarClick)))
                }

                noteTextEditBarItems.add(DividerViewItem())
                list.drop(3).forEach {
                    noteTextEditBarItems.add(NoteTextEditBarViewItem(data = NoteTextEditBarView.ToolBarItemData(it, mTextEditBarClick)))
                }

                noteTextEditBarItems.add(DividerViewItem())
                noteTextEditBarItems.add(NoteColorBarViewItem(
                    data = NoteColorBarView.ColorBarItemData(
                        ColorBarViewType.TextEdit,
                        ColorType.TextColorDarkGray.colorValue,
                        mTextEditBarClick
                    )
                ))
            }

            // Eight text colors. Dark gray is also the fallback for unknown text colors.
            textEditColorViewItems = listOf(
                ColorType.TextColorDarkGray.colorValue,
                ColorType.TextColorMediumGray.colorValue,
                ColorType.TextColorLightSlateGray.colorValue,
                ColorType.TextColorDarkOrchid.colorValue,
                ColorType.TextColorSandyBrown.colorValue,
                ColorType.TextColorCornflowerBlue.colorValue,
                ColorType.TextColorMediumAquamarine.colorValue,
                ColorType.TextColorMediumSlateBlue.colorValue,
            ).map {
                NoteColorBarViewItem(data = NoteColorBarView.ColorBarItemData(ColorBarViewType.TextEdit, it, mTextEditColorBarClick))
            }.toMutableList<FeedItem>()

            // Seven highlight colors, the first being none, which is also the fallback for unknown
            // highlights.
            highLightColorViewItems = listOf(
                ColorType.HighLightColorNone.colorValue,
                ColorType.HighLightColorLightSlateGray.colorValue,
                ColorType.HighLightColorDarkOrchid.colorValue,
                ColorType.HighLightColorSandyBrown.colorValue,
                ColorType.HighLightColorCornflowerBlue.colorValue,
                ColorType.HighLightColorMediumAquamarine.colorValue,
                ColorType.HighLightColorMediumSlateBlue.colorValue,
            ).map {
                NoteColorBarViewItem(data = NoteColorBarView.ColorBarItemData(ColorBarViewType.HighLight, it, mHighLightColorBarClick))
            }.toMutableList<FeedItem>()

            // The first toolbar stays hidden until a keyboard show callback makes it visible.
            noteToolBarView.gone()
            noteToolBarView.updateItems(noteToolbarItems)
            textEditToolBarView.updateItems(noteTextEditBarItems)

            textEditColorToolBarView.setActionListener(mTextEditColorBarClick)
            textEditColorToolBarView.updateItems(textEditColorViewItems)

            highLightColorToolBarView.setActionListener(mHighLightColorBarClick)
            highLightColorToolBarView.updateItems(highLightColorViewItems)
        }

        // Registered after the toolbars are built, so a keyboard callback never runs against empty
        // lists.
        KeyboardObserver.register(activity?.window, this)
    }

}
