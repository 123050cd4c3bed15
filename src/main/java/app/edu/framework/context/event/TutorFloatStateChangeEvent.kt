package app.edu.framework.context.event

/**
 * Posted when the tutor float view expands or collapses.
 */
class TutorFloatStateChangeEvent
