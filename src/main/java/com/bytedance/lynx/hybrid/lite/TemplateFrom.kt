/*
 * Labels where a template came from, each constant holding its string in from, plus an unknown
 * entry.
 */
package com.bytedance.lynx.hybrid.lite

enum class TemplateFrom(val from: String) {

    TEMPLATE_BUNDLE_PRE_DECODE("templateBundle-preDecode"),
    TEMPLATE_BUNDLE_PARSE_EXTRA("templateBundle-parseExtra"),
    TEMPLATE_ARRAY_PRELOAD_TEMPLATE("templateArray-preloadTemplate"),
    TEMPLATE_ARRAY("templateArray"),
    TEMPLATE_SSR("templateSSR"),
    UNKNOWN("unknown");
}
