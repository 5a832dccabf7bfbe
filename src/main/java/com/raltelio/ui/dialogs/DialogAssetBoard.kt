/*
 * Centered confirmation dialog whose title, message and button outcome come from a DialogSpec
 * handed to show. show stores the spec in the arguments under EXTRAS_PAR. initViews reads it back
 * to fill the texts and wire both buttons, and each button reports its choice to the spec before
 * dismissing.
 */
package com.raltelio.ui.dialogs

import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.screen.ViewIds
import app.dialog.parcel.DialogSpec
import client.boonbon.boonbonsdk.common.SdkBaseDialog
import com.raltelio.R

class DialogAssetBoard : SdkBaseDialog() {
    override val gravity: Int
        get() = Gravity.CENTER
    override val layoutRes: Int
        get() = R.layout.dialog_asset

    companion object {
        /**
         * This accepts any Parcelable, but initViews reads it back as a DialogSpec, so callers
         * must pass one.
         */
        fun show(activity: FragmentActivity, parcelable: Parcelable) {
            val assetBoard = DialogAssetBoard()
            val bundle = bundleOf("EXTRAS_PAR" to parcelable)
            assetBoard.arguments = bundle
            assetBoard.show(activity.supportFragmentManager, DialogAssetBoard::class.java.name)
        }

        private fun onPositiveClick(assetBoard: DialogSpec, board: DialogAssetBoard, view: View) {
            assetBoard.parameterizedAction(true)
            board.dismiss()
        }

        private fun onNegativeClick(assetBoard: DialogSpec, board: DialogAssetBoard, view: View) {
            assetBoard.parameterizedAction(false)
            board.dismiss()
        }
    }

    override fun initViews(view: View) {
        arguments?.let {
            val assetBoard = it.getParcelable<DialogSpec>("EXTRAS_PAR")
            assetBoard?.let {
                // The spec's title and message are string resource ids, resolved here.
                view.findViewById<TextView>(ViewIds.TV_MESSAGE).text = resources.getString(it.message)
                view.findViewById<TextView>(ViewIds.TV_TITLE).text = resources.getString(it.title)
                view.findViewById<TextView>(ViewIds.TV_SAVE).setOnClickListener { view ->
                    onPositiveClick(assetBoard, this, view)
                }
                view.findViewById<TextView>(ViewIds.TV_CANCEL).setOnClickListener { view ->
                    onNegativeClick(assetBoard, this, view)
                }
            }
        }
        // Back or an outside touch can close the dialog, and then neither click handler runs, so
        // parameterizedAction is not called.
        isCancelable = true
    }
}
