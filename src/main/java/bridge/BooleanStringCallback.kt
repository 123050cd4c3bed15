package bridge

/**
 * The three-argument callback that the code names BooleanStringCallback: a plain Kotlin function
 * type, so lambdas pass for it and it is called with invoke.
 */
typealias BooleanStringCallback<A, B, C, R> = (A, B, C) -> R
