/*
 * Runs a voice reporting screen that records up to five minutes of speech, turns it into text
 * through the iFlytek recognizer and hands the text on for submission. The start button asks for
 * microphone permission, hides the start group and begins listening. The first speech callback
 * after each start or resume launches a one-second countdown that writes back into remainingTime.
 * Recognized text is appended to the content view, which unlocks the clear and next controls.
 * Pausing, errors, leaving the screen and the countdown reaching zero all go through
 * stopListening, which keeps the remaining time so that a later resume continues from it.
 */
package zjol.com.cn.news.reporterhelp.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ScrollView

import androidx.core.content.ContextCompat

import cn.com.torvavel.tts.TTSManager
import cn.com.jalvimex.biz.core.nav.MakeLogin
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.utils.FormatUtils
import cn.torvavel.news.analytics.Analytics

import com.hjq.permissions.PermissionDescription
import com.hjq.permissions.PermissionInterceptor
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsActivityAiReportBinding
import zjol.com.cn.news.reporterhelp.dialog.ReportLoadingDialog

class AIReportActivity : DailyActivity(), View.OnClickListener, RecognizerListener, MakeLogin {
    private val binding:ModuleNewsActivityAiReportBinding by lazy { ModuleNewsActivityAiReportBinding.inflate(layoutInflater) }
    companion object {
        /**
         * Recording budget in seconds: 5 * 60 = 300, shown as "05:00".
         */
        private const val MAX_RECORD_TIME = 5*60L
    }
    private var remainingTime = MAX_RECORD_TIME //剩余时长（秒）
    private var timerDisposable:Disposable?=null
    /**
     * Set just before startListening on a start or resume; onBeginOfSpeech clears it, so only the
     * first speech callback of that start creates a timer.
     */
    private var startCountdown =false
    private var recording = false
    private var queryType:String?=null
    private var reporterId:String?=null
    private var reporterName:String?=null
    private var reporterType:String?=null
    /**
     * Time in milliseconds of the latest onBeginOfSpeech, which onEndOfSpeech uses to measure how
     * long a single recognition session ran.
     */
    private var speechStartTime = 0L
    private fun disposeTimer(){
        timerDisposable?.apply { if(!isDisposed) dispose() }
    }
    private fun showClearDialog(){
        ZBDialog(this).applyBuilder(
            ZBDialog.Builder()
                .setTitle("确定要清除已录制的语音吗？")
                .setMessage("（下一步可修改文字内容）")
                .setRightListener {
                    // The right-button handler undoes everything recording produced: it disables
                    // clearing, unselects next, empties the text and restores the full 300 s
                    // budget.
                    binding.clearContentIcon.isEnabled = false
                    binding.recordNextIcon.isSelected = false
                    binding.contentText.text = null
                    remainingTime = MAX_RECORD_TIME
                    binding.durationText.text = "05:00"
                }
        ).show()
    }
    private fun initArgs(){
        // Each parameter is read from the launching URI's query string; any that is missing stays
        // null and is still passed to ReportLoadingDialog.
        intent?.data?.apply {
            queryType = getQueryParameter("type")
            reporterId = getQueryParameter("reporterID")
            reporterName = getQueryParameter("reporterName")
            reporterType = getQueryParameter("reporterType")
        }
    }
    private fun initView(){
        (binding.backIcon.layoutParams as ViewGroup.MarginLayoutParams).topMargin = UIUtils.getStatusBarHeight()
        // The shadow colour setter is called only from Android P on.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P) {
            binding.contentCard.outlineSpotShadowColor = ContextCompat.getColor(this,R.color.color_bef0ff)
        }
        GlideApp.with(this)
            .load(R.mipmap.module_news_ic_record_amin)
            .into(binding.recordAnim)
        GlideApp.with(this).load(R.mipmap.module_biz_ic_gpt_reporter_help_logo).into(binding.largeLogo)
        GlideApp.with(this).load(R.mipmap.module_biz_ic_gpt_reporter_help_logo).into(binding.smallLogo)
        // Clear stays disabled and next stays unselected until onResult has appended text.
        binding.clearContentIcon.isEnabled = false
        binding.recordNextIcon.isSelected = false
        binding.backIcon.setOnClickListener(this)
        binding.startRecordIcon.setOnClickListener(this)
        binding.recordStatusIcon.setOnClickListener(this)
        binding.clearContentIcon.setOnClickListener(this)
        binding.recordNextIcon.setOnClickListener(this)
    }
    /**
     * Called only from the creation callback in startListening, so these settings are applied
     * once, when the recognizer is first created.
     */
    private fun configureRecognizer(){
        val recognizer = SpeechRecognizer.getRecognizer()
        recognizer.setParameter("params", null)
        recognizer.setParameter("subject", null)
        recognizer.setParameter("engine_type", "cloud")
        recognizer.setParameter("result_type", "plain")
        recognizer.setParameter("language", "zh_cn")
        recognizer.setParameter("accent", "mandarin")
        recognizer.setParameter("vad_bos", "10000")
        recognizer.setParameter("vad_eos", "10000")
        recognizer.setParameter("asr_ptt", "1")
        recognizer.setParameter("nunum", "1")
        recognizer.setParameter("audio_format", "wav")
        val externalFilesDir = getExternalFilesDir("tts")
        // Each session's audio is written to iat.wav under the app's external "tts" directory.
        recognizer.setParameter("asr_audio_path", "${externalFilesDir?.absolutePath}/iat.wav")
    }
    private fun submitReport(){
        val content = binding.contentText.text.toString().trim()
        // Same 10-character threshold that onResult uses to select the next icon.
        if(content.length < 10){
            ZBToast.showShortText(this,"请详细说明您要报料的信息")
            return
        }
        ReportLoadingDialog.newInstance(content,queryType,reporterId,reporterName,reporterType).showDialog(supportFragmentManager)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(binding.root)
        TTSManager.init(this)
        initArgs()
        initView()
    }
    override fun onVolumeChanged(volume: Int, data: ByteArray?) {}
    override fun onBeginOfSpeech() {
        speechStartTime = System.currentTimeMillis()
        if(startCountdown) {
            startCountdown = false
            disposeTimer()
            // Counts down from the current budget. With total = 300, intervalRange emits 0..300
            // one second apart, starting at once, so the display goes from 300 down to 0. If the
            // user paused at 120 s, a resume emits 0..120 and ends at 0 in the same way.
            val total = remainingTime
            timerDisposable = Flowable.intervalRange(
                0,
                total + 1,
                0,
                1,
                TimeUnit.SECONDS
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    remainingTime = total - it
                    binding.durationText.text =FormatUtils.formatDuration(remainingTime*1000)
                    // At zero the recognizer is cancelled and the timer disposed, which ends
                    // recording without user action.
                    if(remainingTime==0L){
                        stopListening()
                    }
                }, {
                    it.printStackTrace()
                })
        }
    }
    override fun onEndOfSpeech() {
        // 单次识别超过55秒结束时，若仍有剩余时长则继续录音
        if(remainingTime > 0 && System.currentTimeMillis() - speechStartTime>55000){
            startListening()
        }
    }
    override fun onResult(results: RecognizerResult?, isLast: Boolean) {
        val text = results?.resultString
        if(text.isNullOrEmpty()){
            return
        }
        results?.resultString?.apply {
            // Text is appended, not replaced, so results from every session and every resume
            // collect in one view.
            binding.contentText.append(this)
            binding.contentScroll.post {
                binding.contentScroll.fullScroll(ScrollView.FOCUS_DOWN)
            }
            if(!binding.clearContentIcon.isEnabled){
                binding.clearContentIcon.isEnabled = true
            }
            if(!binding.recordNextIcon.isSelected){
                // Next becomes selected once the trimmed text reaches 10 characters. After that it
                // is never cleared here, only by the clear dialog.
                binding.recordNextIcon.isSelected = binding.contentText.text.toString().trim().length >= 10
            }
        }
    }
    override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
    }
    override fun onError(error: SpeechError?) {
        // When the budget is already 0, the countdown has stopped recording, so errors are
        // ignored.
        if(remainingTime > 0) {
            error?.errorDescription?.apply {
                ZBToast.showShortText(this@AIReportActivity, this)
            }
            stopListening()
        }
    }
    /**
     * recording is set before the recognizer starts so that updateRecordingViews shows the
     * recording state right away, even while the first-time creation callback is still pending.
     */
    private fun startListening(){
        recording = true
        if(SpeechRecognizer.getRecognizer()!=null){
            SpeechRecognizer.getRecognizer().startListening(this)
        }else{
            // Listening starts only when the creation callback reports code 0; any other code
            // leaves recording true but starts no recognizer.
            SpeechRecognizer.createRecognizer(this) {
                if(it == 0) {
                    configureRecognizer()
                    SpeechRecognizer.getRecognizer().startListening(this)
                }
            }
        }
        updateRecordingViews()
    }
    override fun onBackPressed() {
        if(recording){
            stopListening()
        }
        // The record group is hidden once permission is granted. While it is still visible nothing
        // has been recorded, so the screen closes without asking.
        if(binding.recordGroup.visibility == View.VISIBLE){
            super.onBackPressed()
        }else{
            ZBDialog(this).applyBuilder(
                ZBDialog.Builder()
                    .setMessage("还未完成报料，确定要离开吗？")
                    .setRightListener {
                        super.onBackPressed()
                    }).show()
        }
    }
    private fun requestPermission() {
        XXPermissions.with(this)
            .permission(PermissionLists.getRecordAudioPermission())
            .interceptor(PermissionInterceptor(2))
            .description(PermissionDescription())
            .request { permissions, all ->
                if (all.isNotEmpty()) {
                    return@request
                }
                binding.recordGroup.visibility = View.GONE
                startCountdown = true
                startListening()
            }
        // This event is sent as soon as the request is issued, before and regardless of the
        // permission result.
        Analytics.create("630003").setEventName("点击麦克风").setActionName("开始说话").build().sendEvent()
    }
    private fun stopListening(){
        recording = false
        // The recognizer may not exist yet if recording never started, hence the safe call.
        SpeechRecognizer.getRecognizer()?.cancel()
        disposeTimer()
        updateRecordingViews()
    }
    private fun toggleRecording(){
        // The action name reflects the state before the toggle: "点击暂停" when pausing, "继续说话" when
        // resuming.
        Analytics.create("630003").setEventName("点击麦克风").setActionName(if (recording) "点击暂停" else "继续说话").build().sendEvent()
        if(recording){
            stopListening()
        }else{
            // A resume with time left continues the countdown from remainingTime.
            if(remainingTime>0) {
                startCountdown = true
                startListening()
            }else{
                // An exhausted budget is refilled only when the text is empty. For example, text
                // that was cleared by hand gives a new 300 s; otherwise the toast says the
                // five-minute limit was reached.
                if(binding.contentText.text.toString().trim().isEmpty()){
                    remainingTime = MAX_RECORD_TIME
                    binding.durationText.text = "05:00"
                    startCountdown = true
                    startListening()
                }else{
                    ZBToast.showShortText(this,"最多支持5分钟语音")
                }
            }
        }
    }
    private fun updateRecordingViews(){
        // Clear and next controls are shown only while not recording, so content cannot be cleared
        // or submitted mid-session.
        binding.clearContentIcon.visibility = if(!recording) View.VISIBLE else View.GONE
        binding.clearContentText.visibility = if(!recording) View.VISIBLE else View.GONE
        binding.recordNextIcon.visibility = if(!recording) View.VISIBLE else View.GONE
        binding.recordNextText.visibility = if(!recording) View.VISIBLE else View.GONE
        binding.recordStatusIcon.isSelected = recording
        binding.recordAnim.visibility = if(recording) View.VISIBLE else View.GONE
        binding.recordStatusText.text = if(recording) "点击暂停" else "继续说话"
    }
    override fun onClick(v: View) {
        // Rapid repeat taps are dropped before any dispatch.
        if(ClickTracker.isFastClick()){
            return
        }
        if(v == binding.backIcon){
            onBackPressed()
        }else if(v == binding.startRecordIcon){
            requestPermission()
        }else if(v == binding.clearContentIcon){
            showClearDialog()
        }else if(v == binding.recordNextIcon){
            submitReport()
        }else if(v == binding.recordStatusIcon){
            toggleRecording()
        }
    }
    override fun isAudioFloatDisable(): Boolean {
        return true
    }
    override fun onDestroy() {
        // The session is cancelled before the recognizer is destroyed, and the timer is disposed
        // so it stops updating views after the activity is gone.
        SpeechRecognizer.getRecognizer()?.cancel()
        SpeechRecognizer.getRecognizer()?.destroy()
        disposeTimer()
        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        // Going to the background pauses recording. remainingTime is kept, so the user can resume
        // with the time that was left.
        stopListening()
    }
}
