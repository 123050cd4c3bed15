package components

import contracts.SessionApi

/** The IAP session AppServices creates. */
class SessionManager : SessionApi
