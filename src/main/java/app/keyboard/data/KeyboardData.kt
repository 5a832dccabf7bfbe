/*
 * Holds settings for showing a keyboard view, with an optional action that takes a string.
 */
package app.keyboard.data

data class KeyboardViewData(
	val viewSetting: Int = -1,
	val maxLength: Int = 3,
	val visibleView: Boolean = false,
	val parameterizedAction: ((String) -> Unit)? = null,
)
