/*
 * Binding helpers that drive root-screen overlays from LiveData flags: the current customer's
 * avatar, a frame faded in or out, and two panels slid horizontally. Each call reads the flags'
 * current values and starts a new ObjectAnimator from the view's present property value. The frame
 * fades over 500 ms, and the panels slide over 300 ms. When a panel's flag is still true at the
 * end of its slide, it eases back to zero over 150 ms.
 */
package com.raltelio.bindingadapters

import android.animation.ObjectAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import app.data.entity.CustomersEntity as CustomerEntity
import app.text.util.onAnimationEnd
import app.text.util.setVisible
import client.boonbon.boonbonsdk.utilities.ext.dpToPxFloat
import com.raltelio.utils.prepareAvatarBitmap

fun customersEntityLiveDataBindingAdapter(
    imageView: ImageView,
    customersEntityLiveData: LiveData<CustomerEntity?>
) {
    // With no customer, the image keeps whatever it showed before.
    val customersEntity = customersEntityLiveData.value ?: return

    val bitmap = imageView.context.prepareAvatarBitmap(
        customersEntity.avatar,
        false,
        false
    )

    imageView.setImageBitmap(bitmap)
}

fun onAddGroupCircleFrameLayoutBindingAdapter(
    frameLayout: FrameLayout,
    onAddGroupCircle: LiveData<Boolean>,
    onAddItemGroupCircle: LiveData<Boolean>,
    onDetailCircle: LiveData<Boolean>,
    onDetailCustomer: LiveData<Boolean>
) {
    // The frame is made visible first so that a fade-in can be seen. On fade-out it stays visible
    // until the animation ends.
    frameLayout.setVisible(true)

    // Any one of the four flags being true is enough to show the frame.
    val isVisible = (onAddGroupCircle.value == true) ||
            (onAddItemGroupCircle.value == true) ||
            (onDetailCircle.value == true) ||
            (onDetailCustomer.value == true)

    val animator = ObjectAnimator.ofFloat(frameLayout, "alpha", if (isVisible) 1F else 0F)
    animator.setDuration(500)
    animator.onAnimationEnd {
        if (!isVisible) {
            // Hiding only after the fade-out finishes lets the fade play fully.
            frameLayout.setVisible(false)
        }
    }
    animator.start()
}

/**
 * This overload shares its name with the frame version and is chosen by the LinearLayout
 * parameter. When the flag is true, the panel slides to -20 dp; when false, it slides to 316 dp.
 */
fun onAddGroupCircleFrameLayoutBindingAdapter(
    linearLayout: LinearLayout,
    onAddGroupCircle: LiveData<Boolean>
) {
    val startX = if (onAddGroupCircle.value == true) {
        -linearLayout.context.dpToPxFloat(20f)
    } else {
        linearLayout.context.dpToPxFloat(316f)
    }

    val animator = ObjectAnimator.ofFloat(linearLayout, "translationX", startX)
    animator.setDuration(300)
    animator.onAnimationEnd {
        // The flag is read again when the slide ends, so a flag that turned false during the 300
        // ms skips the return to zero.
        if (onAddGroupCircle.value == true) {
            val bounceBack = ObjectAnimator.ofFloat(linearLayout, "translationX", 0f)
            bounceBack.duration = 150
            bounceBack.start()
        }
    }
    animator.start()
}

/**
 * Behaves like the LinearLayout overload above, but follows the item-group flag.
 */
fun onAddItemGroupCircleBindingAdapter(
    linearLayout: LinearLayout,
    onAddItemGroupCircle: LiveData<Boolean>
) {
    val startX = if (onAddItemGroupCircle.value == true) {
        -linearLayout.context.dpToPxFloat(20f)
    } else {
        linearLayout.context.dpToPxFloat(316f)
    }

    val animator = ObjectAnimator.ofFloat(linearLayout, "translationX", startX)
    animator.setDuration(300)
    animator.onAnimationEnd {
        if (onAddItemGroupCircle.value == true) {
            val bounceBack = ObjectAnimator.ofFloat(linearLayout, "translationX", 0f)
            bounceBack.duration = 150
            bounceBack.start()
        }
    }
    animator.start()
}
