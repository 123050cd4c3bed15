package com.app.business.base.image.listener

import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo

/** The controller listener a drawee's image request is built with. */
class ImageControllerListener : BaseControllerListener<ImageInfo>()
