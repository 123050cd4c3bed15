package com.ss.android.business.web.constants

/**
 * The social apps a web page may open by name (app.openThirdApp): a page names one by appName in
 * lower case. Tiktok's package is resolved at run time (PackageNameResolver).
 */
enum class SocialType(val appName: String, val packageName: String) {
    Whatsapp("Whatsapp", "com.whatsapp"),
    Telegram("Telegram", "org.telegram.messenger"),
    Discord("Discord", "com.discord"),
    Instagram("Instagram", "com.instagram.android"),
    Snapchat("Snapchat", "com.snapchat.android"),
    Facebook("Facebook", "com.facebook.katana"),
    Tiktok("Tiktok", "com.zhiliaoapp.musically"),
}
