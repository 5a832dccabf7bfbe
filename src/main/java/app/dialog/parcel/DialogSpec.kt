/*
 * Holds a dialog's title and message as ints, plus a callback taking a Boolean, and makes the
 * whole thing Parcelable. Only the two ints are written, and CREATOR reads them back in the same
 * order with an empty callback in place of the action. A restored spec keeps its text, but its
 * action does nothing.
 */
package app.dialog.parcel

import android.os.Parcel
import android.os.Parcelable

class DialogSpec(val title: Int, val message: Int, val parameterizedAction: (v: Boolean) -> Unit) :
    Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogSpec) return false

        if (title != other.title) return false
        if (message != other.message) return false
        // A lambda compares by identity, so a spec rebuilt from a parcel is not equal to the one
        // that was written.
        if (parameterizedAction != other.parameterizedAction) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, title 2 and message 3 give 31*2+3=65, then 31*65 plus the action's hash.
        var result = title
        result = 31 * result + message
        result = 31 * result + parameterizedAction.hashCode()
        return result
    }

    override fun toString(): String {
        return "AssetBoard(title=$title, message=$message, parameterizedAction=$parameterizedAction)"
    }

    /**
     * Field order here must match the read order in createFromParcel: title, then message. The
     * action holds its screen, which a parceled state outlives, so it is not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(message)
    }

    private class DialogSpecCreator : Parcelable.Creator<DialogSpec> {

        override fun createFromParcel(parcel: Parcel): DialogSpec {
            return DialogSpec(
                title = parcel.readInt(),
                message = parcel.readInt(),
                parameterizedAction = {}
            )
        }


        override fun newArray(size: Int): Array<DialogSpec?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogSpec> = DialogSpecCreator()
    }

}
