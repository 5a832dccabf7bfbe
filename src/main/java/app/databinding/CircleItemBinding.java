/*
 * Holds the views of a list item layout and the CustomersEntity bound to it: the constructor
 * passes binding setup to ViewDataBinding and keeps each view in a final field, and a subclass
 * supplies setCircleItem.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.entity.CustomersEntity;

public abstract class CircleItemBinding extends ViewDataBinding {
  public final FrameLayout bodyFrameLayout;

  public final LinearLayout itemLinearLayout;

  public final TextView distanceTextView;

  public final ImageView iconImageView;

  public final TextView detailTextView;

  public CustomersEntity mCircleItem;

  public CircleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout itemFrameLayout, LinearLayout itemLinearLayout, TextView titleTextView,
      ImageView iconImageView, TextView detailTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The itemFrameLayout argument is kept as bodyFrameLayout, and the titleTextView argument
    // below is kept as distanceTextView.
    this.bodyFrameLayout = itemFrameLayout;
    this.itemLinearLayout = itemLinearLayout;
    this.distanceTextView = titleTextView;
    this.iconImageView = iconImageView;
    this.detailTextView = detailTextView;
  }

  public abstract void setCircleItem(CustomersEntity circleItem);
  /**
   * Returns only what mCircleItem holds, so an implementation of setCircleItem must assign that
   * field for this getter to see it.
   */
  public CustomersEntity getCircleItem() { return mCircleItem; }
}
