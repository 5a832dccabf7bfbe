/*
 * Turns an inflated Android layout into the data-binding object generated for it, and answers
 * related lookups by tag and by variable id. The static table `layoutIds` maps each `R.layout` id
 * to a dense local index from 1 to 35. `getDataBinder` uses that index to pick a `switch` case,
 * and the case checks the root view's tag before constructing the binding class. `getLayoutId`
 * works the other way, from a tag string back to a layout id, and reads the same table to decide
 * what counts as mapped here. `collectDependencies` returns mappers from other packages, and
 * `convertBrIdToString` resolves binding variable ids to names.
 */
package com.raltelio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.AddCircleMapsBinding;
import app.databinding.AddCustomerToCircleBodyBindingImpl;
import app.databinding.AddCustomerToCircleFragmentBindingImpl;
import app.databinding.AddGroupCircleBinding;
import app.databinding.AddPlacesFragmentBindingImpl;
import app.databinding.AddCustomerToCirclePasswordBinding;
import app.databinding.BottomMenuBinding;
import app.databinding.CustomerItemBindingImpl;
import app.databinding.FacebookRegBinding;
import app.databinding.GoogleRegBinding;
import app.databinding.GroupCircleBinding;
import app.databinding.GroupCircleItemBindingImpl;
import app.databinding.CreateInviteBindingImpl;
import app.databinding.ItemIconBinding;
import app.databinding.ItemMarkerBinding;
import app.databinding.ItemPlaceBinding;
import app.databinding.UserItemPlaceBindingImpl;
import app.databinding.ItemsCirclesBinding;
import app.databinding.LocationBoardBindingImpl;
import app.databinding.NearbyBinding;
import app.databinding.NearbySettingsBinding;
import app.databinding.MailRegBinding;
import app.databinding.NotificationBoardBinding;
import app.databinding.OnboardPageBinding;
import app.databinding.PlaceItemBinding;
import app.databinding.PlacesBindingImpl;
import app.databinding.PlacesItemBinding;
import app.databinding.ProfileFragmentBindingImpl;
import app.databinding.RootBindingImpl;
import app.databinding.DrawerMenuBinding;
import app.databinding.SubmenuDetailCustomerBinding;
import app.databinding.StartBindingImpl;
import app.databinding.SubmenuAddGroupBinding;
import app.databinding.SubmenuAddItemGroupBinding;
import app.databinding.SubmenuDetailCircleBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by `R.layout` id, valued by local index. `SparseIntArray.get` returns 0 for a missing
   * key, so the indices start at 1 and 0 can mean "not mapped here". The capacity of 35 matches
   * the 35 entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(35);

  static {
    // Each index given here must equal the `case` label in `getDataBinder` that builds that
    // layout's binding. Renumbering an entry without its case would construct the wrong binding
    // class or reach no case at all.
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.activity_start, 2);
    layoutIds.put(R.layout.add_customer_to_circle_password, 3);
    layoutIds.put(R.layout.add_customer_to_circle_password_body, 4);
    layoutIds.put(R.layout.bottom_sheed_menu, 5);
    layoutIds.put(R.layout.drawer_menu, 6);
    layoutIds.put(R.layout.fragment_add_customer_to_circle, 7);
    layoutIds.put(R.layout.fragment_add_group_circle, 8);
    layoutIds.put(R.layout.fragment_add_places, 9);
    layoutIds.put(R.layout.fragment_customer_item, 10);
    layoutIds.put(R.layout.fragment_facebook_reg, 11);
    layoutIds.put(R.layout.fragment_google_reg, 12);
    layoutIds.put(R.layout.fragment_group_circle, 13);
    layoutIds.put(R.layout.fragment_invite_circle, 14);
    layoutIds.put(R.layout.fragment_item_place, 15);
    layoutIds.put(R.layout.fragment_items_circles, 16);
    layoutIds.put(R.layout.fragment_location_board, 17);
    layoutIds.put(R.layout.fragment_mail_reg, 18);
    layoutIds.put(R.layout.fragment_maps_circle, 19);
    layoutIds.put(R.layout.fragment_notification_board, 20);
    layoutIds.put(R.layout.fragment_places, 21);
    layoutIds.put(R.layout.fragment_profile, 22);
    layoutIds.put(R.layout.fragment_start_board, 23);
    layoutIds.put(R.layout.location_user_places, 24);
    layoutIds.put(R.layout.location_user_places_settings, 25);
    layoutIds.put(R.layout.row_action_places, 26);
    layoutIds.put(R.layout.row_group_circle, 27);
    layoutIds.put(R.layout.row_item_circle, 28);
    layoutIds.put(R.layout.row_items_icon, 29);
    layoutIds.put(R.layout.row_places, 30);
    layoutIds.put(R.layout.submenu_add_group_circle, 31);
    layoutIds.put(R.layout.submenu_add_item_group_circle, 32);
    layoutIds.put(R.layout.submenu_detail_circle, 33);
    layoutIds.put(R.layout.submenu_detail_customer, 34);
    layoutIds.put(R.layout.user_item_place, 35);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. One comes from the data-binding
    // library's base adapters and one from another package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new client.boonbon.boonbonsdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that is not in the table, this yields 0. The branch below is then skipped
    // and the method returns null instead of throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read and checked only after the layout is known to be mapped here. An untagged
      // view of an unmapped layout therefore still returns null rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. Construct the binding when the tag is exactly
      // "layout/<name>_0"; otherwise throw, with the received tag in the message.
      switch(localizedLayoutId) {
        case  1: {
          // `equals` is called on the literal, so a tag that is a non-String object simply fails
          // the comparison. For example, layout `activity_main` gives index 1, and the tag
          // "layout/activity_main_0" yields a `RootBindingImpl`. Any other tag on that view throws
          // `IllegalArgumentException`.
          if ("layout/activity_main_0".equals(tag)) {
            return new RootBindingImpl(component, view);
          }
          // A mismatched tag is reported rather than answered with null, because the layout id
          // already said this mapper owns the layout.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_start_0".equals(tag)) {
            return new StartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/add_customer_to_circle_password_0".equals(tag)) {
            return new AddCustomerToCirclePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_customer_to_circle_password is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/add_customer_to_circle_password_body_0".equals(tag)) {
            return new AddCustomerToCircleBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_customer_to_circle_password_body is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/bottom_sheed_menu_0".equals(tag)) {
            return new BottomMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheed_menu is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/drawer_menu_0".equals(tag)) {
            return new DrawerMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_menu is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_add_customer_to_circle_0".equals(tag)) {
            return new AddCustomerToCircleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_customer_to_circle is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_add_group_circle_0".equals(tag)) {
            return new AddGroupCircleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_group_circle is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_add_places_0".equals(tag)) {
            return new AddPlacesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_places is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_customer_item_0".equals(tag)) {
            return new CustomerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_item is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_facebook_reg_0".equals(tag)) {
            return new FacebookRegBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_facebook_reg is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_google_reg_0".equals(tag)) {
            return new GoogleRegBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_google_reg is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_group_circle_0".equals(tag)) {
            return new GroupCircleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_circle is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_invite_circle_0".equals(tag)) {
            return new CreateInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_circle is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_item_place_0".equals(tag)) {
            return new ItemPlaceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_place is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_items_circles_0".equals(tag)) {
            return new ItemsCirclesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_items_circles is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_location_board_0".equals(tag)) {
            return new LocationBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_board is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_mail_reg_0".equals(tag)) {
            return new MailRegBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mail_reg is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_maps_circle_0".equals(tag)) {
            return new AddCircleMapsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maps_circle is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_notification_board_0".equals(tag)) {
            return new NotificationBoardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_board is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_places_0".equals(tag)) {
            return new PlacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_places is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_start_board_0".equals(tag)) {
            return new OnboardPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_board is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/location_user_places_0".equals(tag)) {
            return new NearbyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for location_user_places is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/location_user_places_settings_0".equals(tag)) {
            return new NearbySettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for location_user_places_settings is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/row_action_places_0".equals(tag)) {
            return new PlaceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_action_places is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/row_group_circle_0".equals(tag)) {
            return new GroupCircleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_group_circle is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/row_item_circle_0".equals(tag)) {
            return new ItemMarkerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_circle is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/row_items_icon_0".equals(tag)) {
            return new ItemIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_items_icon is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/row_places_0".equals(tag)) {
            return new PlacesItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_places is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/submenu_add_group_circle_0".equals(tag)) {
            return new SubmenuAddGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for submenu_add_group_circle is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/submenu_add_item_group_circle_0".equals(tag)) {
            return new SubmenuAddItemGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for submenu_add_item_group_circle is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/submenu_detail_circle_0".equals(tag)) {
            return new SubmenuDetailCircleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for submenu_detail_circle is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/submenu_detail_customer_0".equals(tag)) {
            return new SubmenuDetailCustomerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for submenu_detail_customer is invalid. Received: " + tag);
        }
        // The last index in the table. Adding a layout means a new `put` in the static block with
        // index 36, plus a matching `case` here.
        case  35: {
          if ("layout/user_item_place_0".equals(tag)) {
            return new UserItemPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_place is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in `layoutIds`, since every case that is entered
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup, which keeps the `views[0]`
    // access below within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table lookup as the single-view overload. Only the first view's tag is checked.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws, as in the single-view overload. When the tag is present, no case here
      // builds a binding from several root views, so the method falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** "layout/<name>_0" -> R.layout.<name>, for the layouts mapped here; 0 for any other tag. */
  @Override
  public int getLayoutId(String tag) {
    // The two affix checks together guarantee a length of at least 9. "layout/" ends in '/' and
    // "_0" begins with '_', so the two cannot overlap, and the `substring` below cannot go out of
    // range.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) return 0;
    try {
      // Strips the 7-character prefix "layout/" and the 2-character suffix "_0". For example,
      // "layout/row_places_0" becomes "row_places", whose public static field on `R.layout` is
      // read by reflection. `getInt(null)` works because the field is static. The tag "layout/_0"
      // leaves an empty name, and `getField` fails on it.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // An id that exists in `R.layout` but has no entry in `layoutIds` reads back as 0 from the
      // table, so the method reports 0 rather than a layout it cannot bind.
      return layoutIds.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      // Covers a name with no matching field (`NoSuchFieldException`) and a field that cannot be
      // read (`IllegalAccessException`). Either way the tag is treated as unknown.
      return 0;
    }
  }

  /** The variable ids of com.raltelio.BR by name (8 and 9 stand for every screen's two models). */
  @Override
  public String convertBrIdToString(int localId) {
    // The array index is the variable id, so position 0 is "_all". For example, `localId` 4
    // returns "distance" and 9 returns "viewModel".
    String[] names = {"_all", "item", "placeItem", "circleItem", "distance", "solleTra", "markerModel", "placesCircleItem", "sharedViewModel", "viewModel"};
    // Any negative id, or any id of 10 or more, returns null instead of throwing
    // `ArrayIndexOutOfBoundsException`.
    return localId >= 0 && localId < names.length ? names[localId] : null;
  }
}
