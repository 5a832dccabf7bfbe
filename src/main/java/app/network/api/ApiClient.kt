/*
 * Builds a Retrofit service for a config and base URL that the caller passes in. createService has
 * to run first: it stores the config and URL in lateinit fields, and only then reads the lazy
 * httpClient. buildHttpClient reads the stored config to choose the logging level and to build the
 * User-Agent interceptor. The OkHttpClient is created only once, so the config from the first
 * createService call fixes its logging and headers. Later calls change only the base URL of the
 * new Retrofit instance.
 */
package app.network.api

import android.util.Log
import app.billing.InAppLabConfig
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

open class ApiClient(private val baseURL: String? = null) {

    private lateinit var buildConfigType: BuildConfigType
    private lateinit var serviceBaseUrl: String

    /**
     * If this is read before createService has run, buildConfigType is still unset and the access
     * throws.
     */
    val httpClient: OkHttpClient by lazy {
        buildHttpClient()
    }


    /**
     * Gson reads and writes Date fields in this pattern, for example "2024-01-31 13:05:00".
     */
    fun createConverterFactory(): Converter.Factory =
        GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create())


    internal fun buildHttpClient(): OkHttpClient {
        // Bodies are logged only when the build type matches "debug" in any case, so "Debug" gives
        // BODY and "release" gives NONE.
        val logging = HttpLoggingInterceptor(LogcatLogger())
            .setLevel(
                if (buildConfigType.buildType.equals("debug", ignoreCase = true))
                    HttpLoggingInterceptor.Level.BODY
                else
                    HttpLoggingInterceptor.Level.NONE
            )
        logging.redactHeader("Authorization")

        // The User-Agent interceptor is added before the logger, so the logged requests already
        // carry its headers.
        return OkHttpClient.Builder().addInterceptor(UserAgentInterceptor(buildConfigType))
            .connectTimeout(MAX_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(MAX_READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(MAX_WRITE_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .build()
    }




    internal fun buildRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(serviceBaseUrl)
            .client(client)
            .addConverterFactory(createConverterFactory())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    fun <S> createService(configInAppLabSDK: InAppLabConfig, serviceClass: Class<S>): S {
        // Each call overwrites this value, but an httpClient that has already been built keeps the
        // config it was created with.
        buildConfigType = configInAppLabSDK.buildConfigType
        // A base URL passed to the constructor takes precedence over the configured one.
        serviceBaseUrl = baseURL ?: configInAppLabSDK.BASE_URL
        return buildRetrofit(httpClient).create(serviceClass)
    }

    class LogcatLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Log.d(TAG_HTTP, message)
        }

    }

    companion object {
        const val TAG_HTTP = "TAG_HTTP"
        internal const val MAX_CONNECTION_TIMEOUT = 30L
        internal const val MAX_READ_TIMEOUT = 60L
        internal const val MAX_WRITE_TIMEOUT = 60L
    }

}
