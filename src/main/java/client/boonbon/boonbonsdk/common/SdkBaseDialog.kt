package client.boonbon.boonbonsdk.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import client.boonbon.boonbonsdk.utilities.ext.showToastRes

/**
 * Base of the SDK and app dialogs: inflates [layoutRes], places the window by [gravity] and hands
 * the view to [initViews].
 */
abstract class SdkBaseDialog : DialogFragment() {
    abstract val gravity: Int
    abstract val layoutRes: Int

    abstract fun initViews(view: View)

    /**
     * attachToRoot is false because the DialogFragment adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    /**
     * Window attributes are applied here, once the dialog has its window. With no dialog the whole
     * block is skipped.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(gravity)
            // The window fills the screen width and wraps its height. The transparent background
            // lets the layout's own shape show.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * requireContext() throws when the fragment is not attached, so call this only while attached.
     */
    fun showToastRes(@StringRes textRes: Int) {
        requireContext().showToastRes(textRes)
    }
}
