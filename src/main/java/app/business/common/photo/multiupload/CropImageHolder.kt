package app.business.common.photo.multiupload

import com.ss.android.business.crop.data.CropImageData

/**
 * One cropped picture of the upload list with the listener its row reports to. Holders are told
 * apart by identity, so two rows of the same picture stay two rows.
 */
class CropImageHolder(val cropImageData: CropImageData, val listener: CropItemListener)
