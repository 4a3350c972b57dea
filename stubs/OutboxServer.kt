// Stand-in for the outbox server, keeping messages in memory.
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.serialization.json.*

fun outboxServer(port: Int = 0): HttpServer {
    val kept = mutableListOf<JsonObject>()
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    server.createContext("/") { exchange ->
        val path = exchange.requestURI.path.split("/")
        val sentTo = { message: JsonObject -> message["to"]?.jsonPrimitive?.content == path.last() }
        val reply = when (path[1]) {
            "store" -> exchange.requestBody.reader().readText().also { kept += Json.decodeFromString<JsonObject>(it) }
            "sent" -> JsonArray(kept.filter(sentTo)).toString()
            else -> JsonArray(kept.filter(sentTo)).also { kept.removeAll(sentTo) }.toString()
        }.toByteArray()
        exchange.sendResponseHeaders(200, reply.size.toLong())
        exchange.responseBody.use { it.write(reply) }
    }
    return server.apply { start() }
}
