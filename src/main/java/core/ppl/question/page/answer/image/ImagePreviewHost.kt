package core.ppl.question.page.answer.image

import preimage.PreImage

/** A parent page that opens the full-screen preview of a question image its child was tapped on. */
interface ImagePreviewHost {
    fun onCoverImageClick(coverImage: PreImage)
}
