/*
 * Registers RenderKit's markdown, formula, Mermaid and SVG component behaviors plus a
 * host-services module, either on the process-wide LynxEnv or on one LynxViewBuilder. Both paths
 * follow the same order. First, check that one HostServices instance is bound for the process. If
 * this target is already installed, refresh the recorded Lynx version unless its snapshot is
 * frozen, then return. Otherwise, verify any existing host module, add the applicable missing
 * behaviors while rejecting foreign owners, register the module with a new InstallationState, and
 * report availability diagnostics. The global state is held in installation, and per-builder
 * states are held in a weak synchronized map so that discarded builders can be collected.
 */
package com.zalnovo.lynx.renderkit

import com.edu.onetex.latex.LaTeXEngine
import com.zalnovo.lynx.renderkit.internal.formula.FormulaRuntime
import com.zalnovo.lynx.renderkit.internal.installation.support.InstallationSupport
import com.zalnovo.lynx.renderkit.internal.installation.support.MarkdownAdapterFailure
import com.zalnovo.lynx.renderkit.internal.mermaid.RenderKitMermaidBehavior
import com.zalnovo.lynx.renderkit.internal.svg.RenderKitSvgBehavior
import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.LynxViewBuilder
import com.zenlafen.tasm.behavior.Behavior
import az.BehaviorLoader
import az.InstallationState
import az.MarkdownBehaviorLoader
import installation.BehaviorLookup
import installation.reportDiagnostic
import io.github.pelrivex.renderkit.resvg.RenderKitResvg
import java.util.Collections
import java.util.WeakHashMap

/**
 * Installs the RenderKit behaviors and RenderKit's host services module,
 * either globally into LynxEnv or into a single LynxViewBuilder.
 * Host services are process-bound.
 */
object RenderKitInstaller {
    /**
     * Used whenever a caller passes null, so repeated no-argument installs resolve to the same
     * instance and pass the identity check below.
     */
    private val defaultHostServices = HostServices()

    /**
     * HostServices bound for the process. It is set by the first install of either kind, compared
     * by identity afterwards, and never cleared.
     */
    private var hostServices: HostServices? = null

    /**
     * Null until installGlobally has registered the module. Once set, later global calls take the
     * early-return path instead of adding behaviors again.
     */
    private var installation: InstallationState? = null

    /**
     * Weak keys let an entry disappear once its builder is no longer referenced elsewhere.
     */
    private val builderInstallations =
        Collections.synchronizedMap(WeakHashMap<LynxViewBuilder, InstallationState>())

    @JvmOverloads
    @JvmStatic
    @Synchronized
    fun installGlobally(hostServices: HostServices? = null) {
        val env = LynxEnv.inst()
        // An uninitialised LynxEnv is rejected before any field is touched, so a failed call here
        // binds no services.
        if (!env.hasInited()) {
            throw RenderKitConfigurationException("LynxEnv must be initialized before RenderKitInstaller.installGlobally().")
        }
        val services = hostServices ?: defaultHostServices
        val current = this.hostServices
        // Comparison is by identity. For example, installGlobally() followed by
        // installGlobally(custom) throws, while two no-argument calls both resolve to
        // defaultHostServices and pass.
        if (current != null && current !== services) {
            throw RenderKitConfigurationException(
                "RenderKit HostServices are process-bound and were already installed."
            )
        }
        // Binding happens before the remaining steps, so if a later step throws, these services
        // stay bound for the process.
        if (current == null) this.hostServices = services
        // On a repeat global call, only the version is refreshed (and only while the snapshot is
        // not frozen). Behaviors and the module are not touched again.
        installation?.let {
            if (it.hostServices !== services) {
                throw RenderKitConfigurationException(
                    "RenderKit HostServices are process-bound and were already installed."
                )
            }
            if (!it.snapshot.frozen) {
                InstallationSupport.updateVersion(it, env.lynxVersion.orEmpty(), true)
            }
            return
        }
        verifyHostModuleRegistration()
        var markdownAdapterFailed: MarkdownAdapterFailure? = null
        // The markdown adapter is only attempted when an x-markdown behavior already exists. Its
        // failure is kept and recorded on the final state instead of aborting the install.
        if (BehaviorLookup.behavior("x-markdown") != null) {
            markdownAdapterFailed = ensureMarkdownBehavior(BehaviorLookup.behavior("x-renderkit-markdown")) {
                env.addBehavior(it)
            }
        }
        // Read once here, and the same value is passed to reportAvailability so that the reported
        // reason matches the install decision.
        val formulaAvailable = FormulaRuntime.isAvailable
        if (formulaAvailable) {
            ensureFormulaBehavior(
                BehaviorLookup.behavior("renderkit-latex-view"),
                { env.addBehavior(it) },
                InstallationState(BehaviorLookup.snapshot("global-before-install"), services),
            )
        }
        ensureMermaidBehavior(BehaviorLookup.behavior("renderkit-mermaid-view")) { env.addBehavior(it) }
        ensureSvgBehavior(BehaviorLookup.behavior("renderkit-svg-view"), { env.addBehavior(it) }, services)
        // The snapshot is taken after all behavior additions above.
        val state = InstallationState(BehaviorLookup.snapshot("global"), services)
        env.registerModule("RKRenderKitHostServices", RenderKitHostModule::class.java, state)
        // Assigned only after module registration returns, so a throw at any earlier step leaves
        // installation null and a later call attempts the full install again.
        installation = state
        reportAvailability(state, formulaAvailable)
        // The markdown failure, if any, is recorded after the availability report, against the
        // same state.
        markdownAdapterFailed?.record(state)
    }

