package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * This base class holds the view fields in the order the subclass constructor passes them.
 * localFieldCount is the number of LiveData fields the subclass observes.
 */
public abstract class AbstractWeldaZaBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView leftImageView;
    @NonNull
    public final android.widget.ImageView rightImageView;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout bodyLayout;
    @NonNull
    public final android.widget.ImageView iconImageView;
    @NonNull
    public final android.widget.TextView titleTextView;
    /**
     * These variables are set by the subclass setters and read during binding. They are null until
     * they are assigned.
     */
    public com.raltelio.ui.screens.itemscirclesgroup.ItemsCirclesViewModel weldaZaViewModel;
    public com.raltelio.data.SharedViewModel sharedViewModel;
    public AbstractWeldaZaBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView leftImageView
        , android.widget.ImageView rightImageView
        , android.view.View dividerView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout bodyLayout
        , android.widget.ImageView iconImageView
        , android.widget.TextView titleTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
        this.bodyLayout = bodyLayout;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
    }
}
