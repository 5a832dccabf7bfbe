package app.sdk.core

import com.raltelio.R

/** Fonts of the SDK. */
object FontIds {
    /**
     * A val, not const: Java callers read it through FontIds.INSTANCE.getHighlight().
     */
    val highlight = R.font.sdk_highlight
}
