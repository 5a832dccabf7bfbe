/*
 * Holds the nearby screen's ten bound views and its two model variables for NearbyBinding. The
 * constructor forwards the component, root and observed-field count to ViewDataBinding, then keeps
 * each view reference exactly as given. NearbyBinding keeps three more views of its own. The model
 * fields are public and mutable: the subclass setters write them, and every pass and every click
 * reads them again.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NearbyBindingBase extends ViewDataBinding {

    // views
    public final android.widget.ImageView backImage;
    public final androidx.constraintlayout.widget.ConstraintLayout nearbyBlock;
    public final androidx.recyclerview.widget.RecyclerView markersRecyclerView;
    public final android.widget.LinearLayout slideLayout;
    public final android.view.View overlayView;
    public final androidx.constraintlayout.widget.ConstraintLayout radiusBlock;
    public final TextView firstInfoText;
    public final TextView secondInfoText;
    public final TextView radiusInfoText;
    public final TextView placesTitleText;

    // variables
    public com.raltelio.ui.screens.melremex.NearbyViewModel melreMexViewModel;
    /**
     * Null until set. NearbyBinding treats a null model as having no data, skipping its LiveData
     * reads and its clicks.
     */
    public com.raltelio.data.SharedViewModel sharedViewModel;

    public NearbyBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView backImage
        , androidx.constraintlayout.widget.ConstraintLayout nearbyBlock
        , androidx.recyclerview.widget.RecyclerView markersRecyclerView
        , android.widget.LinearLayout slideLayout
        , android.view.View overlayView
        , androidx.constraintlayout.widget.ConstraintLayout radiusBlock
        , TextView firstInfoText
        , TextView secondInfoText
        , TextView radiusInfoText
        , TextView placesTitleText
    ) {
        // localFieldCount must cover every observed LiveData index the subclass registers (four in
        // NearbyBinding).
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.nearbyBlock = nearbyBlock;
        this.markersRecyclerView = markersRecyclerView;
        this.slideLayout = slideLayout;
        this.overlayView = overlayView;
        this.radiusBlock = radiusBlock;
        this.firstInfoText = firstInfoText;
        this.secondInfoText = secondInfoText;
        // radiusInfoText is the view that radiusNearbyInfoBindingAdapter updates from the count.
        this.radiusInfoText = radiusInfoText;
        this.placesTitleText = placesTitleText;
    }
}
