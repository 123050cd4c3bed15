package app.edu.framework.context.event

/**
 * Posted each time the take-photo page becomes visible.
 */
class TakePhotoVisibleEvent
