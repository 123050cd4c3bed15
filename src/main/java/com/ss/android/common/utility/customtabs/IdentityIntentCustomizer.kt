/*
 * Passes the builder through unchanged; its (Builder, Context) shape can be used where a
 * Builder.(Context) -> Builder customizer is expected.
 */
package com.ss.android.common.utility.customtabs

import android.content.Context
import androidx.browser.customtabs.CustomTabsIntent as TabsIntent

/**
 * 不做任何定制，原样返回 Builder。
 */
internal object IdentityIntentCustomizer : ((TabsIntent.Builder, Context) -> TabsIntent.Builder) {
    override fun invoke(builder: TabsIntent.Builder, context: Context): TabsIntent.Builder = builder
}
