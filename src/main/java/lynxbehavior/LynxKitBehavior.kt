package lynxbehavior

import com.zenlafen.tasm.LynxEnv

/** What a Lynx kit page adds to the Lynx environment that its view is built from. */
interface LynxKitBehavior {
    fun applyTo(env: LynxEnv)
}
