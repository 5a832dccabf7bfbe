/*
 * Declares no members, so implementers need no extra methods.
 */
package app.billing

interface BillingEventMarker
