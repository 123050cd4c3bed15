package com.jalnemex.core.utils

import cyvidor.toHexLiteral

/** A dataflow id in the hex form the events use ("738197762" -> "0x2c000002"); none gives "". */
fun dataFlowId2Hex(dataFlowId: String?): String = dataFlowId?.toHexLiteral() ?: ""

/** True when the request carried no dataflow id. */
fun isHexDataFlowIdEmpty(dataFlowIdHex: String?): Boolean = dataFlowIdHex.isNullOrEmpty()

/** True when there is no dataflow id. */
fun String?.isDataFlowIdEmpty(): Boolean = isNullOrEmpty()
