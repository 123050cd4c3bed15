/*
 * Exposes a Lynx module through which page script reads render capabilities and diagnostics, sends
 * text to the host clipboard or link opener, and drives the native text-selection menu.
 * Construction resolves an installation state, falling back to an empty capability snapshot with
 * fresh host services. A selection presenter is built only when the context is a LynxContext.
 * getCapabilities recomputes every feature flag from that snapshot, the formula runtime and host
 * service status on each call. configureFormulaArtifactCache and destroy register and release this
 * page in shared caches under the module's monitor; after destroy, cache configuration returns
 * false, and selection and host actions are wrapped and passed to n_2.d.
 */
package com.zalnovo.lynx.renderkit

import android.content.Context
import az.CapabilitySnapshot
import az.InstallationState
import az.copyToHostClipboard
import az.hostServiceStatus
import az.openHostLink
import com.edu.onetex.latex.LaTeXEngine
import com.zalnovo.lynx.renderkit.internal.formula.FormulaArtifactCache
import com.zalnovo.lynx.renderkit.internal.formula.FormulaRuntime
import com.zalnovo.lynx.renderkit.internal.selection.ActionPolicy
import com.zalnovo.lynx.renderkit.internal.selection.AndroidSelectionMenuPresenter
import com.zalnovo.lynx.renderkit.internal.selection.CompleteActionTask
import com.zalnovo.lynx.renderkit.internal.selection.DestroyPresenterTask
import com.zalnovo.lynx.renderkit.internal.selection.DismissMenuTask
import com.zalnovo.lynx.renderkit.internal.selection.EndInteractionTask
import com.zalnovo.lynx.renderkit.internal.selection.SelectionActionConfig
import com.zalnovo.lynx.renderkit.internal.svg.SvgImageReuse
import com.zenlafen.jsbridge.LynxMethod
import com.zenlafen.jsbridge.LynxModule
import com.zenlafen.react.bridge.JavaOnlyArray
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.utils.n_2

