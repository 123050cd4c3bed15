package ttp.orbu.sdk

/**
 * What a request carries; each [Channel] has its own kind of payload.
 */
public interface ITTPOrbuRequestPayload
