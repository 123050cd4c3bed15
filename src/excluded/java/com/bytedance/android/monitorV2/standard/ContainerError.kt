/*
 * Holds a container error's code, message, virtualAid and biz; toParams returns only the code and
 * message, keyed by their slardarKey names.
 */
package com.bytedance.android.monitorV2.standard

import i5.ResultData

data class ContainerError(
      val errCode: Int,
      val errorMsg: String,
      val virtualAid: String,
      val biz: String) {
    /**
     * The message comes first here, and virtualAid and biz are left empty.
     */
    constructor(errorMsg: String, errCode: Int): this(errCode, errorMsg, "", "")
    fun toParams(): ResultData {
          return ResultData(mapOf(PropertyRegistry.CONTAINER_LOAD_ERROR_CODE.slardarKey to errCode,
                PropertyRegistry.CONTAINER_LOAD_ERROR_MSG.slardarKey to errorMsg
                ))
    }
}
