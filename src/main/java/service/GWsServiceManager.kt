package service

/** The live tutor's name for [wsservice.GWsServiceManager]. */
typealias GWsServiceManager = wsservice.GWsServiceManager
