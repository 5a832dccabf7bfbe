/*
 * Holds seven nullable values: an id string, ad_id, the Int acc_id and four queryParameterS
 * strings. It compares, hashes and prints by all of them, in declaration order.
 */
package app.billing

class QueryParameters(
    val queryParameterId: String?,
    val ad_id: String?,
    val acc_id: Int?,
    val queryParameterS1: String?,
    val queryParameterS2: String?,
    val queryParameterS3: String?,
    val queryParameterS4: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryParameters) return false

        // Each != treats two nulls as equal, so two instances with every field null match.
        if (queryParameterId != other.queryParameterId) return false
        if (ad_id != other.ad_id) return false
        if (acc_id != other.acc_id) return false
        if (queryParameterS1 != other.queryParameterS1) return false
        if (queryParameterS2 != other.queryParameterS2) return false
        if (queryParameterS3 != other.queryParameterS3) return false
        if (queryParameterS4 != other.queryParameterS4) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so with every field null the result stays 0 through all seven
        // steps (31*0+0 = 0).
        var result = queryParameterId?.hashCode() ?: 0
        result = 31 * result + (ad_id?.hashCode() ?: 0)
        result = 31 * result + (acc_id?.hashCode() ?: 0)
        result = 31 * result + (queryParameterS1?.hashCode() ?: 0)
        result = 31 * result + (queryParameterS2?.hashCode() ?: 0)
        result = 31 * result + (queryParameterS3?.hashCode() ?: 0)
        result = 31 * result + (queryParameterS4?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The output is labelled QueryParameterId rather than the class name.
        return "QueryParameterId(queryParameterId=$queryParameterId, ad_id=$ad_id, acc_id=$acc_id, queryParameterS1=$queryParameterS1, queryParameterS2=$queryParameterS2, queryParameterS3=$queryParameterS3, queryParameterS4=$queryParameterS4)"
    }
}
