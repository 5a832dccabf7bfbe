package com.raltelio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.keyboard.data.KeyboardViewData
import client.boonbon.boonbonsdk.utilities.ext.dpToPx

/**
 * Number keyboard of a code: keys 1-9, 0 and delete. It keeps the digits typed for the current
 * KeyboardViewData (at most maxLength) and hands the whole text to its action after every key; a
 * new KeyboardViewData starts from an empty text.
 */
class KeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * typed belongs to this data; it is cleared whenever a different instance is set.
     */
    private var data: KeyboardViewData? = null
    private val typed = StringBuilder()
    private val keys = mutableListOf<TextView>()

    init {
        orientation = VERTICAL
        // The blank key keeps 0 in the middle column. It gets no listener and is not added to
        // keys, so enabling and disabling skip it.
        listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("", "0", DELETE)).forEach { row ->
            addView(LinearLayout(context).apply {
                row.forEach { key ->
                    addView(TextView(context).apply {
                        text = key
                        textSize = 24f
                        gravity = Gravity.CENTER
                        minHeight = context.dpToPx(56)
                        if (key.isNotEmpty()) {
                            setOnClickListener { onKey(key) }
                            keys.add(this)
                        }
                    }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                }
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private fun onKey(key: String) {
        // Keys do nothing until a KeyboardViewData is set.
        val current = data ?: return
        if (key == DELETE) {
            // Delete on an empty text neither changes nor reports anything.
            if (typed.isEmpty()) return
            typed.deleteCharAt(typed.length - 1)
        } else {
            // With maxLength 4, a fifth digit is dropped and not reported.
            if (typed.length >= current.maxLength) return
            typed.append(key)
        }
        current.parameterizedAction?.invoke(typed.toString())
    }

    fun setEnabledChange(enabled: Boolean) {
        isEnabled = enabled
        keys.forEach { it.isEnabled = enabled }
    }

    fun setKeyboardViewData(keyboardViewData: KeyboardViewData?) {
        // Compared by identity: setting the same instance again keeps the digits, while an equal
        // new instance clears them.
        if (keyboardViewData !== data) {
            data = keyboardViewData
            typed.clear()
        }
        // Null data hides the keyboard.
        visibility = if (keyboardViewData?.visibleView == true) VISIBLE else GONE
    }

    private companion object {
        const val DELETE = "⌫"
    }
}
