package lynxbehavior

import com.zalnovo.lynx.renderkit.RenderKitInstaller
import com.zenlafen.tasm.LynxEnv
import logging.Logger2

/** Gives the page the RenderKit elements (formula, diagram, svg views); a repeated install adds nothing. */
class RenderKitBehavior : LynxKitBehavior {
    override fun applyTo(env: LynxEnv) {
        runCatching { RenderKitInstaller.installGlobally() }
            .onFailure { Logger2.e("RenderKitBehavior", "install RenderKit failed", it) }
    }
}
