package lib.app.business.common.util.process

// The process helper (app.ticket.ntp.ProcessUtils) under the package these tasks import.
typealias ProcessUtils = app.ticket.ntp.ProcessUtils
