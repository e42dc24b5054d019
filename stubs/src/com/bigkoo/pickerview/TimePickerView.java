// Stand-in for the bigkoo Android-PickerView library's TimePickerView (not served): a type only, as this app only declares it.
package com.bigkoo.pickerview;

/**
 * An empty class here, unlike the library's working picker view.
 */
public class TimePickerView {
}
