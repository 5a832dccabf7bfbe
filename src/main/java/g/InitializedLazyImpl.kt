/*
 * A Lazy that already holds its value; SynchronizedLazyImpl serializes itself as this type.
 */
package g

import java.io.Serializable

class InitializedLazyImpl<out T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
