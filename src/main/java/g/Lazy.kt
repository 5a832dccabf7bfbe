package g

/** A value computed once: this package's Lazy. */
interface f_2<out T> {
    val value: T
}

/** Marks a lazy value that is not computed yet. */
internal object m_2

/** The version of the Kotlin standard library that the app runs with. */
internal object e_2 {
    fun a() = kotlin.KotlinVersion.CURRENT.run { KotlinVersion(major, minor, patch) }
}
