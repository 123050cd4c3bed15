/*
 * Base for chain steps that convert a Data of one type into a Data of another. inputType and
 * returnType keep both types available at runtime.
 */
package com.bytedance.forest.chain.processors

import com.bytedance.forest.chain.ResourceProcessChain
import com.bytedance.forest.chain.data.Data
import com.bytedance.forest.model.Response

abstract class AbstractDataProcessor<Input : Any, Output : Any>(
    val inputType: Class<Input>,
    val returnType: Class<Output>
) : Processor<Any, Data<Output>> {

    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resourceProcessChain: ResourceProcessChain

    abstract fun process(inputData: Data<Input>, response: Response, callback: (Data<Output>?) -> Unit)

    final override fun toString(): String {
        return "${getName()}, ${super.toString()}, returnType: ${returnType.name}"
    }
}
