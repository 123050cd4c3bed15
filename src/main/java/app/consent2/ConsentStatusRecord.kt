/*
 * Holds one consent status entry as an immutable data class, tagging each property with a
 * snake_case @NameAlias key and nesting a LightConsentRecord under record.
 */
package app.consent2

import app.binding3.NameAlias

/**
 * Every property has a default, so the class can be built with no arguments; status starts as
 * ACTIVE, and regions and owners start as empty lists exposed read-only.
 */
data class ConsentStatusRecord(
    @NameAlias("id")
    val id: String = "",
    @NameAlias("category")
    val category: String = "",
    @NameAlias("type")
    val type: String = "",
    @NameAlias("name")
    val name: String = "",
    @NameAlias("version")
    val version: Int = 0,
    @NameAlias("created_at")
    val createdAt: Long = 0,
    @NameAlias("created_by")
    val createdBy: String = "",
    @NameAlias("updated_at")
    val updatedAt: Long = 0,
    @NameAlias("updated_by")
    val updatedBy: String = "",
    @NameAlias("regions")
    val regions: List<String> = mutableListOf(),
    @NameAlias("regions_op")
    val regionsOp: String = "",
    @NameAlias("description")
    val description: String = "",
    @NameAlias("validator")
    val validator: String = "",
    @NameAlias("owners")
    val owners: List<String> = mutableListOf(),
    @NameAlias("meta")
    val meta: String = "",
    @NameAlias("status")
    val status: String = "ACTIVE",
    @NameAlias("parent_id")
    val parentID: String = "",
    @NameAlias("key")
    val key: String = "",
    @NameAlias("channel")
    val channel: String = "",
    @NameAlias("record")
    val record: LightConsentRecord = LightConsentRecord(),
    @NameAlias("products")
    val products: Long = 0,
)
