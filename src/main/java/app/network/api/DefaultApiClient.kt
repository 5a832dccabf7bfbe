/*
 * Adds nothing to ApiClient, so construction and behaviour are the same.
 */
package app.network.api

class DefaultApiClient(baseURL: String? = null) : ApiClient(baseURL = baseURL)
