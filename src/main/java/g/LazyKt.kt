/*
 * Creates a Lazy backed by SynchronizedLazyImpl, locking on the instance itself because no lock is
 * passed.
 */
package g

public fun <T> lazy(initializer: () -> T): Lazy<T> =
    SynchronizedLazyImpl(initializer)
