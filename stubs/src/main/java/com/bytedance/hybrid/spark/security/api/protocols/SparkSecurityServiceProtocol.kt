// Stand-in for the Spark security SDK's service protocol (outside SDK, no registry serves it): every
// security service in one interface, the one the security center's proxy implements.
package com.bytedance.hybrid.spark.security.api.protocols

interface SparkSecurityServiceProtocol :
    SparkSecurityGeckoCDNWriteService,
    SparkSecurityJSBService,
    SparkSecurityJSIService,
    SparkSecurityJSInjectionService,
    SparkSecurityLynxService,
    SparkSecurityModifyResourceService,
    SparkSecurityNetworkService,
    SparkSecurityWebNavigationService,
    SparkSecurityWebRouterService
