/*
 * Severity levels for diagnostics; only Warning is defined here.
 */
package com.evritia.gcmpmermaid.core

enum class MermaidDiagnosticSeverity {
  Warning,
}
