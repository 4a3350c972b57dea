/*
 * Every call answers a CompletableFuture: store yields one P, while sent and delete yield lists of
 * P.
 */
package raven

import java.util.concurrent.CompletableFuture

interface Outbox<P> {
    fun store(params: P): CompletableFuture<out P>

    fun sent(to: String): CompletableFuture<out List<P>>

    fun delete(receiver: String): CompletableFuture<out List<P>>
}
