package core.base.image.question.model.proto.ext

import com.pribelor.common.business.utility.tosimage.TosImage
import com.welsato.h.question.proto.PB_QUESTION

/** A question asked as a set of images: its pages are its image infos. */
fun isImageQuestion(question: PB_QUESTION.Question?): Boolean = !question?.multiImageInfos.isNullOrEmpty()

/** An image given by its key (or URL) alone; an empty key is no image. */
fun String.toTosImage(): TosImage? = takeIf { it.isNotEmpty() }?.let { TosImage(it, domainList = emptyList(), templates = emptyMap()) }
