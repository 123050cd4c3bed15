package lib.common.base.ui.foundation.view

import java.lang.reflect.Field

/**
 * Reflected fields looked up once and kept: View.mAttachInfo and its mStableInsets.
 */
object ReflectionHack {
    var attachInfoField: Field? = null
    var stableInsetsField: Field? = null
}
