/*
 * Classifies render errors as content errors or unexpected exceptions.
 */
package com.evritia.gcmpmermaid.core

enum class MermaidRenderErrorType { CONTENT_ERROR, UNEXPECTED_EXCEPTION }
