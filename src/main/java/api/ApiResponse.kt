package api

import org.json.JSONObject

/** A server answer: its status code and its JSON body, which a response step may replace. */
interface ApiResponse {
    fun getStatusCode(): Int
    fun getData(): JSONObject?
    fun setData(data: JSONObject?)
}
