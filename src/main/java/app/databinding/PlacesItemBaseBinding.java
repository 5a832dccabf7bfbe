/*
 * Keeps four view references of a place item and a PlacesEntity field that a concrete subclass
 * fills through setCircleItem.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.entity.PlacesEntity;

public abstract class PlacesItemBaseBinding extends ViewDataBinding {

    public final FrameLayout bodyFrameLayout;
    public final FrameLayout iconFrame;
    public final ImageView placeImageView;
    public final TextView nameTextView;
    public PlacesEntity circleItem;

    public PlacesItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                              FrameLayout contentFrame, FrameLayout iconFrame, ImageView iconImage,
                              TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        // Stored by position: contentFrame becomes bodyFrameLayout, iconImage becomes
        // placeImageView and titleText becomes nameTextView.
        this.bodyFrameLayout = contentFrame;
        this.iconFrame = iconFrame;
        this.placeImageView = iconImage;
        this.nameTextView = titleText;
    }

    public abstract void setCircleItem(PlacesEntity circleItem);
}
