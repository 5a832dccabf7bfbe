package g

import java.io.Serializable

class SynchronizedLazyImpl<out T>(initializer: () -> T, lock: Any? = null) : f_2<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    /**
     * Holds m_2 until the initializer has run. Volatile makes the stored value visible to every
     * thread.
     */
    @Volatile var _value: Any? = m_2
    val lock = lock ?: this

    override val value: T
        get() {
            // Once a value is stored, reads take no lock.
            val _v1 = _value
            if (_v1 !== m_2) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // Checked again under the lock, since another thread may have finished first.
                val _v2 = _value
                if (_v2 !== m_2) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropping the initializer releases whatever it captured.
                    initializer = null
                    typedValue
                }
            }
        }

    fun isInitialized(): Boolean = _value !== m_2

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializing forces initialization and writes only the value.
     */
    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
