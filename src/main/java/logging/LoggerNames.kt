package logging

// Other names under which the app's callers reach Logger2.
typealias Logger = Logger2
typealias AppLogger = Logger2
typealias AppLoggerHolder = Logger2
typealias AppLoggerExt = Logger2
typealias AppLog = Logger2
typealias AppLogUtil = Logger2
typealias TagLogger = Logger2
typealias LogUtils = Logger2
typealias FrameLog = Logger2
typealias LogDelegate = Logger2
typealias LogDelegator = Logger2
typealias LogWriter = Logger2
typealias ApmLogger = Logger2
typealias PageSolveLogger = Logger2
typealias FeatureGuideLogger = Logger2
