// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.page

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.popup.anim.TransStatusBarTask
import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.api.SparkActivityCallback
import com.bytedance.hybrid.spark.api.d0_2
import com.bytedance.hybrid.spark.api.d_2
import com.bytedance.hybrid.spark.g_2
import com.bytedance.hybrid.spark.h_2

/**
 * A container opened as a page: it finds its context by the container id in its intent, shows
 * a SparkView of it under the app's title bar and reports its lifecycle to the page callbacks.
 */
open class SparkActivity : AppCompatActivity() {
    var sparkContext: SparkContext? = null
        private set

    private var titleBar: d_2? = null

    /** Whether the page draws under a see-through status bar. */
    @JvmField
    var F: Boolean = false

    /** Hears the title bar's back button. */
    fun interface d {
        fun onClick()
    }

    /** Hears the title bar's close button. */
    fun interface e {
        fun onClick()
    }

    private val callbacks: List<SparkActivityCallback>
        get() = sparkContext?.a(d0_2::class.java)?.a?.filterIsInstance<SparkActivityCallback>().orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        sparkContext = g_2.a(intent?.getStringExtra("SparkContextContainerId"))
        callbacks.forEach { it.onActivityPreCreated(this) }
        super.onCreate(savedInstanceState)
        val context = sparkContext
        if (context == null) {
            finish()
            return
        }
        val page = SparkView(this, context).also { it.l() }
        // The app's title bar shows above the page unless the url hides the nav bar.
        val bar = (h_2.a?.e() as? d_2)?.takeIf { context.E["hide_nav_bar"] != "1" && Uri.parse(context.t).getQueryParameter("hide_nav_bar") != "1" }
        // The page's schema params say whether it draws under a see-through status bar, which
        // hides the title bar's container unless they keep it.
        val barContainer = FrameLayout(this)
        TransStatusBarTask(context.y(-1) as? SparkPageSchemaParam, this, barContainer).invoke()
        if (bar == null) {
            setContentView(page)
        } else {
            titleBar = bar
            barContainer.addView(bar.g(this))
            setContentView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(barContainer)
                addView(page, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            })
            // The page's callbacks hear the back press first (onBackPressed below).
            @Suppress("DEPRECATION")
            bar.k { onBackPressed() }
        }
        callbacks.forEach { it.onActivityCreated(this) }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        callbacks.forEach { it.onActivityPostCreated(savedInstanceState, this) }
    }

    override fun onStart() {
        super.onStart()
        callbacks.forEach { it.onActivityStarted(this) }
    }

    override fun onResume() {
        super.onResume()
        callbacks.forEach { it.onActivityResumed(this) }
    }

    override fun onPostResume() {
        super.onPostResume()
        callbacks.forEach { it.onActivityPostResumed(this) }
    }

    override fun onPause() {
        callbacks.forEach { it.onActivityPrePaused(this) }
        super.onPause()
        callbacks.forEach { it.onActivityPaused(this) }
    }

    override fun onStop() {
        super.onStop()
        callbacks.forEach { it.onActivityStopped(this) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        callbacks.forEach {
            it.onActivitySaveInstanceState(outState, this)
            it.onActivityPostSaveInstanceState(outState, this)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        callbacks.forEach { it.onRestoreInstanceState(savedInstanceState) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbacks.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        callbacks.forEach { it.onRequestPermissionsResult(this, requestCode, permissions, grantResults) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        callbacks.forEach { it.onConfigurationChanged(this, newConfig) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (callbacks.none { it.onBackPressed(this) }) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        callbacks.forEach { it.onActivityPreDestroyed(this) }
        super.onDestroy()
        callbacks.forEach { it.onActivityDestroyed(this) }
        titleBar?.release()
        if (isFinishing) g_2.c(sparkContext?.a)
    }
}
