/*
 * Holds the one image view of the notification board layout and two view-model variables. A
 * subclass passes the view in and writes the variables through its own setters; both start null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.raltelio.data.SharedViewModel;
import com.raltelio.start.onboard.notification.NotificationBoardViewModel;

/**
 * Abstract base binding for notification board.
 */
public abstract class NotificationBoardBaseBinding extends ViewDataBinding {
    // views
    public final ImageView imageView;
    // variables
    public SharedViewModel sharedViewModel;
    public NotificationBoardViewModel notificationBoardViewModel;

    public NotificationBoardBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

}
