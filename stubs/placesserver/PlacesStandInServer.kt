// Stand-in for Google's Places server (places.googleapis.com, which the Places SDK names), which can't be
// had here. It answers the Places SDK's gRPC calls (AutocompletePlaces: places whose name starts with the
// input; GetPlace: the named place's id and location, or NOT_FOUND) from its own places [PLACES]. It
// listens on the loopback address at a free port with TLS (certificate places-server.p12 beside this
// file); a client reaches it through an HTTP proxy setting (a CONNECT tunnel, then TLS) and trusts it
// through [clientSockets]. It stays for the whole run, as the SDK's channels may come back later.
package placesserver

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyStore
import java.util.Collections
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import okhttp3.Headers
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer

object PlacesStandInServer {
  /** Places the stand-in knows: id, name, area, latitude, longitude. */
  private val PLACES = listOf(listOf("spr", "Springfield", "IL, USA", 39.78, -89.65),
      listOf("chi", "Chicago", "IL, USA", 41.88, -87.63))

  /** The Places calls the stand-in got, each as (method, place or query, session token). */
  val requests: MutableList<List<String>> = Collections.synchronizedList(ArrayList())

  /** TLS sockets that trust this server's certificate. */
  val clientSockets: SSLSocketFactory

  private val placesServer = MockWebServer()

  /** Where the server listens (for the proxy setting). */
  val address: InetSocketAddress get() = InetSocketAddress(placesServer.hostName, placesServer.port)

  init {
    val keys = KeyStore.getInstance("PKCS12")
    File("stubs/placesserver/places-server.p12").inputStream().use { keys.load(it, "places-test".toCharArray()) }
    val server = SSLContext.getInstance("TLS")
    server.init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        .apply { init(keys, "places-test".toCharArray()) }.keyManagers, null, null)
    val client = SSLContext.getInstance("TLS")
    client.init(null, TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(keys) }.trustManagers, null)
    clientSockets = client.socketFactory
    placesServer.useHttps(server.socketFactory, true)
    placesServer.protocols = listOf(Protocol.HTTP_2, Protocol.HTTP_1_1)
    placesServer.dispatcher = object : Dispatcher() {
      override fun peek() = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)

      override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.method == "CONNECT") return MockResponse()
        // A gRPC message: a flag byte and a 4-byte length before the protobuf.
        val fields = strings(request.body.readByteArray().drop(5).toByteArray())
        val method = request.path.orEmpty().substringAfterLast('/')
        val answer = when (method) {
          "AutocompletePlaces" -> PLACES.filter { (it[1] as String).startsWith(fields[1].orEmpty(), true) }
              .fold(ByteArray(0)) { out, place ->
                val text = field(1, "${place[1]}, ${place[2]}")
                out + field(1, field(1, field(1, "places/${place[0]}") + field(2, "${place[0]}") + field(3, text) +
                    field(4, field(1, field(1, "${place[1]}")) + field(2, field(1, "${place[2]}")))))
              }.also { requests.add(listOf(method, fields[1].orEmpty(), fields[11].orEmpty())) }
          "GetPlace" -> PLACES.find { "places/${it[0]}" == fields[1] }
              ?.let { field(1, "places/${it[0]}") + field(2, "${it[0]}") + field(12, number(1, it[3]) + number(2, it[4])) }
              .also { requests.add(listOf(method, fields[1].orEmpty(), fields[4].orEmpty())) }
          else -> null
        }
        val response = MockResponse().addHeader("content-type", "application/grpc")
        return if (answer == null) response.addHeader("grpc-status", if (method == "GetPlace") 5 else 12)
        else response.setBody(Buffer().writeByte(0).writeInt(answer.size).write(answer))
            .setTrailers(Headers.headersOf("grpc-status", "0"))
      }
    }
    placesServer.start(InetAddress.getLoopbackAddress(), 0)
  }

  /** Protocol buffers' wire format: field [n] holding [bytes], a string, or a double. */
  private fun field(n: Int, bytes: ByteArray): ByteArray = varint(n shl 3 or 2) + varint(bytes.size) + bytes

  private fun field(n: Int, text: String): ByteArray = field(n, text.toByteArray())

  private fun number(n: Int, value: Any): ByteArray =
      varint(n shl 3 or 1) + ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value as Double).array()

  private fun varint(value: Int): ByteArray {
    val out = ByteArrayOutputStream()
    var rest = value
    while (rest >= 0x80) {
      out.write(rest and 0x7f or 0x80)
      rest = rest ushr 7
    }
    out.write(rest)
    return out.toByteArray()
  }

  /** A message's top-level length-delimited fields by number (as text); other fields are skipped. */
  private fun strings(message: ByteArray): Map<Int, String> {
    val fields = HashMap<Int, String>()
    val input = ByteBuffer.wrap(message)
    fun varint(): Long {
      var value = 0L
      var shift = 0
      while (true) {
        val b = input.get().toInt()
        value = value or ((b and 0x7f).toLong() shl shift)
        if (b and 0x80 == 0) return value
        shift += 7
      }
    }
    while (input.hasRemaining()) {
      val tag = varint().toInt()
      when (tag and 7) {
        0 -> varint()
        1 -> input.position(input.position() + 8)
        5 -> input.position(input.position() + 4)
        else -> ByteArray(varint().toInt()).also { input.get(it); fields[tag ushr 3] = String(it) }
      }
    }
    return fields
  }
}
