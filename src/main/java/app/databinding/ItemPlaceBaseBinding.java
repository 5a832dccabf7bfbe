/*
 * Declares the view fields, including a RecyclerView, and two view-model fields of a layout
 * binding; the constructor passes binding setup to ViewDataBinding and keeps each view in a final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.places.itemplace.ItemPlaceViewModel;

public abstract class ItemPlaceBaseBinding extends ViewDataBinding {
  public final RecyclerView placesRecyclerView;

  public final ImageView backImageView;

  public final View backView;

  public final FrameLayout placesFrameLayout;

  public final ImageView moreImageView;

  public final TextView placeNameTextView;

  /**
   * Public and mutable; this class declares no setter for it.
   */
  public ItemPlaceViewModel mViewModel;

  public SharedViewModel mSharedViewModel;

  public ItemPlaceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView placesRecyclerView, ImageView backImageView, View backView,
      FrameLayout placesFrameLayout, ImageView moreImageView, TextView placeNameTextView) {
    // Views are stored exactly as passed, in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.placesRecyclerView = placesRecyclerView;
    this.backImageView = backImageView;
    this.backView = backView;
    this.placesFrameLayout = placesFrameLayout;
    this.moreImageView = moreImageView;
    this.placeNameTextView = placeNameTextView;
  }
}
