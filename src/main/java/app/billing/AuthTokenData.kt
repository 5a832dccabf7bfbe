/*
 * Holds three string values, with only exp nullable, and compares, hashes and prints by all three.
 */
package app.billing

class AuthTokenData(
   val aid: String,
   val cid: String,
   val exp: String?
) {
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AuthTokenData) return false

      if (aid != other.aid) return false
      if (cid != other.cid) return false
      if (exp != other.exp) return false

      return true
   }

   override fun hashCode(): Int {
      var result = aid.hashCode()
      result = 31 * result + cid.hashCode()
      // A null exp adds 0 to the hash, while equals still tells a null exp apart from any string.
      result = 31 * result + (exp?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String {
      return "AuthTokenData(aid=$aid, cid=$cid, exp=$exp)"
   }
}
