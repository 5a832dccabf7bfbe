package app.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only ownerType and action can be reassigned after construction; equality and copy still cover
 * every field.
 */
data class OwnerClickMore(
    val ownerId: Long,
    var ownerType: Int,
    val defaultPlaceType: Int = 0,
    val isDisabledDelete: Boolean,
    val messageDialogIdString: Int? = null,
    val okDialogIdString: Int? = null,
    var action: ((Int) -> Unit)? = null
) : Parcelable {
    companion object {
        /**
         * Owner kinds and dialog results share one Int space, so OWNER_ACTION_OK and
         * OWNER_ACTION_NO start at 3 to avoid clashing with the types.
         */
        const val OWNER_PLACE = 0
        const val OWNER_CIRCLE = 1
        const val OWNER_CIRCLE_INFO = 2

        const val OWNER_ACTION_OK = 3
        const val OWNER_ACTION_NO = 4

        @JvmField
        val CREATOR: Parcelable.Creator<OwnerClickMore> = object : Parcelable.Creator<OwnerClickMore> {

            override fun createFromParcel(source: Parcel): OwnerClickMore = OwnerClickMore(source)

            override fun newArray(size: Int): Array<OwnerClickMore?> = arrayOfNulls(size)

        }
    }

    // Nullable ints are stored as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        null
    )

    override fun describeContents() = 0

    /**
     * Fields but the action are written in constructor order, and the parcel constructor reads
     * them back in the same order. Adding or reordering a field means changing both sides together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(ownerId)
        out.writeInt(ownerType)
        out.writeInt(defaultPlaceType)
        // The boolean goes out as 1 or 0, and reading treats any non-zero value as true.
        out.writeInt((if (isDisabledDelete) 1 else 0))
        // The 0/1 flag written first lets the reader tell null apart from any real id value,
        // including zero.
        if (messageDialogIdString == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(messageDialogIdString)
        }
        if (okDialogIdString == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(okDialogIdString)
        }
        // The action holds its screen, which a parceled state outlives, so it is not written and
        // reads back as null.
    }
}
