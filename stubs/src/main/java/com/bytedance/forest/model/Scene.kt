// Stand-in for the forest resource loader SDK (outside SDK, no registry serves it).
package com.bytedance.forest.model

/** The kind of place a resource is loaded for; the app names the type but no value. */
enum class Scene
