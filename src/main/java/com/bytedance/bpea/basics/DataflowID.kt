/*
 * A Cert named DataflowID whose token is the id in hex with a 0x prefix, e.g. 255 gives 0xff.
 */
package com.bytedance.bpea.basics

data class DataflowID(val dataflowID: Int) :
    BaseCert(name = "DataflowID", token = "0x${dataflowID.toString(16)}") {
    init {
        attachCustomInfo("dataflowID", dataflowID)
    }

    companion object
}