    @JvmOverloads
    @JvmStatic
    @Synchronized
    fun tryInstallGlobally(hostServices: HostServices? = null): Boolean =
        runCatching { installGlobally(hostServices) }.isSuccess

    @JvmOverloads
    @JvmStatic
    @Synchronized
    fun installInto(builder: LynxViewBuilder, hostServices: HostServices? = null) {
        val services = hostServices ?: defaultHostServices
        val current = this.hostServices
        if (current != null && current !== services) {
            throw RenderKitConfigurationException(
                "RenderKit HostServices are process-bound and were already installed."
            )
        }
        if (current == null) this.hostServices = services
        val existing = builderInstallations[builder]
        if (existing != null) {
            if (existing.hostServices !== services) {
                throw RenderKitConfigurationException(
                    "RenderKit HostServices are process-bound and were already installed."
                )
            }
            if (!existing.snapshot.frozen) {
                InstallationSupport.updateVersion(
                    existing,
                    LynxEnv.inst().lynxVersion.orEmpty(),
                    true,
                )
            }
            return
        }
        verifyHostModuleInBuilder(builder)
        var markdownAdapterFailed: MarkdownAdapterFailure? = null
        // This follows the same sequence as installGlobally, but every lookup and addition goes
        // through this builder rather than LynxEnv.
        if (BehaviorLookup.behavior(builder, "x-markdown") != null) {
            markdownAdapterFailed = ensureMarkdownBehavior(
                BehaviorLookup.behavior(builder, "x-renderkit-markdown")
            ) { builder.c.a(it) }
        }
        val formulaAvailable = FormulaRuntime.isAvailable
        if (formulaAvailable) {
            ensureFormulaBehavior(
                BehaviorLookup.behavior(builder, "renderkit-latex-view"),
                { builder.c.a(it) },
                InstallationState(
                    BehaviorLookup.snapshot(builder, "builder-${System.identityHashCode(builder)}-before-install"),
                    services,
                ),
            )
        }
        ensureMermaidBehavior(BehaviorLookup.behavior(builder, "renderkit-mermaid-view")) {
            builder.c.a(it)
        }
        ensureSvgBehavior(
            BehaviorLookup.behavior(builder, "renderkit-svg-view"),
            { builder.c.a(it) },
            services,
        )
        val state = InstallationState(
            BehaviorLookup.snapshot(builder, "builder-${System.identityHashCode(builder)}"),
            services,
        )
        builder.d.c("RKRenderKitHostServices", RenderKitHostModule::class.java, state)
        // Stored after registration, so a later call with the same builder and services only
        // refreshes the version.
        builderInstallations[builder] = state
        reportAvailability(state, formulaAvailable)
        markdownAdapterFailed?.record(state)
    }

    @JvmOverloads
    @JvmStatic
    fun tryInstallInto(builder: LynxViewBuilder, hostServices: HostServices? = null): Boolean =
        runCatching { installInto(builder, hostServices) }.isSuccess

    private fun verifyHostModuleRegistration() {
        // A null lookup means no module is registered under this name and there is nothing to
        // check. Otherwise the registered module must be a RenderKitHostModule.
        val existing = LynxEnv.inst().moduleFactory.b("RKRenderKitHostServices") ?: return
        if (existing.module !is RenderKitHostModule) {
            throw RenderKitConfigurationException(
                "Module 'RKRenderKitHostServices' is owned by ${existing.module.javaClass.name}."
            )
        }
    }

    private fun verifyHostModuleInBuilder(builder: LynxViewBuilder) {
        // Only the last matching entry is checked, so the most recent registration for the name
        // decides.
        val existing = builder.lynxRuntimeOptions.wrappers.lastOrNull { it.a == "RKRenderKitHostServices" } ?: return
        if (existing.b != RenderKitHostModule::class.java) {
            throw RenderKitConfigurationException(
                "Module 'RKRenderKitHostServices' is owned by ${existing.b.name}."
            )
        }
    }

