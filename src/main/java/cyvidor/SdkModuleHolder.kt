package cyvidor

/**
 * Marks the SDK's module holders (context, state, repositories and the legacy module).
 */
interface SdkModuleHolder
