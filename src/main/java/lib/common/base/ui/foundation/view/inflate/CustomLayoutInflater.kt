package lib.common.base.ui.foundation.view.inflate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

/**
 * A layout inflater of its own for a context: a tag without a package is looked up in
 * `android.widget`, `android.webkit` and `android.app` before `android.view`.
 */
class CustomLayoutInflater : LayoutInflater {
    constructor(context: Context) : super(context)

    constructor(original: LayoutInflater, newContext: Context) : super(original, newContext)

    override fun onCreateView(name: String, attrs: AttributeSet): View? {
        for (prefix in PREFIXES) {
            try {
                createView(name, prefix, attrs)?.let { return it }
            } catch (e: ClassNotFoundException) {
                // next prefix
            }
        }
        return super.onCreateView(name, attrs)
    }

    override fun cloneInContext(newContext: Context): LayoutInflater = CustomLayoutInflater(this, newContext)

    private companion object {
        val PREFIXES = arrayOf("android.widget.", "android.webkit.", "android.app.")
    }
}
