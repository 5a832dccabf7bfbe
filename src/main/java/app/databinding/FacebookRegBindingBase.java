/*
 * Holds the Facebook sign-in layout's seven views as final fields and its two models as mutable
 * public fields, for FacebookRegBinding to fill. The constructor forwards the component, root and
 * observed-field count to ViewDataBinding and stores each view exactly as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FacebookRegBindingBase extends ViewDataBinding {

    // views
    public final com.facebook.login.widget.LoginButton loginButton;
    public final android.widget.Button signOutButton;
    public final android.widget.ImageView iconImage;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ProgressBar progressBar;
    public final TextView statusText;
    public final TextView titleText;
    // variables
    public com.raltelio.ui.screens.registration.facebook.FaceBookRegViewModel faceBookRegViewModel;
    /**
     * Written only by the subclass setters, and null until setVariable() or setSharedViewModel()
     * supplies a model.
     */
    public com.raltelio.data.SharedViewModel sharedViewModel;

    public FacebookRegBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.facebook.login.widget.LoginButton loginButton
        , android.widget.Button signOutButton
        , android.widget.ImageView iconImage
        , android.widget.LinearLayout rootLayout
        , android.widget.ProgressBar progressBar
        , TextView statusText
        , TextView titleText
    ) {
        // FacebookRegBinding passes 0 here because it observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.signOutButton = signOutButton;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.titleText = titleText;
    }
}
