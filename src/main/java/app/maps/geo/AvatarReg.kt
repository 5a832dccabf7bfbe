/*
 * Holds an avatar's name, photo string and integer style colour and icon ids.
 */
package app.maps.geo

data class AvatarReg(var name: String,
                     var photo: String,
                     var styleColorId:Int,
                     var styleIconId:Int
)
