// Stand-in for the jzxiang TimePickerDialog library's Type (not served): the one value this app uses.
package com.jzxiang.pickerview.data;

/**
 * Only one value here; the library's enum has more, such as HOURS_MINS.
 */
public enum Type {
    YEAR_MONTH_DAY
}
