// Stand-in for cn.bertsir.zbar (QrCodeScanner, JitPack only; not served here).
package cn.bertsir.zbar.Qr;

public interface ScanCallback {
    void onScanResult(ScanResult result);
}
