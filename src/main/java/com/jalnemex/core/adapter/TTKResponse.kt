package com.jalnemex.core.adapter

/** The sandbox's answer to a request: a status code (0 lets it through), why, and whether to block. */
class TTKResponse(
    var statusCode: Int = 0,
    var description: String? = null,
    var block: Boolean = false,
) {
    class Builder {
        private val response = TTKResponse()

        fun statusCode(statusCode: Int) = apply { response.statusCode = statusCode }

        fun description(description: String?) = apply { response.description = description }

        fun block(block: Boolean) = apply { response.block = block }

        fun build(): TTKResponse = response
    }
}

/** No answer never blocks. */
fun TTKResponse?.isBlock(): Boolean = this?.block == true

/** No answer reads as status 0, let through. */
fun TTKResponse?.getStatusCode(): Int = this?.statusCode ?: 0

fun TTKResponse?.getDescription(): String = this?.description ?: ""
