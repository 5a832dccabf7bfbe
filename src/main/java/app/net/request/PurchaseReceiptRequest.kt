/*
 * Carries one purchase's receipt fields; data-class equality compares all seven of them.
 */
package app.net.request

data class PurchaseReceiptRequest(
    val orderId: String,
    val packageName: String,
    val productId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val developerPayload: String,
    val purchaseToken: String
) {
    /**
     * Prints every field, token included, under the short label Receipt rather than the class
     * name.
     */
    override fun toString(): String =
        "Receipt(orderId=$orderId, packageName=$packageName, productId=$productId, purchaseTime=$purchaseTime, " +
            "purchaseState=$purchaseState, developerPayload=$developerPayload, purchaseToken=$purchaseToken)"
}
