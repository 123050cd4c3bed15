package com.bytedance.android.sdk.syviria

/** The ticket data the server hands out, in one of its versions (`ServerDataV1`, `ServerDataV2`). */
interface ServerData
