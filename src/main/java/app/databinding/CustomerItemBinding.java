package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.customeritem.CustomerItemViewModel;

/**
 * Base binding for one customer row; eight views plus two view model slots.
 */
public abstract class CustomerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View markFinishedButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final ImageView openCustomerButton;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * No setter is declared here; subclasses decide how these slots are set and whether a rebind
   * follows.
   */
  public SharedViewModel sharedViewModel;

  public CustomerItemViewModel customerItemViewModel;

  /**
   * Constructor order is positional; the five TextView and ImageView arguments can be swapped
   * without a compile error.
   */
  public CustomerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, View dividerView, ImageView iconImageView, TextView titleTextView,
      TextView subtitleTextView, ImageView actionImageView, TextView statusTextView,
      TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.markFinishedButton = dividerView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.openCustomerButton = actionImageView;
    this.statusTextView = statusTextView;
    this.timeTextView = timeTextView;
  }
}
