/*
 * Holds one sample event with its identifier and string headers.
 */
package cyvidor

data class SampleData(
    val id: String,
    val data: SampleEvent,
    val headers: Map<String, String>
)
