/*
 * Enumerates the grammar notations a railroad diagram can use, each paired with the header keyword
 * that selects it.
 */
package com.evritia.gcmpmermaid.core.railroad.upstream.mermaid

/**
 * 图的标题头语句所对应的语法记法。
 *
 * - [Ir]：`railroad-beta`
 * - [Ebnf]：扩展巴科斯-瑙尔范式，`railroad-ebnf-beta`
 * - [Abnf]：增强巴科斯-瑙尔范式，`railroad-abnf-beta`
 * - [Peg]：解析表达式文法，`railroad-peg-beta`
 */
internal enum class RailroadNotation(val header: String) {
    Ir("railroad-beta"),
    Ebnf("railroad-ebnf-beta"),
    Abnf("railroad-abnf-beta"),
    Peg("railroad-peg-beta"),
    /**
     * The semicolon ends the entry list and is required before the companion declaration.
     */
    ;

    /**
     * An empty companion lets extension functions be declared on RailroadNotation.Companion.
     */
    companion object
}
