package raven

/**
 * The routes of an outbox server at the base url.
 */
class OutboxDestination(val url: String) {
    fun store() = "$url/store"

    fun sent(to: String) = "$url/sent/$to"

    fun delete(receiver: String) = "$url/delete/$receiver"
}
