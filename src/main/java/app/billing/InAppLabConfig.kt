/*
 * Groups five non-null settings (two token or key strings, a base URL, a BuildConfigType and an
 * app GUID string) and gives them value equality over all five. Each hashCode step folds one field
 * into the running result with the 31 multiplier, in the same order as the fields are declared.
 */
package app.billing

import app.network.api.BuildConfigType

class InAppLabConfig(
   val api_token: String,
   val BASE_URL: String,
   val LICENSE_KEY_FROM_GOOGLE: String,
   val buildConfigType: BuildConfigType,
   val appGuidkochava: String,
) {
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is InAppLabConfig) return false

      if (api_token != other.api_token) return false
      if (BASE_URL != other.BASE_URL) return false
      if (LICENSE_KEY_FROM_GOOGLE != other.LICENSE_KEY_FROM_GOOGLE) return false
      // Whether two BuildConfigType values count as equal depends on that type's own equals.
      if (buildConfigType != other.buildConfigType) return false
      if (appGuidkochava != other.appGuidkochava) return false

      return true
   }

   override fun hashCode(): Int {
      var result = api_token.hashCode()
      result = 31 * result + BASE_URL.hashCode()
      result = 31 * result + LICENSE_KEY_FROM_GOOGLE.hashCode()
      result = 31 * result + buildConfigType.hashCode()
      result = 31 * result + appGuidkochava.hashCode()
      return result
   }

   override fun toString(): String {
      // The output is labelled ConfigInAppLabSDK, not the class name, so searches in logs have to
      // use that label.
      return "ConfigInAppLabSDK(api_token=$api_token, BASE_URL=$BASE_URL, LICENSE_KEY_FROM_GOOGLE=$LICENSE_KEY_FROM_GOOGLE, buildConfigType=$buildConfigType, appGuidkochava=$appGuidkochava)"
   }
}
