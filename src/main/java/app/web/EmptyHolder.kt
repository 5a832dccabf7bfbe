package app.web

/** JavaScript interface object ("WebInjector") that exposes nothing to the page. */
class EmptyHolder
