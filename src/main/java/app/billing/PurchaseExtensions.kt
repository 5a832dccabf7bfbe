/*
 * Converts a library purchase record into a ValidatePurchaseRequest whose receipt field holds the
 * purchase data serialized by toJson.
 */
package app.billing

import app.net.request.PurchaseReceiptRequest
import app.net.request.ValidatePurchaseRequest
import app.text.util.toJson
import com.anjlab.android.iab.v3.TransactionDetails

fun TransactionDetails.toSubscriptionListing(meAccountId: Int?) =
   with(purchaseInfo.purchaseData) {
      ValidatePurchaseRequest(
         placement = meAccountId,
         receipt = PurchaseReceiptRequest(
               orderId = orderId,
               packageName = packageName,
               productId = productId,
               purchaseTime = purchaseTime.time,
               purchaseState = purchaseState.ordinal,
               developerPayload = developerPayload,
               purchaseToken = purchaseToken
         ).toJson(),
         product_id = productId
      )
   }
