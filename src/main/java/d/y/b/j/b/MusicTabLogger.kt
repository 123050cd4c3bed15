package d.y.b.j.b

/** The music tab's name for the app's logger. */
typealias MusicTabLogger = logging.Logger
