package app.support.image.drawee.helper

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView

object FragmentViewModelBridge {
    /**
     * The controller the view already holds, for the builder to reuse when loading uri; null when
     * the view has none yet.
     */
    fun prepareController(
        uri: String,
        builder: PipelineDraweeControllerBuilder,
        view: SimpleDraweeView
    ): DraweeController? = view.controller
}
