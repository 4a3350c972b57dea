/*
 * Sends outbox operations over HTTP and returns each result as a CompletableFuture whose work runs
 * in the configured coroutine scope. URLs come from the endpoint, and payloads travel as text
 * through the shared codec and serializer in both directions.
 */
package raven

import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import java.util.concurrent.CompletableFuture
import kotlinx.serialization.builtins.ListSerializer
import koncurrent.later

class RemoteOutbox<P: Any>(private val options: RemoteOutboxOptions<P>): Outbox<P> {

    override fun store(params: P): CompletableFuture<out P> =
        options.scope.later {
            val response = options.http.post(options.endpoint.store()) {
                // The returned P is decoded from the server's reply, not taken from the params
                // passed in.
                setBody(options.codec.encodeToString(options.serializer, params))
            }
            options.codec.decodeFromString(options.serializer, response.bodyAsText())
        }

    override fun sent(to: String): CompletableFuture<out List<P>> =
        options.scope.later {
            val response = options.http.get(options.endpoint.sent(to))
            val text = response.bodyAsText()
            // Wrapping the element serializer lets the body decode as a list of P.
            options.codec.decodeFromString(ListSerializer(options.serializer), text)
        }

    override fun delete(receiver: String): CompletableFuture<out List<P>> =
        options.scope.later {
            val response = options.http.delete(options.endpoint.delete(receiver))
            val text = response.bodyAsText()
            options.codec.decodeFromString(ListSerializer(options.serializer), text)
        }
}
