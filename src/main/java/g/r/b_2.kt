package g.r

/** The platform's implementations that the g package hands work to. */
object b_2 {
    object a {
        fun a(receiver: Throwable, exception: Throwable) = receiver.addSuppressed(exception)
    }
}
