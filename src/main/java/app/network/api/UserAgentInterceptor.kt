/*
 * Adds fixed User-Agent, Accept-Language and JSON content headers to each request sent through the
 * client. The header values are computed once, when the interceptor is constructed.
 */
package app.network.api

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

@Suppress("SpellCheckingInspection")
class UserAgentInterceptor(private val buildConfigType: BuildConfigType) : Interceptor {

    /**
     * Built at construction, so a later change to the device locale is not reflected in these
     * headers.
     */
    private val userAgent = buildUserAgent()
    private val acceptLanguage = buildAcceptLanguage()

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value the request already has under the same name.
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent)
            .header("Accept-Language", acceptLanguage)
            .header("Content-Type", "application/json; charset=UTF-8")
            .header("Accept", "application/json; charset=UTF-8")
            .build()
        return chain.proceed(request)
    }

    /**
     * With a French default locale this gives "fr,en;q=0.8".
     */
    internal fun buildAcceptLanguage(): String = Locale.getDefault().language + ",en;q=0.8"

    internal fun buildUserAgent(): String {
        return """ExampleApp/BUILD_TYPE-${buildConfigType.buildType} VERSION_NAME-${buildConfigType.versionName} DEVICE-${Build.DEVICE} BRAND-${Build.BRAND} MANUFACTURER-${Build.MANUFACTURER} MODEL-${Build.MODEL} SDK_INT-${Build.VERSION.SDK_INT}"""
    }

}
