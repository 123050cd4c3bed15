package flutter.service

/**
 * A page that reports its own page info and track params to the page tracker (member-less: the
 * page's BaseActivity members carry them).
 */
interface TrackablePage
