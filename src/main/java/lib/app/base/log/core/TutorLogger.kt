package lib.app.base.log.core

// The app's logger (logging.Logger) under the name these tasks give it.
typealias TutorLogger = logging.Logger
