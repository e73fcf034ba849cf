// Stand-in for the general translation API's server, since no machine translation can be had
// here: it checks the parameters and the sign as the service does and answers in the same JSON,
// each line's "translation" being the line marked with the target code.
package standin

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest

class TranslateServer(port: Int, private val appid: String, private val key: String) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val port: Int get() = server.address.port

    init {
        server.createContext("/api/trans/vip/translate") { exchange ->
            val params = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val body = answer(params).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    private fun answer(params: Map<String, String>): String {
        if (listOf("q", "from", "to", "appid", "salt", "sign").any { params[it].isNullOrEmpty() }) {
            return error("54000", "PARAM_FROM_TO_OR_Q_EMPTY")
        }
        val q = params.getValue("q")
        if (params["appid"] != appid) return error("52003", "UNAUTHORIZED USER")
        if (params["sign"] != md5(appid + q + params["salt"] + key)) return error("54001", "Invalid Sign")
        val to = params.getValue("to")
        // Any target code gets an answer here, whereas the service refuses a language it does not
        // support.
        val results = q.lines().joinToString(",") { "{\"src\":${json(it)},\"dst\":${json("[$to] $it")}}" }
        return "{\"from\":${json(params.getValue("from"))},\"to\":${json(to)},\"trans_result\":[$results]}"
    }

    private fun error(code: String, message: String) = "{\"error_code\":\"$code\",\"error_msg\":\"$message\"}"

    private fun json(text: String) =
        "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\r", "\\r").replace("\t", "\\t") + "\""

    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}

/** Arguments: port, appid, key. */
fun main(args: Array<String>) {
    val server = TranslateServer(args[0].toInt(), args[1], args[2])
    server.start()
    println("translation stand-in on http://127.0.0.1:${server.port}/api/trans/vip/translate")
}
