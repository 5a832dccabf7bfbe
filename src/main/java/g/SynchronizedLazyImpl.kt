/*
 * Computes a value on first read and then caches it, so every thread sees the same instance. Reads
 * after initialization take no lock. Otherwise the lock is taken, and the value is checked again
 * before the initializer runs.
 */
package g

import java.io.Serializable

class SynchronizedLazyImpl<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    /**
     * Holds UNINITIALIZED_VALUE until the initializer has run. Volatile makes the stored value visible to every
     * thread.
     */
    @Volatile var _value: Any? = UNINITIALIZED_VALUE
    val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            // The second check inside the lock stops a thread that waited on the lock from running
            // the initializer again after another thread set the value.
            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, _value stays UNINITIALIZED_VALUE and the
                    // initializer is kept, so the next read tries again.
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropping the initializer releases whatever it captured once the value is
                    // stored.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serialization writes an InitializedLazyImpl, so it forces initialization and stores only the
     * value, not the lock or the initializer.
     */
    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
