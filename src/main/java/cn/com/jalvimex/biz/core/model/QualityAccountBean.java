/*
 * Serializable holder for an account's quality type code and a valid_time value, with plain
 * getters and setters that do no checks.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class QualityAccountBean implements Serializable {
    private long valid_time;
    private int quality_type;

    public int getQuality_type() {
        return quality_type;
    }

    public long getValid_time() {
        return valid_time;
    }

    public void setQuality_type(int quality_type) {
        this.quality_type = quality_type;
    }

    public void setValid_time(long valid_time) {
        this.valid_time = valid_time;
    }
}
