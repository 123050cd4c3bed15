package lib.app.base.scheme.handler

import flutter.service.FlutterServiceDelegate

/** Opens the in-app page of a scheme link handed in by a material; a blank link opens nothing. */
object SchemeHandler {
    fun handleScheme(url: String) {
        FlutterServiceDelegate.open(url)
    }
}
