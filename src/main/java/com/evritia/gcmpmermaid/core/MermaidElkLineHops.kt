/*
 * Line hop styles for ELK edges: disabled, arc or gap.
 */
package com.evritia.gcmpmermaid.core

enum class MermaidElkLineHops {
  Disabled,
  Arc,
  Gap,
}
