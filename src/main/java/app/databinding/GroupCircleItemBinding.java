/*
 * Holds the views of an item layout and the CirclesTableEntity bound to it; the constructor passes
 * setup to ViewDataBinding and stores each view, and a subclass supplies setSolleTra.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.entity.CirclesTableEntity;

public abstract class GroupCircleItemBinding extends ViewDataBinding {
  public final FrameLayout bodyFrameLayout;

  public final FrameLayout bodyItemFrameLayout;

  public final ImageView groupImageView;

  public final TextView groupNameTextView;

  public CirclesTableEntity mSolleTra;

  public GroupCircleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootItemFrameLayout, FrameLayout bodyItemFrameLayout, ImageView groupImageView,
      TextView groupNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The rootItemFrameLayout argument is kept as bodyFrameLayout.
    this.bodyFrameLayout = rootItemFrameLayout;
    this.bodyItemFrameLayout = bodyItemFrameLayout;
    this.groupImageView = groupImageView;
    this.groupNameTextView = groupNameTextView;
  }

  public abstract void setSolleTra(CirclesTableEntity solleTra);
  /**
   * Returns only what mSolleTra holds; GroupCircleItemBindingImpl.setSolleTra assigns it.
   */
  public CirclesTableEntity getSolleTra() { return mSolleTra; }
}
