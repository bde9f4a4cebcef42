package cn.com.jalvimex.scanner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.jalvimex.scanner.databinding.ModuleScannerLayoutScanViewBinding;

/**
 * Scan frame over the camera preview: four corners and a moving line, styled from QrConfig.
 * Type 0 shows the frame; any other type hides the corners and lets the line sweep alone.
 */
public class ScanView extends FrameLayout {
    private final ModuleScannerLayoutScanViewBinding binding;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ModuleScannerLayoutScanViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setType(int type) {
        int v = type == 0 ? View.VISIBLE : View.GONE;
        binding.cnvLeftTop.setVisibility(v);
        binding.cnvLeftBottom.setVisibility(v);
        binding.cnvRightTop.setVisibility(v);
        binding.cnvRightBottom.setVisibility(v);
    }

    public void setCornerColor(int color) {
        binding.cnvLeftTop.setColor(color);
        binding.cnvLeftBottom.setColor(color);
        binding.cnvRightTop.setColor(color);
        binding.cnvRightBottom.setColor(color);
    }

    public void setScanLineStyle(int style) {
        binding.scanLineView.setStyle(style);
    }

    public void setLineSpeed(int speed) {
        binding.scanLineView.setSpeed(speed);
    }

    public void setLineColor(int color) {
        binding.scanLineView.setColor(color);
    }
}
