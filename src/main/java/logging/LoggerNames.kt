package logging

// Other names under which the app's callers reach Logger.
typealias AppLogger = Logger
typealias AppLoggerHolder = Logger
typealias AppLoggerExt = Logger
typealias AppLog = Logger
typealias AppLogUtil = Logger
typealias TagLogger = Logger
typealias LogUtils = Logger
typealias FrameLog = Logger
typealias LogDelegate = Logger
typealias LogDelegator = Logger
typealias LogWriter = Logger
typealias ApmLogger = Logger
typealias PageSolveLogger = Logger
typealias FeatureGuideLogger = Logger
