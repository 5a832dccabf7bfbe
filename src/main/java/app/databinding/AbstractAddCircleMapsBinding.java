/*
 * Holds the view references and the two model slots for the add-circle map binding. The concrete
 * subclass finds the views in the inflated layout and hands them to the constructor, which fixes
 * them in final fields. The model fields stay non-final so the subclass setters can replace them
 * after construction.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractAddCircleMapsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Written by the subclass setter and read by the subclass at click and bind time, so it stays
     * null until a model is set.
     */
    public com.raltelio.ui.screens.addcirclemaps.AddCircleMapsViewModel mAddCircleMapsViewModel;
    public com.raltelio.data.SharedViewModel mSharedViewModel;

    public final android.widget.TextView addCircleTitleTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout addCircleContainerLayout;
    public final android.widget.ImageView addCircleIconImageView;
    public final android.widget.ImageView addCircleCloseImageView;
    public final android.widget.ImageView addCircleSwitchImageView;
    public final com.raltelio.ui.views.SegmentViewCustomKotlin mapSegmentView;
    public final android.widget.ProgressBar addCircleProgressBar;
    public final android.widget.TextView addCircleStatusTextView;
    public final android.view.View addCircleTouchView;

    /**
     * Each argument is stored in the field of the same name. _localFieldCount goes to the base
     * class as the number of observed fields; the subclass passes 1 for its single LiveData.
     */
    public AbstractAddCircleMapsBinding(Object _bindingComponent, View _root
        , int _localFieldCount
        , android.widget.TextView addCircleTitleTextView
        , androidx.constraintlayout.widget.ConstraintLayout addCircleContainerLayout
        , android.widget.ImageView addCircleIconImageView
        , android.widget.ImageView addCircleCloseImageView
        , android.widget.ImageView addCircleSwitchImageView
        , com.raltelio.ui.views.SegmentViewCustomKotlin mapSegmentView
        , android.widget.ProgressBar addCircleProgressBar
        , android.widget.TextView addCircleStatusTextView
        , android.view.View addCircleTouchView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.addCircleTitleTextView = addCircleTitleTextView;
        this.addCircleContainerLayout = addCircleContainerLayout;
        this.addCircleIconImageView = addCircleIconImageView;
        this.addCircleCloseImageView = addCircleCloseImageView;
        this.addCircleSwitchImageView = addCircleSwitchImageView;
        this.mapSegmentView = mapSegmentView;
        this.addCircleProgressBar = addCircleProgressBar;
        this.addCircleStatusTextView = addCircleStatusTextView;
        this.addCircleTouchView = addCircleTouchView;

    }
}
