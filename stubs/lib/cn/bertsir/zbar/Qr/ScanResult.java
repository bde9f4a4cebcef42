// Stand-in for cn.bertsir.zbar (QrCodeScanner, JitPack only; not served here).
package cn.bertsir.zbar.Qr;

public class ScanResult {
    private final String content;

    public ScanResult(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
