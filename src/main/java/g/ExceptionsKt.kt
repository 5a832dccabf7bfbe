package g

internal fun addSuppressed(receiver: Throwable, exception: Throwable) {
    // A throwable is never added to itself. Only distinct exceptions are passed on.
    if (receiver !== exception) {
        g.r.b_2.a.a(receiver, exception)
    }
}
