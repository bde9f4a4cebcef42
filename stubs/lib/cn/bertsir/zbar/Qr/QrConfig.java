// Stand-in for cn.bertsir.zbar (QrCodeScanner, JitPack only; not served here).
// The scan options handed to the scanning screen as an Intent extra.
package cn.bertsir.zbar.Qr;

import android.graphics.Color;

import java.io.Serializable;

public class QrConfig implements Serializable {
    /**
     * No method in this stub sets these fields, so they keep the defaults declared here; in the
     * library, QrConfig.Builder sets them.
     */
    private int scan_type;
    private int custom_bar_code_format;
    private boolean only_center;
    private boolean auto_zoom;
    private boolean double_engine;
    private boolean loop_scan;
    private int loop_wait_time;
    private int scan_view_type;
    private int line_style;
    private int CORNER_COLOR = Color.WHITE;
    private int line_speed = 3000;
    private int LINE_COLOR = Color.WHITE;
    private boolean finger_zoom;

    public int getScan_type() {
        return scan_type;
    }

    public int getCustom_bar_code_format() {
        return custom_bar_code_format;
    }

    public boolean isOnly_center() {
        return only_center;
    }

    public boolean isAuto_zoom() {
        return auto_zoom;
    }

    public boolean isDouble_engine() {
        return double_engine;
    }

    public boolean isLoop_scan() {
        return loop_scan;
    }

    public int getLoop_wait_time() {
        return loop_wait_time;
    }

    public int getScan_view_type() {
        return scan_view_type;
    }

    public int getLine_style() {
        return line_style;
    }

    public int getCORNER_COLOR() {
        return CORNER_COLOR;
    }

    public int getLine_speed() {
        return line_speed;
    }

    public int getLINE_COLOR() {
        return LINE_COLOR;
    }

    public boolean isFinger_zoom() {
        return finger_zoom;
    }
}
