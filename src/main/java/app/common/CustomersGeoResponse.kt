/*
 * Response of POST customers/geo, a list of CustomerGeo that Gson fills. customers stays null when
 * the JSON has no such key, and hashCode then returns 0.
 */
package app.common

class CustomersGeoResponse {

    var customers: List<CustomerGeo>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomersGeoResponse) return false
        if (customers != other.customers) return false
        return true
    }

    override fun hashCode(): Int {
        return customers?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CustomersGeoRes(customers=$customers)"
    }
}
