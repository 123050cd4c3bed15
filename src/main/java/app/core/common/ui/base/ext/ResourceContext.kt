package app.core.common.ui.base.ext

import android.content.Context

/** The context that resources (colours, strings) are read through: the application's. */
fun Context.resourceContext(): Context = applicationContext ?: this
