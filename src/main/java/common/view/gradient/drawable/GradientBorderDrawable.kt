package common.view.gradient.drawable

import android.graphics.drawable.GradientDrawable

/** The border layer of a gradient background: a stroke-only gradient drawable. */
class GradientBorderDrawable : GradientDrawable()
