/*
 * Packs a major.minor.patch triple into one integer code, and that code alone drives comparison,
 * equality and hashing. The constructor rejects any component outside 0..255. CURRENT copies the
 * version of the standard library the app runs with.
 */
package g

class KotlinVersion(
    public val major: Int,
    public val minor: Int,
    public val patch: Int
) : Comparable<KotlinVersion> {

    val code = versionCode(major, minor, patch)
    /**
     * Codes lie between 0 and 16777215, so the subtraction cannot overflow.
     */
    override fun compareTo(other: KotlinVersion): Int = this.code - other.code

    fun versionCode(major: Int, minor: Int, patch: Int): Int {
        if (major !in 0..255 ||
            minor !in 0..255 ||
            patch !in 0..255
        )
            throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")
        // Each component takes 8 bits: 1.9.22 gives 65536 + 2304 + 22 = 67862.
        return major.shl(16) + minor.shl(8) + patch
    }

    override fun equals(other: Any?): Boolean {
        return (this === other) ||
                (other as? KotlinVersion)?.let { this.code == it.code } ?: false
    }

    override fun hashCode(): Int {
        return code
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {
        @JvmField
        public val CURRENT: KotlinVersion = KotlinVersionCurrentValue.get()
    }
}

/** The version of the Kotlin standard library that the app runs with. */
private object KotlinVersionCurrentValue {
    fun get() = kotlin.KotlinVersion.CURRENT.run { KotlinVersion(major, minor, patch) }
}
