/*
 * Mutable holder of a labelled, keyed list of resource activities.
 */
package app.resource

class ResourceGroup(
    val key: String
) {
    var label: String ?= null
    var items: List<ResourceActivityData> ?= null
}
