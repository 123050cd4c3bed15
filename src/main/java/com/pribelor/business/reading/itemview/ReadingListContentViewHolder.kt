/*
 * Binds one book into a fixed-width cell. Every holder shares one width, computed in the companion
 * the first time it is read. A bind applies that width, attaches a press-bounce click listener
 * that receives the view and the book, rounds the cover's right corners and loads the cover, then
 * fills in the title and author.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.common.business.utility.tosimage.TosImageExperimentUtils
import com.pribelor.common.business.utility.tosimage.displayImage
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getDimen
import com.ss.android.common.utility.extension.setViewWidth
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.infrastructure.abtest.TempTestImageScaleExperiment
import com.ss.android.ui_standard.bounceWhenPressed
import feed.holder.BaseViewHolder

class ReadingListContentViewHolder(private val view: View) : BaseViewHolder<ReadingListContentItem>(view) {
    private val coverView: SimpleDraweeView? = view.findViewById(R.id.ivBookCover)
    private val titleView: TextView? = view.findViewById(R.id.tvTitle)
    private val descriptionView: TextView? = view.findViewById(R.id.tvDes)

    override fun bindWithPayloads(item: ReadingListContentItem?, payloads: List<Any>) {
        // A null item hides the cell and ends the bind, because setVisibility returns Unit, the
        // function's own return type.
        val model = item?.book ?: return view.setVisibility(View.GONE)

        // The width comes from the shared itemViewWidth, so every cell in a row has the same size.
        view.setViewWidth(itemViewWidth)
        view.bounceWhenPressed(ReadingLetterGroupClickListener(view, model), null, null)

        coverView?.apply {
            // fromCornersRadii takes top-left, top-right, bottom-right and bottom-left, so only
            // the two right corners get a 10 dp radius.
            hierarchy.setRoundingParams(RoundingParams.fromCornersRadii(0F, UIUtils.dpToPx(BaseApplication.getInstance(), 10F).toFloat(), UIUtils.dpToPx(BaseApplication.getInstance(), 10F).toFloat(), 0F))
            val scale = TempTestImageScaleExperiment.getTempTestImageScale()
            // An experiment value of 0 loads the raw cover URL. Any other value passes the cell
            // width to resolveImageUrl and loads the result under the READING_ALL_BOOK scene.
            if (scale == 0) {
                setImageURI(model.coverUrl)
            } else {
                displayImage(
                    url = TosImageExperimentUtils.resolveImageUrl(itemViewWidth, model.coverUrl),
                    scene = ImageLoadScene.READING_ALL_BOOK.sceneName
                )
            }
        }
        titleView?.text = model.title
        // The description view shows the author, not a description field.
        descriptionView?.text = model.author
    }

    companion object {
        // Three items per row, separated by a spacing of 5% of the screen width
        val itemViewWidth by lazy {
            // Three cells and two gaps fill the content width, so cell = (content + gap) / 3 −
            // gap. For example, a 1200 px screen with 30 px margins gives a content width of 1140
            // and a gap of 60, so a cell is 1200 / 3 − 60 = 340, and 3·340 + 2·60 = 1140.
            val screenWidth = ScreenUtils.getAppScreenWidth()
            val contentWidth = screenWidth - getDimen(R.dimen.reading_main_margin_Horizontal) * 2
            // The gap depends only on the screen width, not on the margins.
            val spacing = screenWidth * 5 / 100
            (contentWidth + spacing) / 3 - spacing
        }
    }
}
