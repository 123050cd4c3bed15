/*
 * Shows a floating platform ActionMode menu over an anchor view that script picks by element id,
 * and reports the user's choice back to script. presentMenu parses a ReadableMap into a
 * SelectionMenuConfiguration, and applyConfigurationOnMain binds the anchor view's listeners and
 * back handler, checks selection focus, and then starts, refreshes or finishes the action mode.
 * The ActionMode callbacks build the menu from config.actions, place it from the anchor rect, and
 * turn clicks into "action" events. Clicks on system-role actions also store a token that
 * completeAction later redeems once. Closes the presenter starts itself set closeReason first, so
 * onDestroyActionMode can tell them apart from closes made by the platform. After destroy sets
 * disabled, applyConfigurationOnMain, onActionItemClicked and completeAction stop early or cannot
 * act.
 */
package com.zalnovo.lynx.renderkit.internal.selection

import android.graphics.Rect
import android.os.Build
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.window.OnBackInvokedDispatcher
import az.InstallationState
import com.zalnovo.lynx.renderkit.HostServices
import com.zenlafen.react.bridge.JavaOnlyArray
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.react.bridge.ReadableType
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.utils.n_2
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.roundToInt

/** Presents and coordinates markdown selection menus. */
internal class AndroidSelectionMenuPresenter(
  lynxContext: LynxContext,
  private val installationState: InstallationState,
) : ActionMode.Callback2(),
  ViewTreeObserver.OnScrollChangedListener,
  ViewTreeObserver.OnWindowFocusChangeListener,
  View.OnLayoutChangeListener,
  View.OnAttachStateChangeListener {
  /**
   * Holds the ids as var so a new request on the same anchor view can reuse the session and its
   * listeners. The view is held weakly, so every use goes through get() and tolerates null.
   */
  private data class AnchorSession(
    var rendererId: String,
    var anchorElementId: String,
    val view: WeakReference<View>,
  )

  /**
   * The value is stored in closeReason before finish(). onDestroyActionMode only checks whether it
   * is null, which marks the close as started by the presenter, and never reads which reason it
   * was.
   */
  private enum class CloseReason {
    ACTION,
    JS_DISMISS,
    INTERACTION_END,
    DESTROY,
    TEMPORARY_DETACH,
    WINDOW_SUSPEND,
    FOCUS_LOST,
    BACK,
    EXTERNAL,
  }

  /**
   * Held weakly, so the presenter does not keep the context alive; every reader returns early once
   * it has been cleared.
   */
  private val contextRef: WeakReference<LynxContext> = WeakReference(lynxContext)
  /**
   * Holds tokens for clicked system-role actions, keyed by the NUL-joined renderer, request,
   * action and role ids; completeAction removes the entry it uses.
   */
  private val actionTokenCache = ActionTokenCache()
  private val actionPolicy = ActionPolicy(installationState)
  private var actionMode: ActionMode? = null
  /**
   * A null value means no menu session is open; the back callbacks and dismiss() both test this
   * field when they run.
   */
  private var config: SelectionMenuConfiguration? = null
  /**
   * Set when a configuration has actions but no anchor rect. It blocks starting the mode and
   * clicks, and it pushes the content rect off-screen.
   */
  private var pendingDismiss = false
  /**
   * Raised when the actions or the request id change. populateMenu copies it into lastMenuVersion,
   * so a mismatch means the menu needs rebuilding.
   */
  private var contentVersion = 0
  private var anchor: AnchorSession? = null
  private var closeReason: CloseReason? = null
  /**
   * These two flags mark a menu closed because the window lost focus or the view was temporarily
   * detached; the matching event clears them and calls maybeStartActionMode.
   */
  private var suspendedWindow = false
  private var detachedTemporarily = false
  private var backHandler: BackHandler? = null
  /**
   * active is true while the anchor holds selection focus; pendingRequestId keeps the request that
   * was current when that focus began.
   */
  private val selectionState: SelectionState = SelectionState()
  /**
   * A value of -1 matches no contentVersion, because contentVersion starts at 0 and only goes up;
   * every close resets this field, so the next prepare repopulates the menu.
   */
  private var lastMenuVersion = -1
  private var disabled = false

  private val selectionListener: SelectionInteractionListener =
    object : SelectionInteractionListener {
      // Gaining focus hides the menu and refreshes its rect, and onGetContentRect then moves it
      // off-screen. Losing focus reapplies the config only if a newer request came in meanwhile.
      // Example: pending "r1" and config "r2" clears the pending id and reapplies r2; if the
      // config is still "r1", nothing happens here.
      override fun onSelectionFocusChanged(
        view: View,
        hasFocus: Boolean,
      ) {
        // Events from any view other than the current anchor are ignored, here and in each method
        // below.
        if (anchor?.view?.get() !== view) return
        if (hasFocus) {
          val menuConfig = config ?: return
          selectionState.active = true
          selectionState.pendingRequestId = menuConfig.requestId
          actionMode?.hide(-1)
          actionMode?.invalidateContentRect()
          return
        }

        val menuConfig = config
        selectionState.active = false
        val shouldShow =
          selectionState.pendingRequestId != null &&
            menuConfig?.requestId != null &&
            menuConfig.requestId != selectionState.pendingRequestId
        if (shouldShow) selectionState.pendingRequestId = null
        if (shouldShow && menuConfig != null) {
          applyConfigurationOnMain(menuConfig)
        }
      }

      override fun onSelectionCleared(view: View) {
        if (anchor?.view?.get() !== view) return
        dismiss(CloseReason.INTERACTION_END)
        detachFromAnchor()
      }

      // A temporary detach or a loss of window focus only closes the mode and keeps the config so
      // the menu can reopen. Any other suspension means focus moved inside the window, so the
      // session is dismissed and the anchor is released.
      override fun onSelectionSuspended(view: View) {
        if (anchor?.view?.get() !== view) return
        val reason =
          if (view.isTemporarilyDetached) {
            detachedTemporarily = true
            CloseReason.TEMPORARY_DETACH
          } else if (!view.hasWindowFocus()) {
            suspendedWindow = true
            CloseReason.WINDOW_SUSPEND
          } else {
            dismiss(CloseReason.FOCUS_LOST)
            detachFromAnchor()
            return
          }
        finishActionMode(reason)
      }

      override fun onTemporaryDetachChanged(
        view: View,
        detached: Boolean,
      ) {
        if (anchor?.view?.get() !== view) return
        if (detached) {
          detachedTemporarily = true
          finishActionMode(CloseReason.TEMPORARY_DETACH)
        } else if (detachedTemporarily) {
          detachedTemporarily = false
          maybeStartActionMode(view)
        }
      }
    }

  fun presentMenu(rawConfiguration: ReadableMap) {
    val configuration =
      run {
        val rendererId =
          SelectionConfigParser.read("rendererId", rawConfiguration) ?: return@run null
        val requestId =
          SelectionConfigParser.read("requestId", rawConfiguration) ?: return@run null
        val anchorElementId =
          SelectionConfigParser.read("anchorElementId", rawConfiguration) ?: return@run null
        val anchorMap =
          if (rawConfiguration.getType("anchor") == ReadableType.Map) {
            rawConfiguration.getMap("anchor")
          } else {
            null
          }
        val anchorRect =
          anchorMap
            ?.let { map ->
              val values =
                SelectionConfigParser.ANCHOR_KEYS.map { key ->
                  when (map.getType(key)) {
                    ReadableType.Int -> map.getInt(key).toDouble()
                    ReadableType.Long -> map.getLong(key).toDouble()
                    ReadableType.Double -> map.getDouble(key)
                    else -> return@run null
                  }
                }
              if (!values.all(Double::isFinite)) return@run null
              AnchorRect(
                values[0],
                values[1],
                values[2],
                values[3],
                values[4],
                values[5],
              )
            }
        // An explicit null anchor is accepted and gives a configuration with no rect. An anchor
        // map that failed to parse, or a value of any other type, rejects it.
        val hasValidAnchor =
          rawConfiguration.getType("anchor") == ReadableType.Null || anchorRect != null
        if (!hasValidAnchor) return@run null

        val rawActions = rawConfiguration.getArray("actions", null)
        val actions = buildList {
          val seenIds = mutableSetOf<String>()
          // At most 8 actions are kept, counted by the list being built rather than by entries
          // scanned. Entries that are not maps, lack an id or title, repeat an id, or carry an
          // unknown systemRole are skipped without failing the whole configuration.
          for (index in 0 until (rawActions?.size() ?: 0)) {
            if (size == 8) break
            if (rawActions?.getType(index) != ReadableType.Map) continue
            val action = rawActions.getMap(index)
            val actionId = SelectionConfigParser.read("id", action) ?: continue
            val title = SelectionConfigParser.read("title", action) ?: continue
            // The id is recorded before the role check. So an entry that reuses the id of an entry
            // rejected for its role is skipped too.
            if (!seenIds.add(actionId)) continue
            val role = SelectionConfigParser.read("systemRole", action)
            if (
              role != null &&
              role !in
              listOf(
                "copy",
                "selectAll",
                "translate",
                "searchWeb",
                "share"
              )
            ) {
              continue
            }
            add(
              MenuAction(
                id = actionId,
                title = title,
                systemRole = role,
                searchUrl = SelectionConfigParser.read("searchURL", action),
              ),
            )
          }
        }
        SelectionMenuConfiguration(rendererId, requestId, anchorElementId, anchorRect, actions)
      }
    if (configuration == null) {
      HostServices.reportDiagnostic(installationState, "selection-menu-configuration-invalid")
      return
    }
    n_2.d { applyConfigurationOnMain(configuration) }
  }

  /** Script closes the menu of this request; a request that is no longer shown is ignored. */
  fun dismissMenu(rendererId: String, requestId: String) {
    val current = config ?: return
    if (current.rendererId != rendererId || current.requestId != requestId) return
    dismiss(CloseReason.JS_DISMISS)
  }

  /** Script ends the interaction on this anchor: the menu closes and the anchor is released. */
  fun endInteraction(rendererId: String, anchorElementId: String) {
    val session = anchor ?: return
    if (session.rendererId != rendererId || session.anchorElementId != anchorElementId) return
    dismiss(CloseReason.INTERACTION_END)
    detachFromAnchor()
  }

  /**
   * Script completes a built-in action the user clicked. It runs only with the token stored at the
   * click, once, and only while the policy still allows its role.
   */
  fun completeAction(completion: SelectionActionConfig) {
    if (disabled) return
    // Expired tokens are dropped before the lookup, so a stale click cannot be completed.
    actionTokenCache.evictExpired()
    // This key must be built exactly like the one in onActionItemClicked, or stored tokens never
    // match.
    val key =
      listOf(completion.rendererId, completion.requestId, completion.actionId, completion.systemRole)
        .joinToString("\u0000")
    // Removing the entry makes each token single-use: a second completion with the same ids finds
    // nothing and reports the missing token.
    val token = actionTokenCache.entries.remove(key)?.token
    val lynxContext = contextRef.get()
    if (token == null || lynxContext == null) {
      HostServices.reportDiagnostic(installationState, "selection-action-token-missing")
      return
    }
    // The policy is checked again at completion time, using the role saved in the token.
    if (!actionPolicy.isAllowed(lynxContext, token.systemRole) ||
      !actionPolicy.perform(lynxContext, token, completion.selectedText)
    ) {
      HostServices.reportDiagnostic(installationState, "selection-action-failed")
    }
  }

  /** The page is gone: the menu closes without events and the presenter ignores later calls. */
  fun destroy() {
    if (disabled) return
    disabled = true
    config = null
    // config is cleared first and finishActionMode sets closeReason, so neither dismiss() nor
    // onDestroyActionMode emits a "dismissed" event.
    finishActionMode(CloseReason.DESTROY)
    detachFromAnchor()
    actionTokenCache.entries.clear()
  }

  /**
   * The anchor is looked up by selector on every call. A missing or unattached view leaves all
   * state untouched apart from the diagnostic.
   */
  private fun applyConfigurationOnMain(newConfig: SelectionMenuConfiguration) {
    if (disabled) return
    val lynxContext = contextRef.get() ?: return
    val hostView = lynxContext.lynxView
    val anchorView = hostView?.findViewByIdSelector(newConfig.anchorElementId)
    if (anchorView == null || !anchorView.isAttachedToWindow) {
      HostServices.reportDiagnostic(installationState, "selection-menu-anchor-unavailable")
      return
    }

    val previousAnchor = anchor
    // This is also true when there was no anchor before or when its weak reference was cleared.
    val changedAnchor = previousAnchor?.view?.get() !== anchorView
    if (changedAnchor) {
      // The previous session is reset without a "dismissed" event before the listeners move to the
      // new view.
      resetSession(CloseReason.INTERACTION_END)
      detachFromAnchor()
      anchor =
        AnchorSession(newConfig.rendererId, newConfig.anchorElementId, WeakReference(anchorView))
      anchorView.viewTreeObserver.apply {
        addOnScrollChangedListener(this@AndroidSelectionMenuPresenter)
        addOnWindowFocusChangeListener(this@AndroidSelectionMenuPresenter)
      }
      anchorView.addOnLayoutChangeListener(this)
      anchorView.addOnAttachStateChangeListener(this)
      (anchorView as? SelectableView)?.setSelectionInteractionListener(selectionListener)
      // The check reads config when back is pressed, so back is consumed only while a menu
      // configuration exists.
      val isSelectionActive = { config != null }
      val onBack = { dismiss(CloseReason.BACK) }
      // API 33 and above uses the window's back dispatcher if one is found, otherwise a key-event
      // handler. API 28 to 32 uses the key-event handler, and older levels use an OnKeyListener on
      // the anchor.
      val sdkInt = Build.VERSION.SDK_INT
      backHandler =
        if (sdkInt >= 33) {
          val dispatcher = anchorView.findOnBackInvokedDispatcher()
          if (dispatcher == null) {
            KeyEventBackHandler.install(anchorView, isSelectionActive, onBack)
          } else {
            val callback = SelectionBackInvokedCallback(isSelectionActive, onBack)
            dispatcher.registerOnBackInvokedCallback(
              OnBackInvokedDispatcher.PRIORITY_DEFAULT,
              callback,
            )
            DispatcherBackHandler(dispatcher, callback)
          }
        } else if (sdkInt >= 28) {
          KeyEventBackHandler.install(anchorView, isSelectionActive, onBack)
        } else {
          val keyHandler = BackKeyHandler(isSelectionActive, onBack)
          anchorView.setOnKeyListener(BackKeyListener(keyHandler))
          OnKeyBackHandler(anchorView)
        }
    } else {
      // For the same view, only the ids change; the listeners and the back handler stay
      // registered.
      previousAnchor!!.rendererId = newConfig.rendererId
      previousAnchor.anchorElementId = newConfig.anchorElementId
    }
    // On failure ensureSelectionFocus has already emitted "dismissed", cleared config and released
    // the anchor.
    if (!ensureSelectionFocus(anchorView, newConfig)) return

    // When config is null both comparisons are true. So the first configuration moves
    // contentVersion from 0 to 1, and the menu populates.
    val actionsChanged = config?.actions != newConfig.actions
    val requestChanged = config?.requestId != newConfig.requestId
    config = newConfig
    pendingDismiss = newConfig.actions.isNotEmpty() && newConfig.anchor == null
    if (actionsChanged || requestChanged) {
      contentVersion++
    }
    // An empty action list closes the mode but keeps config and the anchor. The JS_DISMISS reason
    // means no event is sent.
    if (newConfig.actions.isEmpty()) {
      finishActionMode(CloseReason.JS_DISMISS)
      return
    }
    // While the user adjusts the selection, or a pending request matches this one, the menu is
    // only repositioned off-screen. A different request id clears the pending id and continues.
    val hasPendingSelection =
      selectionState.active ||
        selectionState.pendingRequestId?.let { pending ->
          if (newConfig.requestId != pending) {
            selectionState.pendingRequestId = null
            false
          } else {
            true
          }
        } ?: false
    if (hasPendingSelection) {
      actionMode?.invalidateContentRect()
      return
    }

    // An existing mode is invalidated only on a version change, which makes onPrepareActionMode
    // rebuild it. hide(0L) shows again a menu that was hidden when focus was gained.
    if (!pendingDismiss && !suspendedWindow && !detachedTemporarily) {
      val active = actionMode
      if (active == null) {
        val mode = anchorView.startActionMode(this, ActionMode.TYPE_FLOATING)
        if (mode == null) {
          HostServices.reportDiagnostic(installationState, "selection-platform-menu-unavailable")
        } else {
          actionMode = mode
        }
      } else {
        if (lastMenuVersion != contentVersion) {
          active.invalidate()
        }
        actionMode?.hide(0L)
        actionMode?.invalidateContentRect()
      }
    } else {
      actionMode?.invalidateContentRect()
    }
  }

  /**
   * Anchors that are not SelectableView always fail this check. The "dismissed" event is sent
   * directly, and finishActionMode's reason keeps onDestroyActionMode from sending a second one.
   */
  private fun ensureSelectionFocus(
    view: View,
    configuration: SelectionMenuConfiguration,
  ): Boolean {
    val selectableView = view as? SelectableView
    if (selectableView?.isSelectionFocused == true) return true
    emitAction("dismissed", configuration.rendererId, configuration.requestId, null)
    finishActionMode(CloseReason.FOCUS_LOST)
    config = null
    pendingDismiss = false
    HostServices.reportDiagnostic(
      installationState,
      if (selectableView == null) "selection-focus-owner-unavailable" else "selection-focus-unavailable",
    )
    detachFromAnchor()
    return false
  }

  /**
   * This is the restart path after a suspension or temporary detach. It needs attachment, focus,
   * no selection in progress, actions, an anchor rect and no pending dismissal.
   */
  private fun maybeStartActionMode(view: View) {
    val menuConfig = config ?: return
    if (!view.isAttachedToWindow || !ensureSelectionFocus(view, menuConfig)) return
    if (selectionState.active || selectionState.pendingRequestId == menuConfig.requestId) return
    if (menuConfig.actions.isEmpty() || menuConfig.anchor == null || pendingDismiss) return
    val mode = view.startActionMode(this, ActionMode.TYPE_FLOATING)
    if (mode == null) {
      HostServices.reportDiagnostic(installationState, "selection-platform-menu-unavailable")
    } else {
      actionMode = mode
    }
  }

  override fun onActionItemClicked(
    mode: ActionMode,
    item: MenuItem,
  ): Boolean {
    if (pendingDismiss) return false
    val configuration = config ?: return false
    // Menu item ids are offset by a fixed base value.
    val index = item.itemId - 1380646912
    val action = configuration.actions.getOrNull(index) ?: return false
    val lynxContext = contextRef.get() ?: return false
    // The policy is checked again at click time, because it may have changed since the menu was
    // built.
    if (action.systemRole != null && !actionPolicy.isAllowed(lynxContext, action.systemRole)) {
      return false
    }
    // Select-all is handled by the view and sends no event. If it fails, the config is reapplied
    // so the menu comes back.
    if (action.systemRole == "selectAll") {
      val view = anchor?.view?.get() ?: return false
      finishActionMode(CloseReason.ACTION)
      if ((view as? SelectableView)?.selectAll() != true) {
        HostServices.reportDiagnostic(installationState, "selection-select-all-failed")
        applyConfigurationOnMain(configuration)
      }
      return true
    }
    // Only system-role actions store a token; custom actions just send the "action" event below.
    action.systemRole?.let { role ->
      val token =
        ActionToken(
          configuration.rendererId,
          configuration.requestId,
          action.id,
          role,
          action.searchUrl,
        )
      // evicted counts both expired tokens and tokens dropped for capacity; any eviction is
      // reported once.
      var evicted = actionTokenCache.evictExpired()
      val key =
        listOf(token.rendererId, token.requestId, token.actionId, token.systemRole)
          .joinToString("\u0000")
      // An existing token for the same key is removed first so it does not count against the
      // limit. max(1, …) keeps room for one token even if maxEntries is 0 or less.
      actionTokenCache.entries.remove(key)
      // Drop the oldest tokens until there is room for the new one.
      while (actionTokenCache.entries.size >= max(1, actionTokenCache.maxEntries)) {
        actionTokenCache.entries.remove(actionTokenCache.entries.keys.first())
        evicted++
      }
      actionTokenCache.entries[key] = ActionTokenCache.Entry(token, actionTokenCache.clock())
      if (evicted > 0) {
        HostServices.reportDiagnostic(installationState, "selection-action-token-evicted")
      }
    }
    finishActionMode(CloseReason.ACTION)
    // The ids are kept so dismissMenu and endInteraction still match. With no actions and no rect,
    // the menu cannot reappear until script presents it again.
    config = SelectionMenuConfiguration(
      configuration.rendererId,
      configuration.requestId,
      configuration.anchorElementId,
      null,
      emptyList(),
    )
    pendingDismiss = false
    emitAction("action", configuration.rendererId, configuration.requestId, action.id)
    return true
  }

  override fun onPrepareActionMode(
    mode: ActionMode,
    menu: Menu,
  ): Boolean {
    // Returning false tells the platform the menu did not change. A version bump followed by
    // invalidate() makes it rebuild the menu.
    if (lastMenuVersion == contentVersion) return false
    populateMenu(menu)
    return true
  }

  override fun onCreateActionMode(
    mode: ActionMode,
    menu: Menu,
  ): Boolean {
    // The mode is assigned before populating. If nothing was added, for example when the policy
    // disallows every action, or a dismissal is pending, it is cleared and the mode is refused.
    actionMode = mode
    populateMenu(menu)
    val created = menu.size() > 0 && !pendingDismiss
    if (!created) actionMode = null
    return created
  }

  override fun onLayoutChange(
    view: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int,
  ) {
    actionMode?.invalidateContentRect()
  }

  /**
   * Losing focus closes the menu with WINDOW_SUSPEND, so no event is sent. Regaining focus
   * restarts it only if that suspension was recorded.
   */
  override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
    val currentAnchor = anchor ?: return
    val view = currentAnchor.view.get() ?: return
    if (hasWindowFocus) {
      if (!suspendedWindow) return
      suspendedWindow = false
      maybeStartActionMode(view)
      return
    }
    suspendedWindow = true
    finishActionMode(CloseReason.WINDOW_SUSPEND)
  }

  override fun onGetContentRect(
    mode: ActionMode,
    view: View,
    outRect: Rect,
  ) {
    val anchorRect = config?.anchor
    val requestId = config?.requestId
    // Move the menu off-screen while dismissal is pending or the selection is being adjusted.
    val preserveSelection =
      pendingDismiss ||
        (requestId != null &&
          (selectionState.active || selectionState.pendingRequestId == requestId))
    if (preserveSelection) {
      // The rect lies one pixel past the view's bottom-right corner. Example: a 300×200 view gives
      // (301, 201, 302, 202).
      val offset = max(1, view.width) + 1
      val h = max(1, view.height) + 1
      outRect.set(offset, h, offset + 1, h + 1)
      return
    }
    // Anchor values are scaled by density and clamped inside the view, and the rect is at least 1
    // px wide and high. Example: density 2.0, left 10.3, width 0.5 gives left round(20.6) = 21 and
    // right round(11.3 × 2) = 23.
    if (anchorRect != null && view.width > 0 && view.height > 0) {
      val density =
        contextRef.get()?.u?.density?.toDouble()
          ?: view.resources.displayMetrics.density.toDouble()
      val scale = if (!density.isFinite() || density <= 0.0) 1.0 else density
      val maxX = view.width - 1
      val maxY = view.height - 1
      val left = (anchorRect.left * scale).roundToInt().coerceIn(0, maxOf(0, maxX))
      val top = (anchorRect.top * scale).roundToInt().coerceIn(0, maxOf(0, maxY))
      val right =
        ((anchorRect.left + max(1.0, anchorRect.width)) * scale)
          .roundToInt()
          .coerceIn(left + 1, maxOf(left + 1, view.width))
      val bottom =
        ((anchorRect.top + max(1.0, anchorRect.height)) * scale)
          .roundToInt()
          .coerceIn(top + 1, maxOf(top + 1, view.height))
      outRect.set(left, top, right, bottom)
    } else {
      // With no anchor rect, the menu is placed over the whole view, at least 1×1 px.
      outRect.set(0, 0, max(1, view.width), max(1, view.height))
    }
  }

  override fun onDestroyActionMode(mode: ActionMode) {
    // Callbacks from a mode that has already been replaced are ignored.
    if (actionMode !== mode) return
    val reason = closeReason
    actionMode = null
    closeReason = null
    lastMenuVersion = -1
    // A null reason means the platform closed the menu. A temporary detach or a loss of window
    // focus keeps the config so it can restart; anything else counts as an external dismissal.
    if (reason != null) return
    val view = anchor?.view?.get()
    when {
      view?.isTemporarilyDetached == true -> detachedTemporarily = true
      view?.hasWindowFocus() == false -> suspendedWindow = true
      else -> dismiss(CloseReason.EXTERNAL)
    }
  }

  override fun onScrollChanged() {
    actionMode?.invalidateContentRect()
  }

  override fun onViewAttachedToWindow(view: View) {
    val isCurrentAnchor = anchor?.view?.get() === view
    if (isCurrentAnchor && detachedTemporarily) {
      detachedTemporarily = false
      maybeStartActionMode(view)
    }
  }

  /**
   * A permanent detach ends the session and releases the anchor; a temporary one only closes the
   * mode.
   */
  override fun onViewDetachedFromWindow(view: View) {
    val isCurrentAnchor = anchor?.view?.get() === view
    if (!isCurrentAnchor) return
    if (view.isTemporarilyDetached) {
      detachedTemporarily = true
      finishActionMode(CloseReason.TEMPORARY_DETACH)
    } else {
      dismiss(CloseReason.EXTERNAL)
      detachFromAnchor()
    }
  }

  /**
   * The menu is cleared and rebuilt in action order, and disallowed roles are left out.
   * lastMenuVersion is updated even when the context is gone and nothing was added.
   */
  private fun populateMenu(menu: Menu) {
    menu.clear()
    config?.actions?.forEachIndexed { index, action ->
      val lynxContext = contextRef.get() ?: return@forEachIndexed
      if (action.systemRole != null && !actionPolicy.isAllowed(lynxContext, action.systemRole)) {
        return@forEachIndexed
      }
      menu.add(0, 1380646912 + index, index, action.title).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }
    lastMenuVersion = contentVersion
  }

  /**
   * Without a config this does nothing, so each configuration sends at most one "dismissed" event.
   */
  private fun dismiss(reason: CloseReason) {
    val current = config ?: return
    resetSession(reason)
    emitAction(
      type = "dismissed",
      rendererId = current.rendererId,
      requestId = current.requestId,
      actionId = null,
    )
  }

  /**
   * This resets all per-request state but sends no event; callers that need one use dismiss().
   */
  private fun resetSession(reason: CloseReason) {
    finishActionMode(reason)
    selectionState.active = false
    selectionState.pendingRequestId = null
    config = null
    pendingDismiss = false
    lastMenuVersion = -1
  }

  private fun finishActionMode(reason: CloseReason) {
    val active = actionMode ?: return
    // The reason is set before finish() so onDestroyActionMode treats this close as started by the
    // presenter.
    closeReason = reason
    active.finish()
    // This clears the state itself in case onDestroyActionMode did not run during finish().
    if (actionMode === active) {
      actionMode = null
      closeReason = null
      lastMenuVersion = -1
    }
  }

  private fun detachFromAnchor() {
    val session = anchor ?: return
    session.view.get()?.also { view ->
      view.viewTreeObserver.apply {
        // Listeners are removed only from a live observer; removing from a dead ViewTreeObserver
        // throws.
        if (isAlive) {
          removeOnScrollChangedListener(this@AndroidSelectionMenuPresenter)
          removeOnWindowFocusChangeListener(this@AndroidSelectionMenuPresenter)
        }
      }
      view.removeOnLayoutChangeListener(this)
      view.removeOnAttachStateChangeListener(this)
      (view as? SelectableView)?.setSelectionInteractionListener(null)
      backHandler?.release()
      backHandler = null
    }
    // The session is cleared and the selection and suspension flags are reset even when the view
    // has already been collected.
    session.view.clear()
    anchor = null
    selectionState.active = false
    selectionState.pendingRequestId = null
    suspendedWindow = false
    detachedTemporarily = false
  }

  private fun emitAction(
    type: String,
    rendererId: String,
    requestId: String,
    actionId: String?,
  ) {
    // actionId is included only for "action" events. The event is dropped if the context has been
    // released.
    val event = JavaOnlyMap().apply {
      put("type", type)
      put("rendererId", rendererId)
      put("requestId", requestId)
      actionId?.let { put("actionId", it) }
    }
    contextRef.get()?.sendGlobalEvent("RKRenderKitSelectionAction", JavaOnlyArray.of(event))
  }

  companion object {
    /**
     * getString is called only when the value's type is String; any other type returns the fixed
     * fallback instead.
     */
    fun readString(key: String, map: ReadableMap): String =
      if (map.getType(key) == ReadableType.String) map.getString(key) else ""
  }
}
