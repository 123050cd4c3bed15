package app.common.business.dialog.ticket

import app.common.points.model.dialog.DialogAction

/** What the user chose in a not-enough-tickets dialog, under the name the ticket helper reads it by. */
typealias TicketDialogResult = DialogAction
