package lynxbehavior

import com.zenlafen.tasm.LynxViewBuilder

/** What a Lynx kit page adds to the builder of its own view. */
interface LynxKitBehavior {
    fun applyTo(builder: LynxViewBuilder)
}
