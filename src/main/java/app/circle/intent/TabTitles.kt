package app.circle.intent

/**
 * The tab titles of a SwitcherTwo, in tab order.
 */
class TabTitles(val list: List<String>) {
    /**
     * Another name for list; both return the same List instance, so the tab order is the same.
     */
    val tabs: List<String> get() = list
}
