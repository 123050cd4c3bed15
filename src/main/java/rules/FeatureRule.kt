package rules

import java.io.Serializable

/** The rule a client-AI feature is computed by; the feature models carry it and read no member. */
class FeatureRule : Serializable