    private fun ensureFormulaBehavior(
        existing: Behavior?,
        add: (Behavior) -> Unit,
        state: InstallationState,
    ) {
        if (existing != null) {
            // The owner is matched by class name, so no reference to the formula behavior class is
            // needed in this file.
            if (existing.javaClass.name != "com.zalnovo.lynx.renderkit.internal.formula.RenderKitLatexBehavior") {
                throw RenderKitConfigurationException(
                    "Component 'renderkit-latex-view' is owned by ${existing.javaClass.name}."
                )
            }
            return
        }
        // Unlike the markdown adapter, a loading failure here throws, because FormulaRuntime has
        // already reported the runtime as present.
        val loader = try {
            Class
                .forName("com.zalnovo.lynx.renderkit.internal.formula.RenderKitFormulaBehaviorLoader")
                .getDeclaredConstructor()
                .newInstance() as BehaviorLoader
        } catch (error: ReflectiveOperationException) {
            throw RenderKitConfigurationException(
                "OneTex is available but the RenderKit formula adapter cannot be loaded: " +
                    "${error.javaClass.simpleName}."
            )
        } catch (error: LinkageError) {
            throw RenderKitConfigurationException(
                "OneTex is available but the RenderKit formula adapter is not linkable: " +
                    "${error.javaClass.simpleName}."
            )
        }
        add(loader.createBehavior(state))
    }

    private fun ensureMarkdownBehavior(
        existing: Behavior?,
        add: (Behavior) -> Unit,
    ): MarkdownAdapterFailure? {
        if (existing != null) {
            if (existing.javaClass.name !=
                "com.zalnovo.lynx.renderkit.internal.markdown.RenderKitMarkdownBehavior"
            ) {
                throw RenderKitConfigurationException(
                    "Component 'x-renderkit-markdown' is owned by ${existing.javaClass.name}."
                )
            }
            return null
        }
        // Loader failures and LinkageError from create() are returned as a MarkdownAdapterFailure
        // tagged "loader" or "behavior" instead of being thrown. Other exceptions from create()
        // propagate.
        val loader = try {
            Class
                .forName("com.zalnovo.lynx.renderkit.internal.markdown.RenderKitMarkdownBehaviorLoader")
                .getDeclaredConstructor()
                .newInstance() as MarkdownBehaviorLoader
        } catch (error: ReflectiveOperationException) {
            return MarkdownAdapterFailure("loader", error)
        } catch (error: LinkageError) {
            return MarkdownAdapterFailure("loader", error)
        }
        val behavior = try {
            loader.create()
        } catch (error: LinkageError) {
            return MarkdownAdapterFailure("behavior", error)
        }
        add(behavior)
        return null
    }

    private fun ensureMermaidBehavior(existing: Behavior?, add: (Behavior) -> Unit) {
        if (existing != null) {
            // An exact class match is required, so a subclass of RenderKitMermaidBehavior is also
            // rejected.
            if (existing.javaClass != RenderKitMermaidBehavior::class.java) {
                throw RenderKitConfigurationException(
                    "Component 'renderkit-mermaid-view' is owned by ${existing.javaClass.name}."
                )
            }
            return
        }
        add(RenderKitMermaidBehavior())
    }

    private fun ensureSvgBehavior(
        existing: Behavior?,
        add: (Behavior) -> Unit,
        hostServices: HostServices,
    ) {
        if (existing != null) {
            if (existing.javaClass != RenderKitSvgBehavior::class.java) {
                throw RenderKitConfigurationException(
                    "Component 'renderkit-svg-view' belongs to another implementation."
                )
            }
            return
        }
        // Without the resvg runtime, no SVG behavior is added and no diagnostic is produced.
        if (RenderKitResvg.isAvailable()) add(RenderKitSvgBehavior(hostServices))
    }

    private fun reportAvailability(state: InstallationState, formulaAvailable: Boolean) {
        // A null or blank version is recorded as "unknown".
        val lynxVersion = LynxEnv.inst().lynxVersion.orEmpty().ifBlank { "unknown" }
        InstallationSupport.updateVersion(state, lynxVersion, false)
        // If the runtime is missing, the reason is "onetex-runtime-missing". If the runtime is
        // present and LaTeXEngine is initialised, the method returns without a diagnostic. If the
        // runtime is present but the engine is not initialised, or the check throws LinkageError
        // or RuntimeException, the reason is "onetex-not-initialized".
        val reason = when {
            !formulaAvailable -> "onetex-runtime-missing"
            FormulaRuntime.isAvailable &&
                try {
                    LaTeXEngine.isInitialized()
                } catch (error: LinkageError) {
                    false
                } catch (error: RuntimeException) {
                    false
                } -> return
            else -> "onetex-not-initialized"
        }
        state.reportDiagnostic(reason)
    }
}
