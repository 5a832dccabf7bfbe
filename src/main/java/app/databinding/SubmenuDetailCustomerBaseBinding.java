package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.root.RootViewModel;

/**
 * Base for the member submenu binding. It holds the two view-model variables and the views that
 * subclasses wire up. The views are final and are assigned only in the constructor, so they never
 * change after construction.
 */
public abstract class SubmenuDetailCustomerBaseBinding extends ViewDataBinding {
    /**
     * Starts null. Assign it through the subclass setter, which marks the binding dirty. A direct
     * write does not.
     */
    public SharedViewModel sharedViewModel;
    public abstract void setRootViewModel(RootViewModel rootViewModel);

    public RootViewModel rootViewModel;

    public abstract void setSharedViewModel(SharedViewModel sharedViewModel);

    /**
     * Only the two frames get click listeners in the subclass. The two image views are stored but
     * never bound.
     */
    public final FrameLayout closeFrame;
    public final ImageView closeImage;
    public final LinearLayout addGroupLayout;
    public final FrameLayout logOutFrame;
    public final ImageView logOutImage;


    /**
     * The view arguments come from the subclass's binding array in this fixed order.
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    public SubmenuDetailCustomerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout closeFrame, ImageView closeImage, LinearLayout addGroupLayout, FrameLayout logOutFrame, ImageView logOutImage) {
        // The subclass passes 1 here, for its single observed LiveData slot.
        super(_bindingComponent, _root, _localFieldCount );
        this.closeFrame = closeFrame;
        this.closeImage = closeImage;
        this.addGroupLayout = addGroupLayout;
        this.logOutFrame = logOutFrame;
        this.logOutImage = logOutImage;
    }
}
