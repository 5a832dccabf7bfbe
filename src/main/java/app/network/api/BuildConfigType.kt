/*
 * Holds the build type and version name read by the networking setup.
 */
package app.network.api

/**
 * ApiClient compares buildType with "debug" to choose the logging level, and UserAgentInterceptor
 * writes both fields into the User-Agent.
 */
data class BuildConfigType(
    val buildType: String,
    val versionName: String
)
