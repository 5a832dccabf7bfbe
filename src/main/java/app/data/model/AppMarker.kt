/*
 * Map marker model whose bitmap is built once, when the object is constructed, from the name, the
 * avatar string and the style ids through prepareMarkerBitmap.
 */
package app.data.model

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng
import com.raltelio.utils.prepareMarkerBitmap

data class AppMarker(
    private val context: Context,
    private val name: String,
    private val avatarBitmap: String?,
    private val shareBattery: Int,
    private val styleColorId: Int,
    private val styleIconId: Int,
    private val idCroups: List<Long?>,
    val title: String,
    val snippet: String,
    val anchorX: Float,
    val anchorY: Float,
    val id: Long,
    val position: LatLng?,
    private val timePosition: Long,
    private val azimuth: Double,
    private val isOpen: Boolean,
){
    /**
     * As a body property, bitmap is ignored by equals and hashCode, which compare only the
     * constructor values, including context.
     */
    @SuppressLint("DefaultLocale")
    val bitmap: Bitmap = prepareMarkerBitmap(context, name, avatarBitmap, styleColorId, styleIconId)
}
