package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.places.itemplace.ItemPlaceViewModel;

/**
 * Holds the places list views and the two bound variables; the views are fixed at construction.
 */
public abstract class ItemPlaceBaseBinding extends ViewDataBinding {
  public final RecyclerView placesRecyclerView;

  public final ImageView addPlaceImageView;

  public final View dividerView;

  public final FrameLayout placesFrameLayout;

  public final ImageView emptyImageView;

  public final TextView emptyTextView;

  /**
   * The concrete binding is expected to set this and to request any rebind.
   */
  public ItemPlaceViewModel mViewModel;

  public SharedViewModel mSharedViewModel;

  /**
   * Argument order must match the positions the subclass reads, or the casts fail.
   */
  public ItemPlaceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView placesRecyclerView, ImageView addPlaceImageView, View dividerView,
      FrameLayout placesFrameLayout, ImageView emptyImageView, TextView emptyTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placesRecyclerView = placesRecyclerView;
    this.addPlaceImageView = addPlaceImageView;
    this.dividerView = dividerView;
    this.placesFrameLayout = placesFrameLayout;
    this.emptyImageView = emptyImageView;
    this.emptyTextView = emptyTextView;
  }
}
