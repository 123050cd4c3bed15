package app.business.solving.history.list

import com.welsato.common.track.ITrackHandler

/** The page whose track chain a history tab's events go through. */
class ImpressionTracker(val trackHandler: ITrackHandler?)
