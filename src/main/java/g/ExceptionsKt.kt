/*
 * Adds a suppressed exception but skips self-suppression, which Throwable.addSuppressed rejects
 * with IllegalArgumentException.
 */
package g

internal fun addSuppressed(receiver: Throwable, exception: Throwable) {
    if (receiver !== exception) {
        receiver.addSuppressed(exception)
    }
}
