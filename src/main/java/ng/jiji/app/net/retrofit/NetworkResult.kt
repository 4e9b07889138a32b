package ng.jiji.app.net.retrofit

import java.io.IOException
import ng.jiji.networking.base.NetworkResponse
import ng.jiji.utils.interfaces.Status
import org.json.JSONObject

/**
 * What a JijiApi call gives: the parsed body with the answer's headers, the server's refusal
 * (status from the HTTP code, the error body when it is JSON), or no answer at all.
 */
sealed class NetworkResult<out T : Any> {

    class Success<out T : Any>(val result: T, val headers: Map<String, String>) : NetworkResult<T>()

    class Error(val code: Int, val status: Status, val body: JSONObject?) : NetworkResult<Nothing>()

    class NoConnection(val exception: IOException) : NetworkResult<Nothing>()

    companion object {
        fun error(code: Int, body: String?): Error =
            Error(code, NetworkResponse.statusForCode(code), body?.let {
                try {
                    JSONObject(it)
                } catch (e: Exception) {
                    null
                }
            })
    }
}
