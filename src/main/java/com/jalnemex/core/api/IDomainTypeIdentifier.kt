package com.jalnemex.core.api

/** Names the kind of a request's domain for the intercept events. */
interface IDomainTypeIdentifier {
    fun identify(domain: String?): String?

    fun matchAgSchema(url: String?): Boolean
}
