/*
 * Avatar fields where name, letter and photo may be null; only name and letter can be reassigned.
 */
package app.maps.geo

data class AvatarRes(var name:String?,
                     var letter:String?,
                     val photo:String?,
                     val selectedPositionDialog:Int,
                     val styleColorId:Int,
                     val styleIconId:Int)
