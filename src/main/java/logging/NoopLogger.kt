package logging

/** The logger that drops every message; AppServices keeps one at hand. */
object NoopLogger
