/*
 * Holds seven fixed view references for the submenu layout, a linear container plus three frames
 * and three image views, and two replaceable model slots. Subclasses fill the model slots through
 * the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class AbstractSubmenuAddItemGroupBinding extends androidx.databinding.ViewDataBinding {
    public com.raltelio.ui.root.RootViewModel mRootViewModel;
    public com.raltelio.data.SharedViewModel mSharedViewModel;

    public final android.widget.LinearLayout submenuLayout;
    public final android.widget.FrameLayout submenuCloseFrame;
    public final android.widget.ImageView submenuCloseImageView;
    public final android.widget.FrameLayout submenuEditFrame;
    public final android.widget.ImageView submenuEditImageView;
    public final android.widget.FrameLayout submenuDeleteFrame;
    public final android.widget.ImageView submenuDeleteImageView;

    /**
     * Arguments go one-to-one into the same-named final fields, so a subclass must pass them in
     * exactly this order. Swapping neighbours of the same type would not cause a compile error.
     */
    public AbstractSubmenuAddItemGroupBinding(Object _bindingComponent, View _root
        , int _localFieldCount
        , android.widget.LinearLayout submenuLayout
        , android.widget.FrameLayout submenuCloseFrame
        , android.widget.ImageView submenuCloseImageView
        , android.widget.FrameLayout submenuEditFrame
        , android.widget.ImageView submenuEditImageView
        , android.widget.FrameLayout submenuDeleteFrame
        , android.widget.ImageView submenuDeleteImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.submenuLayout = submenuLayout;
        this.submenuCloseFrame = submenuCloseFrame;
        this.submenuCloseImageView = submenuCloseImageView;
        this.submenuEditFrame = submenuEditFrame;
        this.submenuEditImageView = submenuEditImageView;
        this.submenuDeleteFrame = submenuDeleteFrame;
        this.submenuDeleteImageView = submenuDeleteImageView;

    }


        /**
         * Implementations store the model, which may be null. In SubmenuAddItemGroupBinding only
         * the shared-model setter also schedules a rebind.
         */
        public abstract void setRootViewModel(@Nullable com.raltelio.ui.root.RootViewModel RootViewModel);
        public abstract void setSharedViewModel(@Nullable com.raltelio.data.SharedViewModel SharedViewModel);
}
