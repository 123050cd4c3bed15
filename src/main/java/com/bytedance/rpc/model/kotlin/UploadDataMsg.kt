/*
 * Holds one upload: a data type, a data string and a list of strings under pic_base64_list, all
 * required.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep
import java.io.Serializable

@RpcKeep
data class UploadDataMsg(
    @NameAlias("data_type") var dataType: DataType,
    @NameAlias("data") var data: String,
    @NameAlias("pic_base64_list") var picBase64List: List<String>,
) : Serializable
