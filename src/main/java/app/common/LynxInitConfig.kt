package app.common

/** The values a Lynx init run takes (modules, behaviours, settings); held by the hybrid environment. */
interface LynxInitConfig
