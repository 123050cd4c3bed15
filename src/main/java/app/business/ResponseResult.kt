package app.business

/**
 * The answer of a JSON request read into a protobuf type: the answer's JSON text, the message
 * read from it (null when none was read) and whether the request succeeded.
 */
class ResponseResult<T>(val resultString: String, val data: T?, val isSuccess: Boolean)
