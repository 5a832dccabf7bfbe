/*
 * Singleton object whose toString prints "kotlin.Unit".
 */
package g

public object Unit {

    override fun toString(): String = "kotlin.Unit"
}
