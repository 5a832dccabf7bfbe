package app.circle.intent

/**
 * The tab titles of a SwitcherTwo, in tab order.
 */
class CirclesAdapter(val list: List<String>) {
    val tabs: List<String> get() = list
}
