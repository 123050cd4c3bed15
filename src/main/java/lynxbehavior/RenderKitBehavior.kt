package lynxbehavior

import com.zalnovo.lynx.renderkit.RenderKitInstaller
import com.zenlafen.tasm.LynxViewBuilder
import logging.Logger

/** Gives the page's view the RenderKit elements (formula, diagram, svg views). */
class RenderKitBehavior : LynxKitBehavior {
    override fun applyTo(builder: LynxViewBuilder) {
        runCatching { RenderKitInstaller.installInto(builder) }
            .onFailure { Logger.e("RenderKitBehavior", "install RenderKit failed", it) }
    }
}
