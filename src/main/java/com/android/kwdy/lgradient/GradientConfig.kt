package com.android.kwdy.lgradient

import app.binding3.NameAlias

/**
 * A gradient given in settings for a gradient layout's background: start and end colours as
 * "#RRGGBB" or "#AARRGGBB", drawn at the layout's own angle.
 */
data class GradientConfig(
    @NameAlias("start_color") val startColor: String? = null,
    @NameAlias("end_color") val endColor: String? = null,
)
