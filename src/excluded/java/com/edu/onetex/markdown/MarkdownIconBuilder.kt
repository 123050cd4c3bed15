/*
 * Builds a LaTeXIcon from the held LaTeXParam through native code. build() first parses the param
 * together with the generator manager's pointer, then builds from that parse handle and the
 * param's content, and wraps a nonzero result with the manager's custom views attached. finalize()
 * releases the manager.
 */
package com.edu.onetex.markdown

import com.edu.onetex.html.plugin.CustomViewGeneratorManager
import com.edu.onetex.latex.LaTeXParam
import com.edu.onetex.latex.icon.LaTeXIcon
import com.edu.onetex.utils.Logger

class MarkdownIconBuilder(param: LaTeXParam) {

    companion object {
        external fun nParse(param: LaTeXParam?, generatorPtr: Long): Long
        external fun nBuild(nBuilder: Long, content: String?): Long
        private external fun nFinalize(ptr: Long)
    }

    @JvmField
    val latexParam: LaTeXParam = param

    @JvmField
    val viewGeneratorManager: CustomViewGeneratorManager = CustomViewGeneratorManager()

    fun build(): LaTeXIcon? {
        val ptr = nParse(
            latexParam,
            viewGeneratorManager.generatorPtr
        )
        // Any throwable from native building counts as failure, just like a zero handle, so
        // build() returns null instead of throwing.
        val iconPtr: Long = try {
            nBuild(ptr, latexParam.content)
        } catch (e: Throwable) {
            0L
        }
        if (iconPtr == 0L) {
            return null
        }
        val icon = LaTeXIcon(iconPtr, latexParam)
        // The icon shares the manager's view list, which gives it the custom views created during
        // the native parse.
        icon.customViewList = viewGeneratorManager.customViewList
        Logger.d("MarkdownIconBuilder", "MarkdownIconBuilder build called! hashCode=$iconPtr")
        return icon
    }

    fun finalize() {
        Logger.d("MarkdownIconBuilder", "MarkdownIconBuilder finalize called! hashCode=$this")
        viewGeneratorManager.finalize()
    }

}
