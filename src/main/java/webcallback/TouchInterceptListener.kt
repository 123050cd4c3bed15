package webcallback

/** Decides for a web view whether its parent may intercept touches; set with WebviewWrapper.setListener. */
interface TouchInterceptListener
