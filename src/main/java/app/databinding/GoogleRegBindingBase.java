/*
 * Holds the Google sign-in layout's six views as final fields and two mutable model fields, for
 * GoogleRegBinding to fill. The constructor forwards to ViewDataBinding and then stores each view
 * unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GoogleRegBindingBase extends ViewDataBinding {

    // views
    public final android.widget.ImageView iconImage;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ProgressBar progressBar;
    public final com.google.android.gms.common.SignInButton signInButton;
    public final TextView statusText;
    public final TextView titleText;
    // variables
    public com.raltelio.ui.screens.registration.google.GoogleRegViewModel googleRegViewModel;
    /**
     * Null until the subclass setter stores a model.
     */
    public com.raltelio.data.SharedViewModel sharedViewModel;

    public GoogleRegBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconImage
        , android.widget.LinearLayout rootLayout
        , android.widget.ProgressBar progressBar
        , com.google.android.gms.common.SignInButton signInButton
        , TextView statusText
        , TextView titleText
    ) {
        // GoogleRegBinding passes 0 because it observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.signInButton = signInButton;
        this.statusText = statusText;
        this.titleText = titleText;
    }
}
