/*
 * Scans QR codes and barcodes with the camera, and can also decode an image picked from the
 * gallery. onCreate copies an optional QrConfig into the static Symbol settings and styles the
 * scan view. It then asks for camera permission and starts the preview only once that is granted.
 * Results from both the camera and a picture go through onScanResult. In return-result mode the
 * text is put into the result intent. Otherwise, text with a URI authority is opened by Nav and
 * any other text goes to the scanner result page. Zoom comes from a seek bar or from a two-finger
 * pinch.
 */
package cn.com.jalvimex.scanner.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import cn.bertsir.zbar.Qr.QRUtils
import cn.bertsir.zbar.Qr.QrConfig
import cn.bertsir.zbar.Qr.Symbol
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.scanner.R
import cn.com.jalvimex.scanner.databinding.ModuleScannerActivityScanBinding
import com.hjq.permissions.OnPermissionInterceptorCallback
import com.hjq.permissions.PermissionDescription
import com.hjq.permissions.PermissionInterceptor
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.selrovel.core.glide.PictureGlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.entity.LocalMedia
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.VibratorUtil
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanActivity : DailyActivity(), View.OnClickListener {

    //是否返回结果模式
    private var returnResultMode = false
    /**
     * Set only after permission is granted and the preview has started; onResume checks it so the
     * camera never starts before permission.
     */
    private var scanStarted = false
    private var qrConfig: QrConfig? = null

    private val binding by lazy { ModuleScannerActivityScanBinding.inflate(layoutInflater) }

    /**
     * Pointer spacing at the previous pinch event; only whether it grew or shrank is used.
     */
    private var lastFingerSpacing = 1.0f;

    /**
     * In return-result mode the caller still gets RESULT_OK, with "cancel" as the data; otherwise
     * no result is set.
     */
    private fun cancelAndFinish(){
        if (returnResultMode) {
            val intent = Intent()
            intent.putExtra("data", "cancel")
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    private fun checkPermission() {
        XXPermissions.with(this@ScanActivity).permission(PermissionLists.getCameraPermission())
            .interceptor(PermissionInterceptor(1, object : OnPermissionInterceptorCallback {
                override fun onCancel() {
                    finish()
                }

                override fun onReRequest() {
                    checkPermission()
                }
            })).description(PermissionDescription())
            .request { _, deniedList ->
                if (deniedList.isEmpty()) {
                    startScanning()
                }
            }
    }

    private fun onScanResult(data: String?) {
        // A null or empty result shows a toast and closes the screen the same way a cancel does.
        if (data.isNullOrEmpty()) {
            ZBToast.showShortText(this@ScanActivity, "暂时无法识别")
            cancelAndFinish()
        } else {
            if (returnResultMode) {
                val intent = Intent()
                intent.putExtra("data", data)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                var isUrl = try {
                    val uri = Uri.parse(data)
                    uri.authority?.isNotEmpty() ?: false
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (isUrl) {
                    Nav.with(this).to(data)
                } else {
                    val bundle = bundleOf("data" to data)
                    Nav.with(this).setExtras(bundle).to(getString(R.string.router_path_ui_scanner_result_activity))
                }
                finish()
            }
        }
    }

    /**
     * Files over 1024*1024*20 = 20,971,520 bytes are filtered out of the picker.
     */
    private fun selectImage() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(PictureGlideEngine.get())
            .setMaxSelectNum(1)
            .isDirectReturnSingle(true)
            .setFilterMaxFileSize(1024 * 1024 * 20)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) return
                    val item = result.firstOrNull() ?: return
                    // Decoding runs on the IO dispatcher inside lifecycleScope, so it stops if the
                    // activity is destroyed; the result is handled back on the main thread.
                    lifecycleScope.launch {
                        val data = withContext(Dispatchers.IO) {
                            QRUtils.getInstance().decodeQRcode(this@ScanActivity, Uri.parse(item.availablePath))
                        }
                        // Unlike the camera path, a failed decode only shows a toast, and the
                        // screen stays open for another try.
                        if (data.isNullOrEmpty()) {
                            ZBToast.showShortText(this@ScanActivity, "暂时无法识别")
                        } else {
                            onScanResult(data)
                        }
                    }
                }

                override fun onCancel() {
                }
            })

    }

    private fun startScanning() {
        scanStarted = true
        binding.cameraPreview.run {
            setScanCallback {
                VibratorUtil.vibrateShort()
                // The flash is turned off before the result is handled, because onScanResult may
                // finish the activity.
                binding.cameraPreview.setFlash(false)
                onScanResult(it?.content)
            }
            start()
        }

        // The manual zoom bar appears only when auto zoom is off, and only once scanning has
        // started.
        if (!Symbol.is_auto_zoom) {
            binding.seekBar.visibility = View.VISIBLE
        }
    }

    private fun initArgs() {
        // Symbol is static state, so these values reach every reader of it. Without a config, only
        // auto zoom is reset and the other fields keep their earlier values.
        qrConfig = intent?.getSerializableExtra("EXTRA_CONFIG") as QrConfig?
        qrConfig?.run {
            Symbol.scanType = getScan_type()
            Symbol.scanFormat = getCustom_bar_code_format()
            //只识别中间码
            Symbol.is_only_scan_center = isOnly_center()
            //自动变焦
            Symbol.is_auto_zoom = isAuto_zoom()
            //双引擎
            Symbol.doubleEngine = isDouble_engine()
            //循环扫码
            Symbol.looperScan = isLoop_scan()
            //循环扫码间隔
            Symbol.looperWaitTime = getLoop_wait_time()
        } ?: run {
            Symbol.is_auto_zoom = false
        }

        Symbol.screenWidth = QRUtils.getInstance().getScreenWidth(this@ScanActivity)
        Symbol.screenHeight = QRUtils.getInstance().getScreenHeight(this@ScanActivity)

        returnResultMode = intent?.getBooleanExtra("is_need_return", false) ?: false
    }

    private fun initView() {
        DarkStatusBar.getInstance().setLightStatusBar(this)
        window.decorView.setOnApplyWindowInsetsListener { view, insets ->
            val statusBarHeight = insets.stableInsetTop
            // Header height is the stable top inset plus 44 adapted units, recomputed on every
            // insets dispatch; a 24 px inset with 44 adapting to 132 px gives 156 px.
            binding.viewHeader.layoutParams.height= statusBarHeight + 44f.toAdaptedPx().toInt()
            view.onApplyWindowInsets(insets)
        }
        binding.ivBack.setOnClickListener(this)
        binding.ivFlashLight.setOnClickListener(this)
        binding.ivSelectImage.setOnClickListener(this)
        qrConfig?.let {
            binding.scanView.run {
                setType(it.getScan_view_type())
                setScanLineStyle(it.getLine_style())
                setCornerColor(it.getCORNER_COLOR())
                setLineSpeed(it.getLine_speed())
                setLineColor(it.getLINE_COLOR())
                setScanLineStyle(it.getLine_style())
            }
        }

        //设置滑动变焦监听
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Progress is divided by the bar's max to get a 0..1 zoom; progress 30 of max 100
                // gives 0.3.
                binding.cameraPreview.setZoom(progress.toFloat() / binding.seekBar.max)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }
    override fun onBackPressed() {
        cancelAndFinish()
    }

    override fun onClick(v: View) {
        if (ClickTracker.isFastClick()) {
            return
        }
        when (v) {
            binding.ivFlashLight -> {
                binding.cameraPreview.setFlash()
            }
            binding.ivBack -> {
                cancelAndFinish()
            }
            binding.ivSelectImage -> {
                selectImage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initArgs()
        initView()
        checkPermission()
    }

    override fun onDestroy() {
        // The flash is switched off before stopping, so it is not left on when the screen closes.
        binding.cameraPreview.setFlash(false)
        binding.cameraPreview.stop()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraPreview.stop()
    }

    override fun onResume() {
        super.onResume()
        // onPause always stops the preview, but it is restarted here only once scanning has begun.
        if (scanStarted) {
            binding.cameraPreview.start()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Pinch zoom works only when a config exists and enables finger zoom.
        if (qrConfig?.isFinger_zoom() == true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_POINTER_DOWN -> {
                    // A second finger touching down sets the baseline spacing for the pinch.
                    lastFingerSpacing = QRUtils.getInstance().getFingerSpacing(event)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (event.pointerCount == 2) {
                        val fingerSpacing = QRUtils.getInstance().getFingerSpacing(event)
                        // Each move event zooms one step in when the fingers spread and one step
                        // out when they close; equal spacing changes nothing.
                        if (fingerSpacing > lastFingerSpacing) {
                            binding.cameraPreview.handleZoom(true)
                        } else if (fingerSpacing < lastFingerSpacing) {
                            binding.cameraPreview.handleZoom(false)
                        }
                        lastFingerSpacing = fingerSpacing
                    }
                }
            }
        // The event is always passed on to the superclass, whether or not it was used for zoom.
        return super.onTouchEvent(event)
    }
}
