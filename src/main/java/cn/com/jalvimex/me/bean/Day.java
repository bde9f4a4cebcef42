/*
 * Holds one calendar cell: its date, a display name, and flags for selection, current month,
 * future, today and history.
 */
package cn.com.jalvimex.me.bean;

import java.io.Serializable;
import java.util.Date;

public class Day implements Serializable {
    public Date date;
    public String name;
    public boolean isSelected;
    public boolean isCurMoth;
    public boolean isFuture;
    public boolean isToday;
    public boolean isHasHistory;
}
