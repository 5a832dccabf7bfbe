/*
 * Holds the two views and the two view-model variables of the add-customer-to-circle screen
 * binding. A subclass maps the inflated layout and passes both views to the constructor. Its
 * setters write the variables, which are then read when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.addcustomertogroup.AddCustomerToCircleViewModel;

/**
 * Abstract base binding for add customer to circle.
 */
public abstract class AddCustomerToCircleFragmentBinding extends ViewDataBinding {
    // views
    public final ImageView imageView;
    public final TextView titleTextView;
    // variables
    public SharedViewModel sharedViewModel;
    public AddCustomerToCircleViewModel addCustomerToCircleViewModel;

    /**
     * Views are matched by position. The subclass must pass the image view first and the title
     * text view second.
     */
    public AddCustomerToCircleFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView, TextView titleTextView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleTextView = titleTextView;
    }

}
