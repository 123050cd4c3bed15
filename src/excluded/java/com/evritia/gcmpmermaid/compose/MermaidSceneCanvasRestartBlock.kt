/*
 * Replays a textFormulaCanvas call whenever Compose restarts its scope. Each instance holds every
 * argument plus the caller's change bits and default mask. It resolves the masked parameters to
 * their defaults, then calls textFormulaCanvas inside a restart group. After that it registers a
 * new instance, built from the resolved values, as that group's update scope, so the next restart
 * takes the same path.
 */
package com.evritia.gcmpmermaid.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.evritia.gcmpmermaid.core.AssetError2
import com.evritia.gcmpmermaid.core.MermaidScene
import com.evritia.gcmpmermaid.core.NodeInteraction

/**
 * The default mask has one bit per parameter that should take its default value instead of the
 * stored one, from 0x2 for modifier up to 0x100 for respectSourceViewportSizing; scene has no
 * default bit.
 */
private class MermaidSceneCanvasRestartBlock(
    private val scene: MermaidScene,
    private val modifier: Modifier,
    private val contentDescription: String,
    private val fontFamilyResolver: FontFamilyResolver?,
    private val assetProvider: MermaidAssetProvider?,
    private val onAssetError: ((AssetError2, FormulaTask) -> Unit)?,
    private val onAssetResolved: ((AssetError2, Endpoints) -> Unit)?,
    private val onNodeInteraction: ((NodeInteraction) -> Unit)?,
    private val respectSourceViewportSizing: Boolean,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        // Setting bit 1 before updateChangedFlags marks this call as a forced restart, whatever
        // the stored change bits say.
        val flags = updateChangedFlags(changed or 1)
        // The integer is the group's key and must stay the same between runs, so that the
        // restarted group lines up with the one it replaces.
        val restartComposer = composer.startRestartGroup(-169980704)
        // Parameters flagged in `default` fall back to their default values
        val resolvedModifier = if ((default and 0x2) != 0) Modifier else modifier
        val resolvedContentDescription = if ((default and 0x4) != 0) "Mermaid diagram" else contentDescription
        val resolvedFontFamilyResolver = if ((default and 0x8) != 0) null else fontFamilyResolver
        val resolvedAssetProvider = if ((default and 0x10) != 0) null else assetProvider
        val resolvedOnAssetError = if ((default and 0x20) != 0) null else onAssetError
        val resolvedOnAssetResolved = if ((default and 0x40) != 0) null else onAssetResolved
        val resolvedOnNodeInteraction = if ((default and 0x80) != 0) null else onNodeInteraction
        val resolvedRespectSourceViewportSizing =
            if ((default and 0x100) != 0) true else respectSourceViewportSizing
        // The flags keep each three-bit field for the second through ninth parameters, but scene's
        // bits 1 to 3 are replaced by the constant 8 and bit 1 itself is not passed on. For
        // example, flags 0x1F3 become 0x70 or 8 or 0x180 = 0x1F8. The defaults argument is 0
        // because every value is already resolved.
        textFormulaCanvas(
            scene,
            resolvedModifier,
            resolvedContentDescription,
            resolvedFontFamilyResolver,
            resolvedAssetProvider,
            resolvedOnAssetError,
            resolvedOnAssetResolved,
            resolvedOnNodeInteraction,
            resolvedRespectSourceViewportSizing,
            emptyMap(),
            restartComposer,
            (flags and 0x70) or 8 or (flags and 0x380) or (flags and 0x1c00) or (flags and 0xe000) or
                (flags and 0x70000) or (flags and 0x380000) or (flags and 0x1c00000) or (flags and 0xe000000),
            0,
        )
        // endRestartGroup returns null when the group has no scope to restart. Passing the
        // resolved values along with the same default mask is stable, because each masked bit just
        // resolves to the same default again.
        restartComposer.endRestartGroup()?.updateScope(
            MermaidSceneCanvasRestartBlock(
                scene,
                resolvedModifier,
                resolvedContentDescription,
                resolvedFontFamilyResolver,
                resolvedAssetProvider,
                resolvedOnAssetError,
                resolvedOnAssetResolved,
                resolvedOnNodeInteraction,
                resolvedRespectSourceViewportSizing,
                flags,
                default,
            ),
        )
    }
}
