/*
 * Holds the views of a circle-group layout and the two view models a concrete subclass binds to
 * them. The constructor takes views the caller has already located and passes the root and the
 * observed-slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.solletra.GroupCircleViewModel;

public abstract class GroupCircleBaseBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass setters, which also mark dirty bits; writing this field directly
     * requests no rebind.
     */
    public GroupCircleViewModel circleViewModel;
    public SharedViewModel sharedViewModel;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView subtitleTextView;

    public GroupCircleBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, TextView titleTextView, TextView subtitleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
    }


}
