/*
 * A Throwable carrying a retryAfter value, with no message or cause passed to the superclass.
 */
package app.billing

class ManyAttemptsError(
   private val retryAfter: Long
) : Throwable() {
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ManyAttemptsError) return false

      // Equality ignores stack traces, so two instances with the same retryAfter compare equal
      // wherever they were thrown.
      if (retryAfter != other.retryAfter) return false

      return true
   }

   override fun hashCode(): Int {
      return retryAfter.hashCode()
   }

   override fun toString(): String {
      return "ManyAttemptsError(retryAfter=$retryAfter)"
   }
}
