/*
 * Holds either a success value or a Failure wrapping an exception in a single field, with no
 * separate flag. The runtime type of that field alone tells the two cases apart.
 */
package g

import java.io.Serializable

public inline class Result<out T>
@PublishedApi
internal constructor(
    @PublishedApi
    internal val value: Any?
) : Serializable {

    public val isSuccess: Boolean get() = value !is Failure

    public val isFailure: Boolean get() = value is Failure

    public fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    @PublishedApi
    internal class Failure(
        @JvmField
        val exception: Throwable
    ) : Serializable {
        /**
         * Two Failures are equal when their exceptions are equal, so Results compare by their
         * exceptions.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    internal companion object
}
