package lib.app.main.service.account

// Sign-in changes for the start-up tasks, under the package these tasks import.
typealias LoginStateManager = lib.app.base.service.account.LoginStateManager
