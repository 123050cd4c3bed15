/*
 * Formula display modes; only block display is defined here.
 */
package com.evritia.gcmpmermaid.core

enum class MermaidFormulaDisplayMode { Block }
