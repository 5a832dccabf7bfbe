/*
 * Holds final references to the views of a keypad-style layout: ten key text views, a keyboard
 * view, left and right linear layouts, and delete and confirm text views. It also carries two
 * model fields, one for a shared model and one for a customer-to-circle model. The constructor
 * hands the binding component, root and observable slot count to ViewDataBinding and then stores
 * each view, so a subclass must locate the views and pass them in. Setting the models is left to
 * the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAddCustomerBinding extends ViewDataBinding {
    /**
     * Every view field is final and marked non-null, so it is fixed at construction and callers
     * can use it without a null check for the life of the binding.
     */
    @NonNull
    public final android.widget.TextView key1TextView;
    @NonNull
    public final android.widget.TextView key2TextView;
    @NonNull
    public final android.widget.TextView key3TextView;
    @NonNull
    public final android.widget.TextView key4TextView;
    @NonNull
    public final android.widget.TextView key5TextView;
    @NonNull
    public final android.widget.TextView key6TextView;
    @NonNull
    public final android.widget.TextView key7TextView;
    @NonNull
    public final android.widget.TextView key8TextView;
    @NonNull
    public final android.widget.TextView key9TextView;
    @NonNull
    public final android.widget.TextView key0TextView;
    @NonNull
    public final com.raltelio.ui.views.KeyboardView keyboardView;
    @NonNull
    public final android.widget.LinearLayout leftLayout;
    @NonNull
    public final android.widget.LinearLayout rightLayout;
    @NonNull
    public final android.widget.TextView deleteTextView;
    @NonNull
    public final android.widget.TextView confirmTextView;
    /**
     * Public and not final; nothing in this class assigns these, so they stay null until a
     * subclass or caller sets them.
     */
    public com.raltelio.data.SharedViewModel sharedViewModel;
    public com.raltelio.ui.screens.addcustomertogroup.AddCustomerToCircleViewModel addCustomerViewModel;
    public AbstractAddCustomerBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView key1TextView
        , android.widget.TextView key2TextView
        , android.widget.TextView key3TextView
        , android.widget.TextView key4TextView
        , android.widget.TextView key5TextView
        , android.widget.TextView key6TextView
        , android.widget.TextView key7TextView
        , android.widget.TextView key8TextView
        , android.widget.TextView key9TextView
        , android.widget.TextView key0TextView
        , com.raltelio.ui.views.KeyboardView keyboardView
        , android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout rightLayout
        , android.widget.TextView deleteTextView
        , android.widget.TextView confirmTextView
    ) {
        // localFieldCount tells ViewDataBinding how many observable slots to reserve; the view
        // fields are assigned only after the base constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.key1TextView = key1TextView;
        this.key2TextView = key2TextView;
        this.key3TextView = key3TextView;
        this.key4TextView = key4TextView;
        this.key5TextView = key5TextView;
        this.key6TextView = key6TextView;
        this.key7TextView = key7TextView;
        this.key8TextView = key8TextView;
        this.key9TextView = key9TextView;
        this.key0TextView = key0TextView;
        this.keyboardView = keyboardView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.deleteTextView = deleteTextView;
        this.confirmTextView = confirmTextView;
    }
    /**
     * Abstract, so each concrete binding decides how the model is stored and whether a rebind
     * follows; null is accepted.
     */
    public abstract void setSharedViewModel(@Nullable com.raltelio.data.SharedViewModel SharedViewModel);
    public abstract void setAddCustomerViewModel(@Nullable com.raltelio.ui.screens.addcustomertogroup.AddCustomerToCircleViewModel AddCustomerViewModel);
}
