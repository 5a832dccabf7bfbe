/*
 * Holds the places screen's back image, button layout, recycler view and title, plus two
 * view-model variables. A subclass maps the inflated layout and passes the views by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.places.PlacesViewModel;

/**
 * Abstract base binding for places.
 */
public abstract class PlacesBaseBinding extends ViewDataBinding {
    // views
    public final ImageView backLayout;
    public final LinearLayout button;
    public final RecyclerView recyclerView;
    public final TextView titleTextView;
    // variables
    public SharedViewModel sharedViewModel;
    public PlacesViewModel placesViewModel;

    public PlacesBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView
        , TextView titleTextView
        ) {
        super(bindingComponent, root, localFieldCount);
        // The image view parameter is stored as backLayout and the linear layout as button, so
        // callers must keep this argument order.
        this.backLayout = imageView;
        this.button = linearLayout;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }

}
