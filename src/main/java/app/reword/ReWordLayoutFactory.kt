/*
 * Acts as a layout inflater factory that builds each view and then lets Reword transform it using
 * the view's XML attributes. Creation tries the AppCompat delegate first and then the plain
 * inflater, resolving unqualified tag names against several framework packages. Any exception is
 * logged and yields null.
 */
package app.reword

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.ss.common.reword.Reword
import logging.Logger

class ReWordLayoutFactory(
    val viewFactory: AppCompatDelegate?,
    val layoutInflater: LayoutInflater
) : LayoutInflater.Factory2 {

    val logTag = "RewordLayoutInflaterFactory"

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return this.onCreateView(null, name, context, attrs)
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        try {
            var view = viewFactory?.createView(parent, name, context, attrs)
            if (null == view) {
                // Names without a package are framework views
                view = if (-1 == name.indexOf('.')) createFrameworkView(name, attrs)
                else layoutInflater.createView(name, null, attrs)
            }
            view?.let {
                Reword.transformView(it, attrs)
            }
            return view
        } catch (e: Exception) {
            // Returning null lets the inflater fall back to its own view creation for this tag.
            Logger.e(logTag, "onCreateView: $e, name=$name")
            return null
        }
    }

    private fun createFrameworkView(name: String, attrs: AttributeSet): View? {
        for (prefix in arrayOf("android.widget.", "android.webkit.", "android.app.")) {
            try {
                return layoutInflater.createView(name, prefix, attrs)
            } catch (e: ClassNotFoundException) {
                // Try the next framework package.
            }
        }
        // android.view. is tried last and outside any try, so a missing class there propagates to
        // the catch in onCreateView.
        return layoutInflater.createView(name, "android.view.", attrs)
    }
}
