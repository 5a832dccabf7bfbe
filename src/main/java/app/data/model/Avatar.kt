/*
 * Avatar name, photo and style settings; getInitials derives display initials from the name.
 */
package app.data.model

import android.annotation.SuppressLint

data class Avatar(
    var name: String,
    var photo: String = "",
    var selectedPositionDialog: Int = 0,
    var styleColorId: Int = 0,
    var styleIconId: Int = 0
) {
    @SuppressLint("DefaultLocale")
    fun getInitials(): String {
        var initials = ""
        if (name.isNotEmpty()) {
            // first letter of at most the first two words
            name.split(" ").forEachIndexed { index, s ->
                if (s.isNotEmpty() && index <= 1) {
                    // Example: "ann marie smith" yields "AM", while "ann  marie" yields only "A",
                    // because its empty middle part still counts toward the two-word limit.
                    initials += s.first().toString().uppercase(java.util.Locale.getDefault())
                }
            }
        }
        return initials
    }
}
