/*
 * Fallback kinds for diagnostics; only plain text is defined here.
 */
package com.evritia.gcmpmermaid.core

enum class MermaidDiagnosticFallback {
  PlainText,
}
