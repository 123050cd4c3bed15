package lib.app.base.common.utils.process

// The process helper (app.ticket.ntp.ProcessUtils) under the name these tasks give it.
typealias ProcessHelper = app.ticket.ntp.ProcessUtils
