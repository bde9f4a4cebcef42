// Stand-in for codbking DatePicker (com.codbking.widget; JitPack only, not served here).
package com.codbking.widget.bean;

public enum DateType {
    /** Year, month, day, hour and minute. */
    TYPE_YMDHM
}
