package com.ss.android.business.takephoto.utils

/** A photo the shutter took: the file it was written to. */
class TakePhotoResult(val imagePath: String)
