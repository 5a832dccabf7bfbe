/*
 * Stores a marker's frame and image views and declares abstract setters for an ItemsIcon model and
 * a distance string, leaving storage and binding to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.circle.intent.ItemsIcon;

public abstract class AbstractMarkerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout bodyFrameLayout;
    @NonNull
    public final android.widget.ImageView markerImageView;
    /**
     * Read back through getMarkerModel and getDistance; the constructor never sets them, so both
     * are null until a setter runs.
     */
    public ItemsIcon mMarkerModel;
    public String mDistance;
    public AbstractMarkerBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout bodyFrameLayout
        , android.widget.ImageView markerImageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bodyFrameLayout = bodyFrameLayout;
        this.markerImageView = markerImageView;
    }
    public abstract void setMarkerModel(@Nullable ItemsIcon MarkerModel);
    public abstract void setDistance(@Nullable String Distance);
    public ItemsIcon getMarkerModel() { return mMarkerModel; }
    public String getDistance() { return mDistance; }
}
