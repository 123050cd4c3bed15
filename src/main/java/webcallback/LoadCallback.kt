package webcallback

/** A web view's text-selection (action mode) handler, registered in WebviewWrapper.loadCallbacks. */
interface LoadCallback
