package json

import app.lynx.gson.toJsonSafe as lynxDataToJsonSafe
import com.ss.android.service.lynx.bean.LynxData

/**
 * [LynxData] as JSON, empty when it can't be encoded. Callable both as `data.toJsonSafe()` and
 * `toJsonSafe(data)`.
 */
val toJsonSafe: LynxData<*>.() -> String = { lynxDataToJsonSafe() }
