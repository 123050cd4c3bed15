package com.ss.android.init.tasks

/**
 * The bridge registry config that [InitLynxTask] hands to the hybrid kit. Its registrars
 * ([RegistryConfigProvider]) need the web bridge, which is not in the build.
 */
class HybridRegistryConfig
