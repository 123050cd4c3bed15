/*
 * Turns ZenUML emoji shortcodes into emoji characters through one fixed lookup table. Callers can
 * look up a single bare name, or replace bracketed names anywhere inside a longer text. Both paths
 * share the same table and leave unknown names as they were, so neither ever fails.
 */
package com.evritia.gcmpmermaid.core.zenuml.upstream.zenuml

/**
 * Matches a bracketed name of at least one character other than ']', so "[rocket]" captures
 * "rocket". Empty brackets "[]" never match.
 */
private val shortcodePattern = Regex("""\[([^]]+)]""")

/**
 * Keys are exact and case-sensitive, so "Rocket" finds nothing. Several keys share an emoji, for
 * example "red" and "red_circle", or "zap" and "cache".
 */
private val emojiByShortcode: Map<String, String> = mapOf(
    "check" to "✅",
    "x" to "❌",
    "warning" to "⚠️",
    "exclamation" to "❗",
    "question" to "❓",
    "bulb" to "💡",
    "eyes" to "👀",
    "rocket" to "🚀",
    "fire" to "🔥",
    "zap" to "⚡",
    "boom" to "💥",
    "sparkles" to "✨",
    "tada" to "🎉",
    "confetti_ball" to "🎊",
    "lock" to "🔒",
    "unlock" to "🔓",
    "key" to "🔑",
    "gear" to "⚙️",
    "hammer" to "🔨",
    "wrench" to "🔧",
    "package" to "📦",
    "email" to "📧",
    "link" to "🔗",
    "clipboard" to "📋",
    "bookmark" to "🔖",
    "speech_balloon" to "💬",
    "thought_balloon" to "💭",
    "bell" to "🔔",
    "megaphone" to "📣",
    "cloud" to "☁️",
    "sun" to "☀️",
    "star" to "⭐",
    "globe" to "🌐",
    "arrow_right" to "➡️",
    "arrow_left" to "⬅️",
    "arrow_up" to "⬆️",
    "arrow_down" to "⬇️",
    "wave" to "👋",
    "thumbsup" to "👍",
    "thumbsdown" to "👎",
    "computer" to "💻",
    "iphone" to "📱",
    "robot" to "🤖",
    "bug" to "🐛",
    "database" to "🗄️",
    "server" to "🖥️",
    "api" to "🔌",
    "gateway" to "🚪",
    "queue" to "📬",
    "cache" to "⚡",
    "service" to "⚙️",
    "processor" to "🔄",
    "store" to "🏪",
    "worker" to "👷",
    "container" to "📦",
    "network" to "🌐",
    "chart" to "📊",
    "chart_with_upwards_trend" to "📈",
    "chart_with_downwards_trend" to "📉",
    "inbox_tray" to "📥",
    "outbox_tray" to "📤",
    "file_folder" to "📁",
    "hourglass" to "⏳",
    "clock" to "🕐",
    "stopwatch" to "⏱️",
    "heavy_check_mark" to "✔️",
    "heavy_multiplication_x" to "✖️",
    "red" to "🔴",
    "red_circle" to "🔴",
    "green_circle" to "🟢",
    "blue_circle" to "🔵",
    "white_circle" to "⚪",
    "black_circle" to "⚫",
    "heart" to "❤️",
    "shield" to "🛡️",
    "coffee" to "☕",
    "pizza" to "🍕",
    "car" to "🚗",
    "bus" to "🚌",
    "airplane" to "✈️",
    "ship" to "🚢",
    "floppy_disk" to "💾",
    "cd" to "💿",
    "satellite" to "🛰️",
    "factory" to "🏭",
    "hospital" to "🏥",
    "bank" to "🏦",
    "construction" to "🚧",
    "recycle" to "♻️",
    "receipt" to "🧾",
    "cart" to "🛒",
    "cylinder" to "🪨",
    "dollar" to "💵",
)

/**
 * Looks up the whole string with no brackets: "rocket" gives 🚀, while "[rocket]" or an unknown
 * name comes back unchanged.
 */
fun resolveZenUmlEmoji(shortcode: String): String = emojiByShortcode[shortcode] ?: shortcode

/**
 * Replaces each bracketed shortcode on its own. "Deploy [rocket] [nope]" becomes "Deploy 🚀
 * [nope]".
 */
fun resolveZenUmlEmojiInText(text: String): String = shortcodePattern.replace(text) { match ->
    val name = match.groupValues[1]
    // An unknown name keeps its whole original match, brackets included.
    emojiByShortcode[name] ?: match.value
}
