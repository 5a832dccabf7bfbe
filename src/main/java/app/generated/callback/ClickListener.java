package app.generated.callback;

/**
 * Click callback of the data binding classes (what the data binding compiler generates as
 * generated.callback.OnClickListener): passes a click to the binding with the source id the
 * binding gave this listener, so one handler method serves all clickable views of a layout.
 */
public class ClickListener implements android.view.View.OnClickListener {
    final ClickHandler mListener;
    /**
     * Fixed at construction; the handler uses it to tell which view was clicked.
     */
    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The clicked view is passed on unchanged, together with the stored id.
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }
}
