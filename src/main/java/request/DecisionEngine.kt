package request

import app.expression.SymbolFunction
import app.expression.ValuedEnum

/** The policy decision's engine: the functions and parameter getters its rules use, and their values. */
interface DecisionEngine {
    fun registerFunc(func: SymbolFunction)

    fun registerParamGetter(paramGetter: ValuedEnum<*>)

    fun getValue(valueName: String): Any?
}
