/*
 * Builds the Failure marker stored inside a Result, and rethrows its exception when a value holds
 * one.
 */
package g

@PublishedApi
@Suppress("INAPPLICABLE_JVM_NAME")
@JvmName("createFailure")
internal fun createFailure(exception: Throwable): Any =
    Result.Failure(exception)

@PublishedApi
internal fun throwOnFailure(value: Any?) {
    if (value is Result.Failure) throw value.exception
}
