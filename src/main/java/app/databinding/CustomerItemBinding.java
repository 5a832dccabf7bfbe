/*
 * Base binding for a customer item layout: it holds final references to eight views handed in by a
 * subclass constructor, plus two view-model fields that start null and have no setters here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.customeritem.CustomerItemViewModel;

public abstract class CustomerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View backView;

  @NonNull
  public final ImageView batteryImageView;

  @NonNull
  public final TextView batteryTextView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final TextView updateInfoTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * These are plain public fields; nothing in this class reacts when they are assigned.
   */
  public SharedViewModel sharedViewModel;

  public CustomerItemViewModel customerItemViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields a subclass may
   * register; the views are stored in parameter order.
   */
  public CustomerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, View backView, ImageView batteryImageView, TextView batteryTextView,
      TextView addressTextView, ImageView moreImageView, TextView updateInfoTextView,
      TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.backView = backView;
    this.batteryImageView = batteryImageView;
    this.batteryTextView = batteryTextView;
    this.addressTextView = addressTextView;
    this.moreImageView = moreImageView;
    this.updateInfoTextView = updateInfoTextView;
    this.nameTextView = nameTextView;
  }
}
