package com.raltelio;

/**
 * Variable ids of the app's binding classes (what the data binding compiler generates as BR).
 * The hand-written bindings take these values as literals in setVariable/notifyPropertyChanged:
 * every screen layout binds its view model as 9 and the shared view model as 8; row layouts
 * bind their item under the ids below (row_item_circle and row_places both call their item
 * circleItem, under 3 and 7).
 */
public class BR {
  /**
   * The bindings use these ids as fixed literals, so renumbering one here also means changing
   * those literals. _all (0) is the data binding id for "every property".
   */
  public static final int _all = 0;
  public static final int item = 1;
  public static final int placeItem = 2;
  public static final int circleItem = 3;
  public static final int distance = 4;
  public static final int solleTra = 5;
  public static final int markerModel = 6;
  public static final int placesCircleItem = 7;
  public static final int sharedViewModel = 8;
  public static final int viewModel = 9;
}
