/*
 * Theme presets, each carrying the lowercase, hyphenated name that configName supplies to
 * configuration.
 */
package com.evritia.gcmpmermaid.core

enum class MermaidThemePreset(val configName: String) {
  Default("default"),
  Dark("dark"),
  Forest("forest"),
  Neutral("neutral"),
  Base("base"),
  Neo("neo"),
  NeoDark("neo-dark"),
  Redux("redux"),
  ReduxColor("redux-color"),
  ReduxDark("redux-dark"),
  ReduxDarkColor("redux-dark-color"),
}
