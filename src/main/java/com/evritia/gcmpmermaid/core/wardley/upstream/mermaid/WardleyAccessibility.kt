package com.evritia.gcmpmermaid.core.wardley.upstream.mermaid

/** An escaped newline (`\n` written out) in an accessibility title or description. */
internal val MERMAID_ESCAPED_ACCESSIBILITY_NEWLINE = Regex("""\\n""")
