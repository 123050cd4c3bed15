package callback

/** A callback taking three values, as the live tutor's bottom view reports its pause state. */
typealias TriFunction<A, B, C, R> = (A, B, C) -> R
