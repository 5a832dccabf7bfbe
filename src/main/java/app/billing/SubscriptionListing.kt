/*
 * Describes one subscription option. The required fields are sqy, period, price and weight; the
 * optional ones are trial-related texts and a button text; isSelected is a mutable flag. Equality
 * and hashing cover all ten fields.
 */
package app.billing

class SubscriptionListing(
   val sqy: String,
   val period: String,
   val price: String,
   val periodTrial: String?,
   val periodTrial4: String? = null,
   val textToButton: String? = null,
   var noTrial: String? = null,
   var trial: String? = null,
   val weight: Int,
   var isSelected: Boolean = false
) {
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SubscriptionListing) return false

      if (sqy != other.sqy) return false
      if (period != other.period) return false
      if (price != other.price) return false
      if (periodTrial != other.periodTrial) return false
      if (periodTrial4 != other.periodTrial4) return false
      if (textToButton != other.textToButton) return false
      if (noTrial != other.noTrial) return false
      if (trial != other.trial) return false
      if (weight != other.weight) return false
      if (isSelected != other.isSelected) return false

      return true
   }

   /**
    * noTrial, trial and isSelected are mutable and feed hashCode, so change them only while the
    * instance is not a key in a hash-based map or set.
    */
   override fun hashCode(): Int {
      var result = sqy.hashCode()
      result = 31 * result + period.hashCode()
      result = 31 * result + price.hashCode()
      result = 31 * result + (periodTrial?.hashCode() ?: 0)
      result = 31 * result + (periodTrial4?.hashCode() ?: 0)
      result = 31 * result + (textToButton?.hashCode() ?: 0)
      result = 31 * result + (noTrial?.hashCode() ?: 0)
      result = 31 * result + (trial?.hashCode() ?: 0)
      // weight enters the hash as its own Int value, and isSelected becomes 1 for true and 0 for
      // false.
      result = 31 * result + weight
      result = 31 * result + (if (isSelected) 1 else 0)
      return result
   }

   override fun toString(): String {
      // The output is labelled SubscriptionListingDetails, not the class name.
      return "SubscriptionListingDetails(sqy=$sqy, period=$period, price=$price, periodTrial=$periodTrial, periodTrial4=$periodTrial4, textToButton=$textToButton, noTrial=$noTrial, trial=$trial, weight=$weight, isSelected=$isSelected)"
   }
}
