package j.i0.a

import com.pribelor.common.business.utility.tosimage.TosImage

/** One question image page's server images: the solution's marked image and the question's cover. */
data class i_2(val markedImage: TosImage?, val coverImage: TosImage?)
