package network

/**
 * Where the IAP service reads the current region and network state (EnvConfig's providers).
 */
class DefaultNetworkListener
