/*
 * Carries the inputs that HeaderDisplayDataBuilder turns into display data: page id, server and
 * local page images, question areas and the selected question id.
 */
package com.pribelor.business.fullpage.query.view.fullpage

import com.pribelor.common.business.utility.tosimage.TosImage
import preimage.PreImage

data class FullPageHeaderProtocolData(
    val pageId: Long?,
    val processedPageImage: TosImage?,
    val pageImage: TosImage?,
    val localPageImage: PreImage?,
    val questionAreas: List<FullPageQuestionArea>,
    val selectedQuestionId: String?
)
