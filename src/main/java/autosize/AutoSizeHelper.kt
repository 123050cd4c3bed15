package autosize

import com.facebook.drawee.view.SimpleDraweeView

/** The size helper that AutoSizeDraweeView creates for itself; nothing calls it yet. */
class AutoSizeHelper(val view: SimpleDraweeView)
