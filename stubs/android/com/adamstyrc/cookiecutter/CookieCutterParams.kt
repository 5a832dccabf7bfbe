// Stand-in for cookie-cutter's CookieCutterParams (the cookie-cutter library is not served): the crop
// circle's radius (0: fit the view) and how far the picture may be zoomed in.
package com.adamstyrc.cookiecutter

class CookieCutterParams {
    internal var radius = 0
        private set
    internal var zoom = 4f
        private set

    fun setCircleRadius(circleRadius: Int) {
        radius = circleRadius
    }

    fun setMaxZoom(maxZoom: Float) {
        zoom = maxZoom
    }
}
