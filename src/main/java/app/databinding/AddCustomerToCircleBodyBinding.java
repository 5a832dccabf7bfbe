/*
 * Holds the views of a member and secondary avatar layout (avatar and letter images, letter
 * frames, name, timer and info texts) as final fields, plus two public view-model fields. Setting
 * those view models is left to a concrete subclass through two abstract setters. A subclass passes
 * views it has already located to the constructor. The constructor forwards the binding component,
 * root and local-field count to ViewDataBinding and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.addcustomertogroup.AddCustomerToCircleViewModel;

public abstract class AddCustomerToCircleBodyBinding extends ViewDataBinding {

    public final ImageView secondaryLetterImageView;
    public final FrameLayout memberLetterFrameLayout;
    public final ImageView memberAvatarImageView;
    public final ImageView memberLetterImageView;
    public final ImageView secondaryAvatarImageView;
    public final FrameLayout secondaryLetterFrameLayout;
    public final FrameLayout confirmFrame;
    public final TextView expiresAtTextView;
    public final ImageView helpImageView;
    public final TextView infoCustomerTextView;
    public final LinearLayout modeLinearLayout;
    public final TextView memberLetterTextView;
    public final TextView secondaryLetterTextView;
    public final TextView memberNameTextView;
    public final TextView secondaryNameTextView;
    public final TextView timerTextView;
    public final TextView joinCircleTextView;
    /**
     * Public and not final, so a subclass setter assigns it directly; nothing in this class reads
     * either view-model field.
     */
    public SharedViewModel sharedViewModel;
    public AddCustomerToCircleViewModel addCustomerViewModel;

    public AddCustomerToCircleBodyBinding(Object bindingComponent, View root, int localFieldCount,
                                          ImageView backImageView, FrameLayout keyboardFrame, ImageView clearImageView,
                                          ImageView deleteImageView, ImageView submitImageView, FrameLayout progressFrame,
                                          FrameLayout confirmFrame, TextView titleText, ImageView helpImageView,
                                          TextView errorText, LinearLayout codeLayout, TextView codeDigitText0,
                                          TextView codeDigitText1, TextView codeDigitText2, TextView codeDigitText3,
                                          TextView codeDigitText4, TextView codeDigitText5) {
        // localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register, so it must match the slot indices the subclass uses.
        super(bindingComponent, root, localFieldCount);
        // Each argument is stored in the field at the same position in the list, not in the field
        // whose name looks like it: backImageView lands in secondaryLetterImageView and
        // codeDigitText5 in joinCircleTextView. Callers must therefore pass views in field order.
        this.secondaryLetterImageView = backImageView;
        this.memberLetterFrameLayout = keyboardFrame;
        this.memberAvatarImageView = clearImageView;
        this.memberLetterImageView = deleteImageView;
        this.secondaryAvatarImageView = submitImageView;
        this.secondaryLetterFrameLayout = progressFrame;
        this.confirmFrame = confirmFrame;
        this.expiresAtTextView = titleText;
        this.helpImageView = helpImageView;
        this.infoCustomerTextView = errorText;
        this.modeLinearLayout = codeLayout;
        this.memberLetterTextView = codeDigitText0;
        this.secondaryLetterTextView = codeDigitText1;
        this.memberNameTextView = codeDigitText2;
        this.secondaryNameTextView = codeDigitText3;
        this.timerTextView = codeDigitText4;
        this.joinCircleTextView = codeDigitText5;
    }

    /**
     * The concrete subclass decides whether setting this also schedules a rebind.
     */
    public abstract void setSharedViewModel(SharedViewModel sharedViewModel);

    public abstract void setAddCustomerViewModel(AddCustomerToCircleViewModel addCustomerViewModel);
}
