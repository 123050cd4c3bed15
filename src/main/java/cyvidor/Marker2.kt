package cyvidor

/**
 * Marks the SDK's module holders (the framework, domain, legacy and repository modules that the
 * component builds its objects from).
 */
interface Marker2
