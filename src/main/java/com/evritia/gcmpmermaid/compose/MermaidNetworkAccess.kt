/*
 * Network access modes: disabled, or HTTP and HTTPS both allowed.
 */
package com.evritia.gcmpmermaid.compose

enum class MermaidNetworkAccess {
  Disabled,
  HttpAndHttps,
}
