package lib.app.business.log.hook

// The app's logger (logging.Logger) as the start-up tasks hand it to their timing log.
typealias LogHooker = logging.Logger
