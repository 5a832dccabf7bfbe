package app.refactor.generated.callback;

/**
 * The data binding click callback under the name that this package's binding classes import;
 * app.generated.callback.ClickListener does the work (ClickHandler is inherited from it).
 */
public final class ClickListener extends app.generated.callback.ClickListener {
    /**
     * Adds nothing to the base class; handler and source id go straight through.
     */
    public ClickListener(ClickHandler listener, int sourceId) {
        super(listener, sourceId);
    }
}
