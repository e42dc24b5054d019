// Stand-in for the bigkoo Android-PickerView library's IPickerViewData (not served): a type only, as this app only declares it.
package com.bigkoo.pickerview.model;

/**
 * No methods here, unlike the library's interface with getPickerViewText().
 */
public interface IPickerViewData {
}
