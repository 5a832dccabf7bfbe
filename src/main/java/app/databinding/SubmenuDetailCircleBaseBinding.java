/*
 * Holds the submenu's root layout, three frame layouts and three image views, plus the shared and
 * root view-model variables. A subclass passes the views by position and must implement both
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.root.RootViewModel;

/**
 * Abstract base binding for submenu.
 */
public abstract class SubmenuDetailCircleBaseBinding extends ViewDataBinding {
    // views
    public final LinearLayout submenuLayout;
    public final FrameLayout logOutFrameLayout;
    public final ImageView closeImageView;
    public final FrameLayout infoFrameLayout;
    public final FrameLayout closeFrameLayout;
    public final ImageView infoImageView;
    public final ImageView logOutImageView;
    // variables
    public SharedViewModel sharedViewModel;
    public RootViewModel rootViewModel;

    public SubmenuDetailCircleBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout submenuLayout, FrameLayout logOutFrameLayout, ImageView closeImageView, FrameLayout infoFrameLayout
        , FrameLayout closeFrameLayout, ImageView infoImageView, ImageView logOutImageView
        ) {
        // Views are stored in argument order, so the subclass's slot casts must follow this
        // parameter list.
        super(bindingComponent, root, localFieldCount);
        this.submenuLayout = submenuLayout;
        this.logOutFrameLayout = logOutFrameLayout;
        this.closeImageView = closeImageView;
        this.infoFrameLayout = infoFrameLayout;
        this.closeFrameLayout = closeFrameLayout;
        this.infoImageView = infoImageView;
        this.logOutImageView = logOutImageView;
    }

    /**
     * These setters are abstract so that code holding the base type can set either view model. The
     * subclass decides whether setting one marks bits and requests a rebind.
     */
    public abstract void setSharedViewModel(SharedViewModel sharedViewModel);
    public abstract void setRootViewModel(RootViewModel rootViewModel);

}
