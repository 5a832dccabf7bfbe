/*
 * Collects every style option a paywall widget may carry in one flat record, and most fields are
 * nullable, so one shape covers widgets that set different subsets. Colors reuse ColorObject, and
 * the other fields reuse Border, TextButton, BackgroundColor and WidgetStyleSettingsProduct.
 */
package app.paywall.model

/**
 * allCaps is the only non-nullable property, and no property has a default, so a direct
 * constructor call must pass all 26 values.
 */
data class WidgetStyleSettings(
    var width: Int?,
    var url: String?,
    var listItemMargin: Int?,
    var color: ColorObject?,
    var firstColor: ColorObject?,
    var secondColor: ColorObject?,
    var selectedItemBorderColor: ColorObject?,
    var itemBorderColor: ColorObject?,
    var align: String?,
    var border: Border?,
    var textButton: TextButton?,
    var textSize: Int?,
    var font: String?,
    var layoutHeight: Int?,
    var text: String?,
    var leftIcon: String?,
    var allCaps: Boolean,
    var backgroundColor: BackgroundColor?,
    var cornerRadius: Int?,
    var icon: String?,
    var items: List<String>?,
    var products: List<WidgetStyleSettingsProduct>?,
    var selectedItemBackgroundColor: ColorObject?,
    var selectedItemTextColor: ColorObject?,
    var labelText: String?,
    var labelBackgroundColor: ColorObject?
)
