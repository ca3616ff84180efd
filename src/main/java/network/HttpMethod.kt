package network

/** HTTP methods by the codes Volley's Request.Method gives them. */
enum class HttpMethod(val code: Int) {
    GET(0),
    POST(1),
    PUT(2),
    DELETE(3),
    PATCH(7);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): HttpMethod? = values().firstOrNull { it.code == code }
    }
}
