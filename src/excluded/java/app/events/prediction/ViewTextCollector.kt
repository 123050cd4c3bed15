/*
 * Builds lowercase text keys that describe a view and its neighbours, and tests strings against
 * keyword lists. collectViewKeys reads the view's own text, tag, content description and resource
 * entry name. collectSiblingTexts runs the recursive collectTexts over every other child of the
 * parent, and matchesIndicators does substring matching. When AppCallUtils reports the class
 * disabled or an error is caught, the list methods return null and matching returns false.
 */
package app.events.prediction

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.util.Locale
import viewtree.ViewTree
import safety.AppCallUtils

internal object ViewTextCollector {
    /**
     * Returns true at the first indicator that contains any key as a case-sensitive substring, for
     * example indicator "checkout_button" with key "checkout". Empty lists give false.
     */
    @JvmStatic
    fun matchesIndicators(indicators: List<String>, keys: List<String>): Boolean {
        if (AppCallUtils.isDisabled((ViewTextCollector::class.java))) {
            return false
        }

        try {
            for (str in indicators) {
                // This is checked for each indicator, so a disable partway through skips the rest
                // and the method returns false.
                if (AppCallUtils.isDisabled(this)) {
                    continue
                }

                try {
                    for (str2 in keys) {
                        if (str.contains(str2, false)) {
                            return true
                        }
                    }
                } catch (th: Throwable) {
                    AppCallUtils.handleThrowable(this, th)
                }
            }
            return false
        } catch (th2: Throwable) {
            AppCallUtils.handleThrowable(ViewTextCollector::class.java, th2)
            return false
        }
    }

    /**
     * A view with no parent gives an empty list. The view itself is excluded by identity, not by
     * equality.
     */
    @JvmStatic
    fun collectSiblingTexts(view: View): List<String?>? {
        if (AppCallUtils.isDisabled(ViewTextCollector::class.java)) {
            return null
        }
        try {
            val arrayList: MutableList<String?> = ArrayList()
            val parentView = ViewTree.parentOf(view)
            if (parentView != null) {
                for (view2 in ViewTree.childrenOf(parentView)) {
                    if (view !== view2) {
                        arrayList.addAll(collectTexts(view2)!!)
                    }
                }
            }
            return arrayList
        } catch (th: Throwable) {
            AppCallUtils.handleThrowable(ViewTextCollector::class.java, th)
            return null
        }
    }

    @JvmStatic
    fun collectViewKeys(view: View): List<String?>? {
        if (AppCallUtils.isDisabled(ViewTextCollector::class.java)) {
            return null
        }
        try {
            val viewKeys: MutableList<String?> = ArrayList()
            viewKeys.add(ViewTree.textOf(view))
            val tag = view.tag
            if (tag != null) {
                viewKeys.add(tag.toString())
            }
            val contentDesc = view.contentDescription
            if (contentDesc != null) {
                viewKeys.add(contentDesc.toString())
            }
            try {
                // An id of -1 means no id was set. getResourceName returns "package:type/entry",
                // so only a split into exactly two parts on "/" adds the entry name; for example
                // "app:id/buy_button" adds "buy_button".
                if (view.id != -1) {
                    val resourceName = view.resources.getResourceName(view.id)
                    val splits =
                        resourceName.split("/".toRegex())
                            .toTypedArray()
                    if (splits.size == 2) {
                        viewKeys.add(splits[1])
                    }
                }
            } catch (e: Resources.NotFoundException) {
                /*no op*/
            }
            val ret: MutableList<String?> = ArrayList()
            for (str in viewKeys) {
                // Keeps only keys that are non-empty and at most 100 characters long, lowercased
                // in the default locale.
                if (str!!.isNotEmpty() && str.length <= 100) {
                    ret.add(str.lowercase(Locale.getDefault()))
                }
            }
            return ret
        } catch (th: Throwable) {
            AppCallUtils.handleThrowable(ViewTextCollector::class.java, th)
            return null
        }
    }

    /**
     * An EditText adds nothing. A TextView adds its text if it is non-empty and under 100
     * characters. Any other view recurses into its children through ViewTree.
     */
    fun collectTexts(view: View): List<String?>? {
        if (AppCallUtils.isDisabled(this)) {
            return null
        }

        try {
            val ret: MutableList<String?> = ArrayList()
            if (view is EditText) {
                return ret
            }

            if (view is TextView) {
                val text = view.text.toString()
                if (text.isNotEmpty() && text.length < 100) {
                    ret.add(text.lowercase(Locale.getDefault()))
                }
                return ret
            } else {
                for (child in ViewTree.childrenOf(view)) {
                    ret.addAll(collectTexts(child)!!)
                }
                return ret
            }
        } catch (th: Throwable) {
            AppCallUtils.handleThrowable(this, th)
            return null
        }
    }
}
