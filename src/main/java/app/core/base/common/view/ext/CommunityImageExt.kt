package app.core.base.common.view.ext

import com.ss.android.service.model.TosImage
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.CommentImage
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostImage

/** A post's image as a stored image: its uri is the key, with its size. */
fun PostImage.getTosImage(): TosImage = TosImage(webUri.orEmpty(), width, height)

/** A comment's image as a stored image: its uri is the key, with its size. */
fun CommentImage.getTosImage(): TosImage = TosImage(webUri.orEmpty(), width, height)
