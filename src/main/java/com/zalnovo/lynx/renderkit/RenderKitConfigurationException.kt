package com.zalnovo.lynx.renderkit

/**
 * Thrown when RenderKit cannot be installed as configured: the environment is not ready, another
 * component or module owns one of RenderKit's names, or other host services are already bound.
 */
class RenderKitConfigurationException(message: String) : IllegalStateException(message)
