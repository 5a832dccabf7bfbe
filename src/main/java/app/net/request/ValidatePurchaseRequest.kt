/*
 * Pairs a required receipt and product_id with an optional placement number.
 */
package app.net.request

data class ValidatePurchaseRequest(
    val placement: Int?,
    val receipt: String,
    val product_id: String
) {
    override fun toString(): String =
        "ValidatePurchaseReq(placement=$placement, receipt=$receipt, product_id=$product_id)"
}
