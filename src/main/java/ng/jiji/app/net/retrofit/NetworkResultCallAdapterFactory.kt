/*
 * Retrofit consults get for each API method's return type; only Call<NetworkResult<X>> is claimed,
 * and the adapter tells Retrofit to convert the body as X. adapt wraps the real call in
 * NetworkResultCall, which turns every outcome into a successful Retrofit Response carrying a
 * NetworkResult: a 2xx with a body becomes Success, any other answer Error, an IOException
 * NoConnection. The other Call methods forward to the wrapped call, so cancelling and cloning
 * still act on the real request.
 */
package ng.jiji.app.net.retrofit

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import ng.jiji.utils.interfaces.Status
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets JijiApi's suspend functions return NetworkResult<T>: the call never throws for HTTP or
 * connection failures, it answers with NetworkResult.Error or NetworkResult.NoConnection instead.
 */
class NetworkResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory; a raw Call or a NetworkResult without
        // a type argument is declined. For a suspend function returning NetworkResult<Ad>,
        // Retrofit asks about Call<NetworkResult<Ad>>.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != NetworkResult::class.java || callType !is ParameterizedType) return null
        // In that example this is Ad, the type the converter parses the body into.
        val bodyType = getParameterUpperBound(0, callType)
        return object : CallAdapter<Any, Call<NetworkResult<Any>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<NetworkResult<Any>> = NetworkResultCall(call)
        }
    }

    private class NetworkResultCall(private val delegate: Call<Any>) : Call<NetworkResult<Any>> {

        override fun enqueue(callback: Callback<NetworkResult<Any>>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // Wrapping in Response.success means callers see HTTP failures as a value, not
                    // an exception.
                    callback.onResponse(this@NetworkResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    val result: NetworkResult<Any> = if (t is IOException) {
                        NetworkResult.NoConnection(t)
                    } else {
                        // The body could not be read into the expected type.
                        NetworkResult.Error(200, Status.S_ERROR, null)
                    }
                    callback.onResponse(this@NetworkResultCall, Response.success(result))
                }
            })
        }

        /**
         * Only IOException is caught here; other throwables from the wrapped execute propagate,
         * while enqueue maps them to an Error.
         */
        override fun execute(): Response<NetworkResult<Any>> = try {
            Response.success(toResult(delegate.execute()))
        } catch (e: IOException) {
            Response.success(NetworkResult.NoConnection(e))
        }

        private fun toResult(response: Response<Any>): NetworkResult<Any> {
            val body = response.body()
            // A 2xx with no body, such as 204, falls through to error with its own code rather
            // than Success.
            if (response.isSuccessful && body != null) {
                val headers = LinkedHashMap<String, String>()
                // Each name keeps one value, the one OkHttp's Headers.get returns for it, so a
                // repeated header appears once.
                response.headers().names().forEach { name -> response.headers()[name]?.let { headers[name] = it } }
                return NetworkResult.Success(body, headers)
            }
            // The error body is read once here; text that is not JSON leaves Error.body null.
            return NetworkResult.error(response.code(), response.errorBody()?.string())
        }

        /**
         * The copy wraps a clone of the delegate, so it too answers with NetworkResult.
         */
        override fun clone(): Call<NetworkResult<Any>> = NetworkResultCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
