/*
 * Holds final references to a list screen's views (invite, back and more image views, a back view,
 * a RecyclerView, a body layout and a title) plus public fields for a circles model and a shared
 * model. The constructor passes the binding component, root and observable slot count to
 * ViewDataBinding, then stores each view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemsCirclesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView inviteImageView;
    @NonNull
    public final android.widget.ImageView backImageView;
    @NonNull
    public final android.view.View backView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout bodyLayout;
    @NonNull
    public final android.widget.ImageView moreImageView;
    @NonNull
    public final android.widget.TextView titleTextView;
    /**
     * Public and mutable; this class declares no setters for these models, so they stay null until
     * something outside assigns them.
     */
    public com.raltelio.ui.screens.itemscirclesgroup.ItemsCirclesViewModel weldaZaViewModel;
    public com.raltelio.data.SharedViewModel sharedViewModel;
    public AbstractItemsCirclesBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView inviteImageView
        , android.widget.ImageView backImageView
        , android.view.View backView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout bodyLayout
        , android.widget.ImageView moreImageView
        , android.widget.TextView titleTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.inviteImageView = inviteImageView;
        this.backImageView = backImageView;
        this.backView = backView;
        this.recyclerView = recyclerView;
        this.bodyLayout = bodyLayout;
        this.moreImageView = moreImageView;
        this.titleTextView = titleTextView;
    }
}
