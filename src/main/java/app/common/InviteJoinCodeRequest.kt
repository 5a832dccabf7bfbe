/*
 * Body shared by the three invite/code/join endpoints, holding an Int code and an optional Int
 * pass. A null pass hashes as 0, so pass null and pass 0 hash alike but are not equal.
 */
package app.common

class InviteJoinCodeRequest(
    private val code: Int,
    private val pass: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InviteJoinCodeRequest) return false
        if (code != other.code) return false
        if (pass != other.pass) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + (pass?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InviteJoinCodeReg(code=$code, pass=$pass)"
    }
}
