/*
 * Fixed set of circle styles, each pairing a numeric id with a hex color string and a drawable
 * resource. fromId turns a stored id back into a style by scanning values() in declaration order.
 */
package app.customer

import com.raltelio.R

enum class CircleStyle(val id: Int, val hexColor: String, val iconRes: Int) {

    /**
     * Ids equal the ordinal and run from 0 to 20 without gaps. fromId matches on id, not ordinal,
     * so entries can be reordered as long as the ids stay unique. STYLE12 through STYLE20 share
     * one color and differ only in icon.
     */
    STYLE0(0, "#FA5FAE", R.drawable.ic_style_no_icon),
    STYLE1(1, "#3EDED4", R.drawable.ic_style_icon1),
    STYLE2(2, "#3EAEDE", R.drawable.ic_style_icon2),
    STYLE3(3, "#B18CFE", R.drawable.ic_style_icon3),
    STYLE4(4, "#4D22B2", R.drawable.ic_style_icon4),
    STYLE5(5, "#D8C9FE", R.drawable.ic_style_icon5),
    STYLE6(6, "#FEC9C9", R.drawable.ic_style_icon6),
    STYLE7(7, "#01FFF0", R.drawable.ic_style_icon7),
    STYLE8(8, "#FFAB01", R.drawable.ic_style_icon8),
    STYLE9(9, "#FF8C82", R.drawable.ic_style_icon9),
    STYLE10(10, "#FF4015", R.drawable.ic_style_icon10),
    STYLE11(11, "#FE6250", R.drawable.ic_style_icon11),
    STYLE12(12, "#50AAFE", R.drawable.ic_style_icon12),
    STYLE13(13, "#50AAFE", R.drawable.ic_style_icon13),
    STYLE14(14, "#50AAFE", R.drawable.ic_style_icon14),
    STYLE15(15, "#50AAFE", R.drawable.ic_style_icon15),
    STYLE16(16, "#50AAFE", R.drawable.ic_style_icon16),
    STYLE17(17, "#50AAFE", R.drawable.ic_style_icon17),
    STYLE18(18, "#50AAFE", R.drawable.ic_style_icon18),
    STYLE19(19, "#50AAFE", R.drawable.ic_style_icon19),
    STYLE20(20, "#50AAFE", R.drawable.ic_style_icon20);

    companion object {
        // Unknown ids fall back to the default style
        fun fromId(id: Int): CircleStyle {
            // The first entry whose id matches is returned: fromId(7) gives STYLE7, while
            // fromId(21) or fromId(-1) finds no match and falls through.
            values().forEach { style ->
                if(style.id == id) return style
            }
            return STYLE0
        }
    }
}
