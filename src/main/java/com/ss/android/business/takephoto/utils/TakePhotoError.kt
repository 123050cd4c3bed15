package com.ss.android.business.takephoto.utils

/** Why a shutter press gave no photo. */
class TakePhotoError(val message: String)
