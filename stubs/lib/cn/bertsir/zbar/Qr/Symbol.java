// Stand-in for cn.bertsir.zbar (QrCodeScanner, JitPack only; not served here).
// The scan settings the scanning screen shares with the preview.
package cn.bertsir.zbar.Qr;

public final class Symbol {
    public static int scanType;
    public static int scanFormat;
    public static boolean is_only_scan_center;
    public static boolean is_auto_zoom;
    public static boolean doubleEngine;
    public static boolean looperScan;
    public static int looperWaitTime;
    public static int screenWidth;
    public static int screenHeight;

    private Symbol() {
    }
}
