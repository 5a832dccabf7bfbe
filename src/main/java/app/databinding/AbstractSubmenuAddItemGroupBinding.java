package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Base type for the add-item-group submenu, whose subclass implements the model setters and click
 * routing.
 */
public abstract class AbstractSubmenuAddItemGroupBinding extends androidx.databinding.ViewDataBinding {
    public com.raltelio.ui.root.RootViewModel mRootViewModel;
    public com.raltelio.data.SharedViewModel mSharedViewModel;

    public final android.widget.LinearLayout submenuEnterLayout;
    public final android.widget.FrameLayout submenuEnterFrame;
    public final android.widget.ImageView submenuEnterImageView;
    public final android.widget.FrameLayout submenuCreateFrame;
    public final android.widget.ImageView submenuCreateImageView;
    public final android.widget.FrameLayout submenuCloseFrame;
    public final android.widget.ImageView submenuCloseImageView;

    /**
     * Views are assigned by position, so reordering these parameters without reordering the
     * subclass casts mixes views up.
     */
    public AbstractSubmenuAddItemGroupBinding(Object _bindingComponent, View _root
        , int _localFieldCount
        , android.widget.LinearLayout submenuEnterLayout
        , android.widget.FrameLayout submenuEnterFrame
        , android.widget.ImageView submenuEnterImageView
        , android.widget.FrameLayout submenuCreateFrame
        , android.widget.ImageView submenuCreateImageView
        , android.widget.FrameLayout submenuCloseFrame
        , android.widget.ImageView submenuCloseImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.submenuEnterLayout = submenuEnterLayout;
        this.submenuEnterFrame = submenuEnterFrame;
        this.submenuEnterImageView = submenuEnterImageView;
        this.submenuCreateFrame = submenuCreateFrame;
        this.submenuCreateImageView = submenuCreateImageView;
        this.submenuCloseFrame = submenuCloseFrame;
        this.submenuCloseImageView = submenuCloseImageView;

    }


        /**
         * The setters are abstract so setVariable in the subclass can dispatch to them.
         */
        public abstract void setRootViewModel(@Nullable com.raltelio.ui.root.RootViewModel RootViewModel);
        public abstract void setSharedViewModel(@Nullable com.raltelio.data.SharedViewModel SharedViewModel);
}