class RenderKitHostModule(
    context: Context,
    installationState: Any?,
) : LynxModule(context, installationState) {
    /**
     * Kept as a property because the constructor parameter is otherwise only usable in
     * initializers; it is also the key for this page's entries in the shared formula and SVG
     * caches.
     */
    private val moduleContext = context

    /**
     * Built from the context's identity hash, e.g. "page-12345678". It is sent with clipboard and
     * link requests and reported as the page id. Two contexts can share an identity hash, so it is
     * not guaranteed unique.
     */
    private val pageContextId = "page-${System.identityHashCode(context)}"

    /**
     * Any argument that is not an InstallationState, null included, is replaced by one built from
     * CapabilitySnapshot.EMPTY and new HostServices, so later reads never need a null check.
     */
    private val installationState =
        installationState as? InstallationState
            ?: InstallationState(
                CapabilitySnapshot.EMPTY,
                HostServices(),
            )

    /**
     * Null when the context is not a LynxContext; every selection method then does nothing, and
     * getCapabilities reports all selection readiness as false.
     */
    private val selectionMenuPresenter =
        (context as? LynxContext)?.let {
            // this.installationState is the resolved property, not the raw constructor argument of
            // the same name.
            AndroidSelectionMenuPresenter(it, this.installationState)
        }
    private var destroyed = false

    /**
     * Bridge numbers arrive as Double, so capacity must be whole, finite and within
     * 0..Int.MAX_VALUE before toInt. For example, 64.0 becomes 64, while 64.5, -1.0 or NaN return
     * false without touching the cache.
     */
    @LynxMethod
    @Synchronized
    fun configureFormulaArtifactCache(capacity: Double): Boolean {
        // After destroy this returns false, so a released page is not registered again. It also
        // returns false when the context is not a LynxContext, which the cache calls below need
        // through the smart cast.
        if (destroyed || moduleContext !is LynxContext) return false
        if (!capacity.isFinite() || capacity.isNaN() || capacity < 0.0 ||
            capacity > Int.MAX_VALUE.toDouble() || capacity % 1.0 != 0.0
        ) {
            return false
        }
        // Registration and resizing run under one lock on the shared cache object, so other code
        // synchronizing on it sees both steps together, with the page registered before its
        // capacity is set.
        synchronized(FormulaArtifactCache) {
            FormulaArtifactCache.registerPage(moduleContext)
            FormulaArtifactCache.artifacts.setCapacity(capacity.toInt(), moduleContext)
        }
        return true
    }

    /**
     * Runs its body once: repeated calls return early. The same monitor as
     * configureFormulaArtifactCache keeps a concurrent configure call from re-registering the page
     * partway through teardown.
     */
    @Synchronized
    override fun destroy() {
        if (destroyed) {
            return
        }
        destroyed = true
        // Undoes the page registration made by configureFormulaArtifactCache.
        FormulaArtifactCache.releasePage(moduleContext)
        // The entry removal and the blocked mark, both keyed by this context, are made under one
        // lock on SvgImageReuse.
        synchronized(SvgImageReuse) {
            SvgImageReuse.pages.remove(moduleContext)
            SvgImageReuse.blockedPages[moduleContext] = true
        }

        selectionMenuPresenter?.let {
            // Presenter teardown is wrapped in a task and handed to n_2.d instead of running
            // inline.
            n_2.d(DestroyPresenterTask(it))
        }

        // Base cleanup runs last, after page-scoped shared state has been released.
        super.destroy()
    }

    /**
     * Returns a map with a flat capability-to-status map and a detail map, both filled by
     * CapabilityReporter, plus SDK, version and range strings and a page context block.
     */
    @LynxMethod
    fun getCapabilities(): JavaOnlyMap {
        val capabilitySnapshot = installationState.snapshot
        val hostServices = installationState.hostServices
        // Formula rendering needs both a loaded runtime and an initialized LaTeX engine. && skips
        // the engine check when the runtime is not loaded. A LinkageError or RuntimeException from
        // that check counts as not ready instead of failing the whole query.
        val formulaRuntimeReady =
            FormulaRuntime.isLoaded(FormulaRuntime) &&
                try {
                    LaTeXEngine.isInitialized()
                } catch (error: LinkageError) {
                    false
                } catch (error: RuntimeException) {
                    false
                }
        val selectionCapabilityReady = selectionMenuPresenter != null
        val policy = ActionPolicy
        val allowTranslation = policy.isTranslationAvailable(moduleContext)
        val markdownReady = capabilitySnapshot.markdownInstalled
        val formulaReady = capabilitySnapshot.formulaInstalled && formulaRuntimeReady
        // Needs markdown, its adapter and a presenter. For example, a non-Lynx context gives false
        // even with both components installed.
        val selectionReady = markdownReady && capabilitySnapshot.markdownAdapterInstalled && selectionCapabilityReady
        val capabilities =
            JavaOnlyMap().also { target ->
                val status = JavaOnlyMap()
                val details = JavaOnlyMap()
                CapabilityReporter.reportCapabilityDetail(
                    status,
                    details,
                    "markdown.render",
                    markdownReady,
                    if (markdownReady) "x-markdown-registered" else "x-markdown-missing",
                )
                // The same condition as selectionReady without the presenter; several entries
                // below repeat this expression inline.
                val layoutReady = markdownReady && capabilitySnapshot.markdownAdapterInstalled
                CapabilityReporter.reportCapabilityDetail(status, details, "markdown.layout.firstLineBaseline", layoutReady, if (markdownReady && capabilitySnapshot.markdownAdapterInstalled) "renderkit-first-line-shadow-baseline" else "renderkit-markdown-adapter-missing")
                CapabilityReporter.reportCapabilityDetail(status, details, "markdown.streaming.tailFade", markdownReady && capabilitySnapshot.markdownAdapterInstalled, if (markdownReady && capabilitySnapshot.markdownAdapterInstalled) "renderkit-native-tail-overlay" else "renderkit-markdown-adapter-missing")
                CapabilityReporter.reportCapabilityDetail(status, details, "markdown.streaming.xmlReveal", markdownReady && capabilitySnapshot.markdownAdapterInstalled, if (markdownReady && capabilitySnapshot.markdownAdapterInstalled) "renderkit-xml-first-visible-reveal" else "renderkit-markdown-adapter-missing")
                CapabilityReporter.reportCapabilityDetail(status, details, "markdown.streaming.deadline", markdownReady && capabilitySnapshot.markdownAdapterInstalled, if (markdownReady && capabilitySnapshot.markdownAdapterInstalled) "renderkit-monotonic-deadline-control" else "renderkit-markdown-adapter-missing")
                // Reported as unsupported whatever components are installed.
                CapabilityReporter.reportCapability(status, details, "markdown.style.classSelectors", false, "unsupported", "lynx-version-does-not-support-class-selectors")
                CapabilityReporter.reportCapabilityDetail(status, details, "selection.continuous", markdownReady, if (markdownReady) "x-markdown-selection" else "x-markdown-missing")
                CapabilityReporter.reportCapabilityDetail(status, details, "selection.atomicAttachment", markdownReady, if (markdownReady) "x-markdown-atomic-attachment" else "x-markdown-missing")
                CapabilityReporter.reportCapabilityDetail(status, details, "selection.platformMenu", selectionReady, if (selectionReady) "page-menu-presenter" else "page-menu-presenter-unavailable")
                CapabilityReporter.reportCapabilityDetail(status, details, "selection.platformFocus", selectionReady, if (selectionReady) "page-focus-presenter" else "page-focus-presenter-unavailable")
                // Every built-in action requires selectionReady. searchWeb also needs the LINK
                // host service, translate needs the translation policy, and selectAll and share
                // need nothing more. For example, with selection ready but no link service,
                // searchWeb reports false with selection-action-unavailable.
                listOf("selectAll", "share", "searchWeb", "translate").forEach { action ->
                    val ready = selectionReady && when (action) {
                        "searchWeb" -> hostServiceStatus(hostServices, RenderKitHostService.LINK).supported
                        "translate" -> allowTranslation
                        else -> true
                    }
                    CapabilityReporter.reportCapabilityDetail(status, details, "selection.actions.$action", ready, if (ready) "renderkit-builtin-selection-action" else "selection-action-unavailable")
                }
                CapabilityReporter.reportCapability(status, details, "selection.platformMenu.icons", false, "unsupported", "android-text-menu-icons-unsupported")
                val edgeReady = markdownReady && capabilitySnapshot.markdownAdapterInstalled
                CapabilityReporter.reportCapabilityDetail(status, details, "selection.edgeAutoScroll", edgeReady, if (edgeReady) "renderkit-markdown-view-edge-auto-scroll" else "renderkit-markdown-adapter-missing")
                CapabilityReporter.reportCapabilityDetail(status, details, "selection.edgePolicy", edgeReady, if (edgeReady) "renderkit-markdown-view-edge-policy" else "renderkit-markdown-adapter-missing")
                CapabilityReporter.reportCapabilityDetail(status, details, "selection.edgeSafeInsets", edgeReady, if (edgeReady) "renderkit-markdown-view-edge-safe-insets" else "renderkit-markdown-adapter-missing")
                CapabilityReporter.reportCapabilityDetail(status, details, "selection.messageText", markdownReady && capabilitySnapshot.markdownAdapterInstalled, "renderkit-markdown-message-selection")
                CapabilityReporter.reportCapabilityDetail(status, details, "selection.initialTextGranularity", markdownReady && capabilitySnapshot.markdownAdapterInstalled, if (markdownReady && capabilitySnapshot.markdownAdapterInstalled) "renderkit-markdown-adapter" else "renderkit-markdown-adapter-missing")
                CapabilityReporter.reportCapabilityDetail(
                    status,
                    details,
                    "formula.render",
                    formulaReady,
                    if (formulaReady) "onetex-initialized" else "onetex-unavailable",
                )
                // Depends only on the installed component, not on the runtime, so it can be true
                // while formula.render is false.
                CapabilityReporter.reportCapabilityDetail(status, details, "formula.sharedLineMetrics", capabilitySnapshot.formulaInstalled, if (capabilitySnapshot.formulaInstalled) "formula-component-installed" else "formula-component-missing")
                // supported, status and reason are taken straight from hostServiceStatus; the list
                // covers all five RenderKitHostService values.
                listOf(
                    "host.clipboard.write" to RenderKitHostService.CLIPBOARD,
                    "host.link.open" to RenderKitHostService.LINK,
                    "host.resource.resolve" to RenderKitHostService.RESOURCE,
                    "host.diagnostics" to RenderKitHostService.DIAGNOSTICS,
                    "host.accessibility.policy" to RenderKitHostService.ACCESSIBILITY,
                ).forEach { (id, service) ->
                    val serviceStatus = hostServiceStatus(hostServices, service)
                    CapabilityReporter.reportCapability(status, details, id, serviceStatus.supported, serviceStatus.status, serviceStatus.reason)
                }
                CapabilityReporter.reportCapabilityDetail(status, details, "diagram.mermaid.render", capabilitySnapshot.mermaidInstalled, if (capabilitySnapshot.mermaidInstalled) "cmp-mermaid-component-installed" else "renderer-not-installed")
                CapabilityReporter.reportCapabilityDetail(status, details, "diagram.mermaid.snapshot", capabilitySnapshot.mermaidInstalled, if (capabilitySnapshot.mermaidInstalled) "mermaid-component-snapshot-method-installed" else "mermaid-snapshot-method-unavailable")
                CapabilityReporter.reportCapabilityDetail(status, details, "diagram.svg.resvg", capabilitySnapshot.resvgInstalled, if (capabilitySnapshot.resvgInstalled) "resvg-component-installed" else "renderer-not-installed")
                CapabilityReporter.reportCapabilityDetail(status, details, "diagram.svg.snapshot", capabilitySnapshot.resvgInstalled, if (capabilitySnapshot.resvgInstalled) "resvg-component-snapshot-method-installed" else "resvg-snapshot-method-unavailable")
                target.putString("sdk", "android")
                target.putString("sdkVersion", "0.5.3")
                // A thrown error, a null or a blank version string are all reported as "unknown".
                val lynxVersion = runCatching { LynxEnv.inst().lynxVersion }.getOrNull() ?: ""
                target.putString("lynxVersion", lynxVersion.ifBlank { "unknown" })
                target.putString("protocolVersion", PROTOCOL_VERSION)
                target.putString("nativeABIVersion", NATIVE_ABI_VERSION)
                // Advertised ranges; PROTOCOL_VERSION and NATIVE_ABI_VERSION each fall inside the
                // range reported next to them.
                target.putString("protocolRange", ">=2.0 <3.0")
                target.putString("nativeABIRange", ">=1.0 <2.0")
                target.putMap("capabilities", status)
                target.putMap("capabilityDetails", details)
                // Pairs this page's id with the registry identity from the installation snapshot.
                target.putMap("context", JavaOnlyMap.from(
                    mapOf(
                        "scope" to "page",
                        "id" to pageContextId,
                        "registryIdentity" to capabilitySnapshot.registryIdentity,
                    ),
                ))
            }
        return capabilities
    }

    @LynxMethod
    fun getDiagnostics(): JavaOnlyArray {
        // Entries are copied under the diagnostics object's own lock and converted afterwards, so
        // bridge conversion works on a stable list without holding that lock.
        val diagnostics = synchronized(installationState.hostServices.diagnostics) {
            installationState.hostServices.diagnostics.entries.toList()
        }
        val values = JavaOnlyArray()
        // Each entry becomes one map, with its metadata converted to a nested map, in the order
        // the entries were copied.
        diagnostics.forEach { diagnostic ->
            values.pushMap(
                JavaOnlyMap.from(
                    mapOf(
                        "code" to diagnostic.code,
                        "metadata" to JavaOnlyMap.from(diagnostic.metadata),
                        "timestampMs" to diagnostic.timestampMs,
                        "scope" to diagnostic.scope,
                        "contextId" to diagnostic.contextId,
                    ),
                ),
            )
        }
        return values
    }

    @LynxMethod
    fun setClipboardString(value: String) {
        // The copy is wrapped and passed to n_2.d; nothing is returned to the page, so its outcome
        // is not reported here.
        n_2.d {
            copyToHostClipboard(
                installationState,
                moduleContext,
                value,
                pageContextId,
            )
        }
    }

    @LynxMethod
    fun openLink(value: String) {
        // Handled like setClipboardString: the open request goes through n_2.d with the page id,
        // and no result is returned.
        n_2.d {
            openHostLink(
                installationState,
                moduleContext,
                value,
                pageContextId,
            )
        }
    }

    @LynxMethod
    fun showSelectionMenu(configuration: ReadableMap) {
        // Calls the presenter directly, unlike dismiss, end and complete, which wrap their work in
        // tasks for n_2.d.
        selectionMenuPresenter?.presentMenu(configuration)
    }

    @LynxMethod
    fun prepareSelectionInteraction(configuration: ReadableMap) {
        // Intentionally a no-op.
    }

    @LynxMethod
    fun updateSelectionInteraction(configuration: ReadableMap) {
        // The same call as showSelectionMenu; an update re-presents the menu with the new
        // configuration.
        selectionMenuPresenter?.presentMenu(configuration)
    }

    @LynxMethod
    fun dismissSelectionMenu(configuration: ReadableMap) {
        // A missing rendererId or requestId falls back to an empty string.
        selectionMenuPresenter?.let { presenter ->
            n_2.d(
                DismissMenuTask(
                    presenter,
                    configuration.getString("rendererId", ""),
                    configuration.getString("requestId", ""),
                ),
            )
        }
    }

    @LynxMethod
    fun endSelectionInteraction(configuration: ReadableMap) {
        // A missing rendererId or anchorElementId falls back to an empty string.
        selectionMenuPresenter?.let { presenter ->
            n_2.d(
                EndInteractionTask(
                    presenter,
                    configuration.getString("rendererId", ""),
                    configuration.getString("anchorElementId", ""),
                ),
            )
        }
    }

    @LynxMethod
    fun completeSelectionAction(configuration: ReadableMap) {
        // Reads the five fields through the presenter's readString helper rather than getString
        // with a default, in the order SelectionActionConfig takes them, then hands the completion
        // to n_2.d.
        selectionMenuPresenter?.let { presenter ->
            val completion = SelectionActionConfig(
                AndroidSelectionMenuPresenter.readString("rendererId", configuration),
                AndroidSelectionMenuPresenter.readString("requestId", configuration),
                AndroidSelectionMenuPresenter.readString("actionId", configuration),
                AndroidSelectionMenuPresenter.readString("systemRole", configuration),
                AndroidSelectionMenuPresenter.readString("selectedText", configuration),
            )
            n_2.d(CompleteActionTask(presenter, completion))
        }
    }

    /**
     * Exact versions reported by getCapabilities as protocolVersion and nativeABIVersion.
     */
    private companion object {
        const val PROTOCOL_VERSION = "2.0"

        const val NATIVE_ABI_VERSION = "1.0"
    }
}
