/*
 * Checks RemoteOutbox over HTTP against outboxServer, which binds a free port by default; each
 * test-class instance starts its own server, so stored messages never carry over between
 * instances.
 */
package raven

import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import outboxServer

@Serializable
data class Email(val to: String, val subject: String)

class RemoteOutboxTest {
    private val outbox = RemoteOutbox(RemoteOutboxOptions<Email>(
        HttpClient(), CoroutineScope(Dispatchers.IO),
        OutboxDestination("http://127.0.0.1:" + outboxServer().address.port), Json
    ))
    private val ann = Email("ann", "hi")

    /**
     * Blocks until bob's message is stored, so each test runs against an outbox that also holds
     * another receiver's mail.
     */
    init { outbox.store(Email("bob", "yo")).get() }

    @Test
    fun storeAnswersTheStoredMessage() = assertEquals(ann, outbox.store(ann).get())

    @Test
    fun sentListsOnlyTheReceiversMessages() {
        outbox.store(ann).get()
        assertEquals(listOf(ann), outbox.sent("ann").get())
    }

    @Test
    fun deleteAnswersTheReceiversMessagesAndEmptiesThem() {
        outbox.store(ann).get()
        assertEquals(listOf(ann), outbox.delete("ann").get())
        // Delete removed ann's only message, so sent now answers an empty list.
        assertEquals(listOf(), outbox.sent("ann").get())
    }
}
