// Stand-in for codbking DatePicker (com.codbking.widget; JitPack only, not served here).
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
