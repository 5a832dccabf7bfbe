package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.addcustomertogroup.AddCustomerToCircleViewModel;

/**
 * Base binding for the add-customer code screen. It keeps the fixed views in constructor order,
 * including six code digit text views numbered 0 to 5, along with the two view model variables.
 */
public abstract class AddCustomerToCircleBaseBinding extends ViewDataBinding {

    public final ImageView backImageView;
    public final FrameLayout keyboardFrame;
    public final ImageView clearImageView;
    public final ImageView deleteImageView;
    public final ImageView submitImageView;
    public final FrameLayout progressFrame;
    public final FrameLayout confirmFrame;
    public final TextView titleText;
    public final ImageView helpImageView;
    public final TextView errorText;
    public final LinearLayout codeLayout;
    public final TextView codeDigitText0;
    public final TextView codeDigitText1;
    public final TextView codeDigitText2;
    public final TextView codeDigitText3;
    public final TextView codeDigitText4;
    public final TextView codeDigitText5;
    public SharedViewModel sharedViewModel;
    public AddCustomerToCircleViewModel addCustomerViewModel;

    /**
     * The parameter order is the contract with subclass constructors, which pass views by
     * bindings-array index. Reordering these parameters without matching changes in the subclasses
     * would assign views to the wrong fields without any error.
     */
    public AddCustomerToCircleBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                          ImageView backImageView, FrameLayout keyboardFrame, ImageView clearImageView,
                                          ImageView deleteImageView, ImageView submitImageView, FrameLayout progressFrame,
                                          FrameLayout confirmFrame, TextView titleText, ImageView helpImageView,
                                          TextView errorText, LinearLayout codeLayout, TextView codeDigitText0,
                                          TextView codeDigitText1, TextView codeDigitText2, TextView codeDigitText3,
                                          TextView codeDigitText4, TextView codeDigitText5) {
        super(bindingComponent, root, localFieldCount);
        this.backImageView = backImageView;
        this.keyboardFrame = keyboardFrame;
        this.clearImageView = clearImageView;
        this.deleteImageView = deleteImageView;
        this.submitImageView = submitImageView;
        this.progressFrame = progressFrame;
        this.confirmFrame = confirmFrame;
        this.titleText = titleText;
        this.helpImageView = helpImageView;
        this.errorText = errorText;
        this.codeLayout = codeLayout;
        this.codeDigitText0 = codeDigitText0;
        this.codeDigitText1 = codeDigitText1;
        this.codeDigitText2 = codeDigitText2;
        this.codeDigitText3 = codeDigitText3;
        this.codeDigitText4 = codeDigitText4;
        this.codeDigitText5 = codeDigitText5;
    }

    public abstract void setSharedViewModel(SharedViewModel sharedViewModel);

    public abstract void setAddCustomerViewModel(AddCustomerToCircleViewModel addCustomerViewModel);
}
