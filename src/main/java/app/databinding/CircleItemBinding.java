package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.entity.CustomerEntity;

/**
 * Binds a single customer entity to one list row.
 */
public abstract class CircleItemBinding extends ViewDataBinding {
  public final FrameLayout itemFrameLayout;

  public final LinearLayout itemLinearLayout;

  public final TextView titleTextView;

  public final ImageView iconImageView;

  public final TextView detailTextView;

  public CustomerEntity mCircleItem;

  public CircleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout itemFrameLayout, LinearLayout itemLinearLayout, TextView titleTextView,
      ImageView iconImageView, TextView detailTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFrameLayout = itemFrameLayout;
    this.itemLinearLayout = itemLinearLayout;
    this.titleTextView = titleTextView;
    this.iconImageView = iconImageView;
    this.detailTextView = detailTextView;
  }

  /**
   * Implementations should store the entity and schedule a rebind so that the row redraws.
   */
  public abstract void setCircleItem(CustomerEntity circleItem);
}
