/*
 * Replays one call to the MermaidDiagram variant that also takes formulaRenderer,
 * formulaRenderingMode and onFormulaError when the Composer restarts its scope. invoke turns the
 * captured masks into per-slot dirty words, then either skips or fills defaults and calls
 * MermaidDiagram, always closing its restart group. The updateScope call at the end registers a
 * new instance carrying the values used, so each restart feeds the next.
 */
package com.evritia.gcmpmermaid.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.evritia.gcmpmermaid.core.AssetError2
import com.evritia.gcmpmermaid.core.MermaidConfig2
import com.evritia.gcmpmermaid.core.MermaidScene
import com.evritia.gcmpmermaid.core.MermaidTheme
import com.evritia.gcmpmermaid.core.NodeInteraction
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult

/**
 * Default bits run from 1 for source to 0x2000 for onFormulaError, one per constructor parameter
 * in order, with 0x800 for formulaRenderer.
 */
internal class MermaidDiagramRestart2 internal constructor(
    private val `$source`: String,
    private val `$modifier`: Modifier,
    private val `$theme`: MermaidTheme,
    private val `$options`: MermaidConfig2,
    private val `$fontFamilyResolver`: FontFamilyResolver?,
    private val `$contentDescription`: String,
    private val `$assetProvider`: MermaidAssetProvider?,
    private val `$onAssetError`: ((AssetError2, FormulaTask) -> Unit)?,
    private val `$onNodeInteraction`: ((NodeInteraction) -> Unit)?,
    private val `$respectSourceViewportSizing`: Boolean,
    private val `$onRenderResult`: ((ParseResult<MermaidScene, out ParseError>) -> Unit)?,
    private val `$formulaRenderer`: MermaidFormulaRenderer?,
    private val `$formulaRenderingMode`: MermaidFormulaRenderingMode,
    private val `$onFormulaError`: ((FormulaErrorKey, MermaidFormulaResult) -> Unit)?,
    private val `$$changed`: Int,
    private val `$$changed1`: Int,
    private val `$$default`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        var `$composer` = p1
        val source = `$source`
        var modifier = `$modifier`
        var theme = `$theme`
        var options = `$options`
        var fontFamilyResolver = `$fontFamilyResolver`
        var contentDescription = `$contentDescription`
        var assetProvider = `$assetProvider`
        var onAssetError = `$onAssetError`
        var onNodeInteraction = `$onNodeInteraction`
        var respectSourceViewportSizing = `$respectSourceViewportSizing`
        var onRenderResult = `$onRenderResult`
        val formulaRenderer = `$formulaRenderer`
        var formulaRenderingMode = `$formulaRenderingMode`
        var onFormulaError = `$onFormulaError`
        // Forcing bit 0 on here lets the defaults block keep the captured values, as long as the
        // Composer does not report defaultsInvalid.
        val changed = updateChangedFlags(`$$changed` or 1)
        val changed1 = updateChangedFlags(`$$changed1`)
        val default = `$$default`
        `$composer` = `$composer`.startRestartGroup(1960939943)

        // Collect per-parameter change flags; default-mask bits mark parameters left at their defaults.
        var dirty = changed
        // Slot i sits at bits 3i+1 to 3i+3. A defaulted parameter writes 6 there, and an empty
        // caller slot is filled from the Composer with 4 (changed) or 2 (unchanged); for example,
        // fontFamilyResolver's 16384 and 8192 are 4 and 2 shifted by 12.
        if ((default and 1) != 0) {
            dirty = dirty or 6
        } else if ((changed and 0xe) == 0) {
            dirty = dirty or (if (`$composer`.changed(source)) 4 else 2)
        }
        if ((default and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (`$composer`.changed(modifier)) 32 else 16)
        }
        // No Composer check exists for theme or options: defaulted ones get 2 in their slots, and
        // explicit ones keep the caller's bits.
        if ((default and 4) != 0) {
            dirty = dirty or 0x80
        }
        if ((default and 8) != 0) {
            dirty = dirty or 0x400
        }
        if ((default and 0x10) != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (`$composer`.changed(fontFamilyResolver)) 16384 else 8192)
        }
        if ((default and 0x20) != 0) {
            dirty = dirty or 196608
        } else if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (`$composer`.changed(contentDescription)) 131072 else 65536)
        }
        if ((default and 0x40) != 0) {
            dirty = dirty or 1572864
        } else if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (`$composer`.changed(assetProvider)) 1048576 else 524288)
        }
        if ((default and 0x80) != 0) {
            dirty = dirty or 12582912
        } else if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (`$composer`.changedInstance(onAssetError)) 8388608 else 4194304)
        }
        if ((default and 0x100) != 0) {
            dirty = dirty or 100663296
        } else if ((changed and 0xe000000) == 0) {
            dirty = dirty or (if (`$composer`.changedInstance(onNodeInteraction)) 67108864 else 33554432)
        }
        if ((default and 0x200) != 0) {
            dirty = dirty or 805306368
        } else if ((changed and 0x70000000) == 0) {
            dirty = dirty or (if (`$composer`.changed(respectSourceViewportSizing)) 536870912 else 268435456)
        }
        // The second word holds the four parameters past the tenth, filled the same way:
        // onRenderResult at 0xe, formulaRenderer at 0x70, formulaRenderingMode at 0x380 and
        // onFormulaError at 0x1c00.
        var dirty1 = changed1
        if ((default and 0x400) != 0) {
            dirty1 = dirty1 or 6
        } else if ((changed1 and 0xe) == 0) {
            dirty1 = dirty1 or (if (`$composer`.changedInstance(onRenderResult)) 4 else 2)
        }
        if ((default and 0x800) != 0) {
            dirty1 = dirty1 or 0x30
        } else if ((changed1 and 0x70) == 0) {
            dirty1 = dirty1 or (if (`$composer`.changed(formulaRenderer)) 32 else 16)
        }
        if ((default and 0x1000) != 0) {
            dirty1 = dirty1 or 0x180
        } else if ((changed1 and 0x380) == 0) {
            dirty1 = dirty1 or (if (`$composer`.changed(formulaRenderingMode)) 256 else 128)
        }
        if ((default and 0x2000) != 0) {
            dirty1 = dirty1 or 0xc00
        } else if ((changed1 and 0x1c00) == 0) {
            dirty1 = dirty1 or (if (`$composer`.changedInstance(onFormulaError)) 2048 else 1024)
        }

        // Skip recomposition when nothing relevant changed.
        if ((default and 0xc) == 12 && (dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x16db) == 1170 && `$composer`.skipping) {
            // Skipping needs theme and options both defaulted, the Composer skipping, bit 0 clear
            // in each word, and every masked slot at 2 or 6. For instance, a changed
            // formulaRenderingMode stores 256, and 256 and 0x16db is 0, so the masked second word
            // no longer equals 1170.
            `$composer`.skipToGroupEnd()
        } else {
            `$composer`.startDefaults()
            // When bit 0 is set and defaults are valid, every captured argument is kept; theme and
            // options still lose their slot bits here, matching the other branch.
            if ((changed and 1) != 0 && !`$composer`.defaultsInvalid) {
                `$composer`.skipToGroupEnd()
                if ((default and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
                if ((default and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
            } else {
                if ((default and 2) != 0) {
                    modifier = Modifier
                }
                if ((default and 4) != 0) {
                    theme = MermaidTheme.Default
                    dirty = dirty and 0x380.inv()
                }
                if ((default and 8) != 0) {
                    options = MermaidConfig2(0)
                    dirty = dirty and 0x1c00.inv()
                }
                if ((default and 0x10) != 0) {
                    fontFamilyResolver = null
                }
                if ((default and 0x20) != 0) {
                    contentDescription = "Mermaid diagram"
                }
                if ((default and 0x40) != 0) {
                    assetProvider = null
                }
                if ((default and 0x80) != 0) {
                    onAssetError = null
                }
                if ((default and 0x100) != 0) {
                    onNodeInteraction = null
                }
                if ((default and 0x200) != 0) {
                    respectSourceViewportSizing = true
                }
                if ((default and 0x400) != 0) {
                    onRenderResult = null
                }
                if ((default and 0x1000) != 0) {
                    formulaRenderingMode = MermaidFormulaRenderingMode.Automatic
                }
                if ((default and 0x2000) != 0) {
                    onFormulaError = null
                }
            }
            `$composer`.endDefaults()
            // Shifting by 3 moves every second-word slot up one place to make room for the null
            // argument, which gets 6 in slot 0xe. onRenderResult lands in 0x70, formulaRenderer in
            // 0x380, formulaRenderingMode in 0x1c00 and onFormulaError in 0xe000, so a changed
            // mode's 256 arrives as 2048.
            val shiftedDirty1 = dirty1 shl 3
            // The first word is forwarded slot by slot, with 0x1200 standing in for the theme and
            // options slots.
            MermaidDiagram(
                source,
                modifier,
                theme,
                options,
                fontFamilyResolver,
                contentDescription,
                assetProvider,
                onAssetError,
                onNodeInteraction,
                respectSourceViewportSizing,
                null,
                onRenderResult,
                formulaRenderer,
                formulaRenderingMode,
                onFormulaError,
                `$composer`,
                (dirty and 0xe) or 0x1200 or (dirty and 0x70) or (dirty and 0xe000) or (dirty and 0x70000) or
                    (dirty and 0x380000) or (dirty and 0x1c00000) or (dirty and 0xe000000) or (dirty and 0x70000000),
                (shiftedDirty1 and 0x70) or 6 or (shiftedDirty1 and 0x380) or (shiftedDirty1 and 0x1c00) or
                    (shiftedDirty1 and 0xe000),
                0,
            )
        }
        // A null from endRestartGroup means there is no scope to update. Otherwise the new
        // instance receives the post-default values along with changed, changed1 and default as
        // computed on entry.
        `$composer`.endRestartGroup()?.updateScope(
            MermaidDiagramRestart2(
                source,
                modifier,
                theme,
                options,
                fontFamilyResolver,
                contentDescription,
                assetProvider,
                onAssetError,
                onNodeInteraction,
                respectSourceViewportSizing,
                onRenderResult,
                formulaRenderer,
                formulaRenderingMode,
                onFormulaError,
                changed,
                changed1,
                default,
            )
        )
    }
}
