package app.expression

/**
 * 符号函数基类
 * 用于处理带符号的函数
 */
abstract class SymbolFunction(val symbol: String) {

    /**
     * 解析函数的值
     *
     * @param arguments 函数的参数列表
     * @return 解析的值
     */
    abstract fun evaluate(arguments: List<Any?>): Any?


}
