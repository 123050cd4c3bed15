package callercontext

/**
 * The caller context handed to the image pipeline with a request: the monitoring values (scene,
 * page, from_page, id, task_type) that the load's reporter reads back.
 */
class EventParams {
    val extras: MutableMap<String, String> = HashMap()
}
