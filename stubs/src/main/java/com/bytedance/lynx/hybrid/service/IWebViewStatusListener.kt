// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it): what hears of a web
// kit view's page status (no member is called here).
package com.bytedance.lynx.hybrid.service

interface IWebViewStatusListener
