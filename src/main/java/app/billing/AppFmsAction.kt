/*
 * Wraps one mutable map of nullable strings; equality, hashing and text output all come from that
 * map alone.
 */
package app.billing

class AppFmsAction(
   val dataAppFMS: MutableMap<String, String?>
) {
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AppFmsAction) return false

      // Map equality ignores insertion order, so maps with the same entries match, and changing
      // the map later changes hashCode.
      if (dataAppFMS != other.dataAppFMS) return false

      return true
   }

   override fun hashCode(): Int {
      return dataAppFMS.hashCode()
   }

   override fun toString(): String {
      return "AppFMSAction(dataAppFMS=$dataAppFMS)"
   }

}
