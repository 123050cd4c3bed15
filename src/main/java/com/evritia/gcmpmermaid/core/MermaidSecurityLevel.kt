/*
 * Four security levels: strict, loose, antiscript and sandbox.
 */
package com.evritia.gcmpmermaid.core

enum class MermaidSecurityLevel {
  Strict,
  Loose,
  Antiscript,
  Sandbox,
}
