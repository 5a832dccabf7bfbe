/*
 * Declares the two bound views of a place list item and the item model, leaving setPlaceItem
 * abstract so the concrete binding decides how a new item marks state and triggers a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.data.model.ActionPlacesUI;

public abstract class PlaceItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    /**
     * Read by the subclass on each binding pass.
     */
    public ActionPlacesUI placeItem;
    @NonNull
    public final TextView timeTextView;

    public abstract void setPlaceItem(@Nullable ActionPlacesUI actionPlacesUI);

    public PlaceItemBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView timeTextView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.timeTextView = timeTextView;
    }
}
