/*
 * Builds options without passing a serializer: the reified P lets serializer<P>() look one up,
 * which throws if P has none.
 */
package raven

import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer

inline fun <reified P> RemoteOutboxOptions(
    http: HttpClient, scope: CoroutineScope, endpoint: OutboxDestination, codec: StringFormat
): RemoteOutboxOptions<P> =
    RemoteOutboxOptions(http, scope, endpoint, serializer<P>(), codec)
