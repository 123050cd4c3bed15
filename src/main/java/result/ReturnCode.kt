package result

import java.io.Serializable

/** The code a client-AI feature answers with; the feature models carry it and read no member. */
class ReturnCode : Serializable
