// Stand-in for the koncurrent library: hands on to kotlinx-coroutines' future.
package koncurrent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.future

fun <T> CoroutineScope.later(block: suspend CoroutineScope.() -> T) = future(block = block)
