/*
 * Runs a form for composing and submitting a report: the user picks one of three report types,
 * enters a title, content, contact name and phone number, and attaches images or a video. Query
 * parameters on the launching intent's URI can preset the type, title and content in the view
 * model before the views are built. pictureList feeds the picture grid and holds the chosen media
 * plus addPictureEntity, which is kept last as the add tile while there is room. submit() checks
 * the fields, copies them into the view model and starts uploadMedia. The publishResult observer
 * closes the loading dialog, shows the outcome and, on success, broadcasts "report_success" and
 * closes the screen.
 */
package zjol.com.cn.news.reporterhelp.activity

import android.content.Intent
import android.net.Uri
import com.luck.picture.lib.entity.LocalMedia
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.nav.MakeLogin
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.dialog.FeedBackDialog
import cn.com.jalvimex.biz.core.utils.KeyboardStateWatcher
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils
import cn.com.jalvimex.biz.core.utils.MaxInputFilter
import cn.com.jalvimex.biz.core.utils.PatternInputFilter
import com.obribex.adapter.click.OnItemChildClickListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.GridSpaceDivider
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.glide.PictureGlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.selrovel.core.model.ScanEntity
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.AppManager
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsActivityReporterHelpPublishBinding
import zjol.com.cn.news.reporterhelp.adapter.ReportTypeAdapter
import zjol.com.cn.news.reporterhelp.adapter.ReporterHelpPictureAdapter
import zjol.com.cn.news.reporterhelp.bean.ReportTypeBean
import zjol.com.cn.news.reporterhelp.viewmodel.ReporterHelpPublishViewModel

/**
 * 报料发布页
 */
class ReporterHelpPublishActivity : DailyActivity(), MakeLogin, View.OnClickListener, OnItemClickListener,
    OnItemChildClickListener, View.OnTouchListener, KeyboardStateWatcher.KeyboardListener {

    private val binding by lazy { ModuleNewsActivityReporterHelpPublishBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<ReporterHelpPublishViewModel>()

    /**
     * Shared with pictureAdapter, so every change here must be followed by a notify call. It holds
     * the chosen media plus addPictureEntity at the end, except when nine media items are present
     * and the add tile is removed.
     */
    private val pictureList = ArrayList<ScanEntity>()
    /**
     * An empty entity that stands for the add tile; code finds it with == and contains rather than
     * by position.
     */
    private lateinit var addPictureEntity: ScanEntity
    private lateinit var pictureAdapter: ReporterHelpPictureAdapter
    private val reportTypes = ArrayList<ReportTypeBean>()
    private lateinit var reportTypeAdapter: ReportTypeAdapter
    /**
     * Y of the previous touch event on the content box, compared with the next move event to tell
     * the swipe direction.
     */
    private var lastTouchY = 0f
    /**
     * Created in initView and released in onDestroy.
     */
    private var keyboardStateWatcher: KeyboardStateWatcher? = null


    /**
     * initArgs must run before initView, because initView reads publishType, title and content
     * when it builds the type list and fills the inputs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        setContentView(binding.getRoot())
        initArgs()
        initView()
    }
    override fun onDestroy() {
        keyboardStateWatcher?.destroy()
        super.onDestroy()
    }
    /**
     * A non-numeric "type" makes toInt throw; the catch then also skips title and content, since
     * they are read later in the same try. A number outside 1..3, such as 5, leaves publishType
     * unchanged while title and content are still read.
     */
    private fun initArgs() {
        intent?.data?.let {
            try {
                val type = it.getQueryParameter("type")?.toInt()
                if (type in 1..3) {
                    viewModel.publishType = type ?: 0
                }
                viewModel.title = it.getQueryParameter("title")
                viewModel.content = it.getQueryParameter("content")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initView() {
        binding.moduleNewsTip.text =
            getString(R.string.module_news_report_help_tip)
        binding.moduleNewsRvReportBusinessType.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.moduleNewsRvReportBusinessType.addItemDecoration(ListSpaceDivider(15.0, false))
        // Each entry is marked selected when it matches publishType, so a type preset from the URI
        // shows as chosen. With no preset type, none is selected.
        reportTypes.add(
            ReportTypeBean(
                1,
                getString(R.string.module_biz_first_tier_square),
                viewModel.publishType == 1
            )
        )
        reportTypes.add(
            ReportTypeBean(
                2,
                getString(R.string.module_biz_first_tier_report),
                viewModel.publishType == 2
            )
        )
        reportTypes.add(
            ReportTypeBean(
                3,
                getString(R.string.module_biz_first_tier_question),
                viewModel.publishType == 3
            )
        )
        reportTypeAdapter = ReportTypeAdapter(reportTypes)
        // Works as single choice: tapping the selected entry does nothing. Otherwise the old entry
        // is cleared, the new one is marked, and both rows are refreshed. Example: type 1 is
        // selected and the user taps index 2, so index 0 is cleared, index 2 is set and
        // publishType becomes 3.
        reportTypeAdapter.setOnItemClickListener { view, i ->
            if (ClickTracker.isFastClick()) {
                return@setOnItemClickListener
            }
            val reportTypeBean = reportTypes[i]
            if (!reportTypeBean.selected) {
                viewModel.publishType = reportTypeBean.reportType
                val index = reportTypes.indexOfFirst { it.selected }
                if (index >= 0) {
                    reportTypes[index].selected = false
                    reportTypeAdapter.notifyItemChanged(index)
                }
                reportTypeBean.selected = true
                reportTypeAdapter.notifyItemChanged(i)
            }
        }
        binding.moduleNewsRvReportBusinessType.adapter = reportTypeAdapter

        // The grid starts with only the add tile.
        addPictureEntity = ScanEntity()
        pictureList.add(addPictureEntity)
        pictureAdapter = ReporterHelpPictureAdapter(pictureList)
        pictureAdapter.setOnItemClickListener(this)
        // The delete button's clicks go to onItemChildClick.
        pictureAdapter.addItemChildClickViewIds(R.id.btnDeleteContainer)
        pictureAdapter.setOnItemChildClickListener(this)

        binding.moduleNewsViewRvPicture.isNestedScrollingEnabled = false
        // Three columns with vertical scrolling turned off, so the grid lays out all rows and the
        // outer scroll view does the scrolling.
        binding.moduleNewsViewRvPicture.layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.moduleNewsViewRvPicture.addItemDecoration(GridSpaceDivider(9.0f, 0, false))
        binding.moduleNewsViewRvPicture.adapter = pictureAdapter

        binding.moduleNewsIvBack.setOnClickListener(this)
        binding.moduleNewsTvSubmit.setOnClickListener(this)
        // PatternInputFilter with \S* rejects input that contains whitespace and shows a toast;
        // MaxInputFilter caps the title at MAX_TITLE_LENGTH.
        binding.moduleNewsEtTitle.filters = arrayOf(
            PatternInputFilter("\\S*") {
                ZBToast.showShortText(this, "标题不可包含空格和换行")
            },
            MaxInputFilter(this, MAX_TITLE_LENGTH, "标题最多输入30字")
        )
        binding.moduleNewsEtContent.filters = arrayOf(
            MaxInputFilter(this, MAX_CONTENT_LENGTH, "内容最多输入1000字")
        )
        binding.moduleNewsEtContent.setOnTouchListener(this)
        // Returns true, consuming the action, when it comes with an Enter key event. An IME action
        // without a key event returns false.
        binding.moduleNewsEtTitle.setOnEditorActionListener { v, actionId, event ->
            if (event != null) {
                return@setOnEditorActionListener event.keyCode == KeyEvent.KEYCODE_ENTER
            }
            return@setOnEditorActionListener false
        }
        binding.moduleNewsEtTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The title, name and phone watchers call updateSubmitState; the content watcher only
            // updates its counter, because content is not required.
            override fun afterTextChanged(s: Editable) {
                binding.moduleNewsTvTitleCount.text = "${s.length}/30"
                updateSubmitState()
            }
        })
        binding.moduleNewsEtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                binding.moduleNewsTvContentCount.text = "${s.length}/1000"
            }
        })
        binding.moduleNewsEtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }

        })
        binding.moduleNewsEtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }

        })

        keyboardStateWatcher = KeyboardStateWatcher(window.decorView, this)

        // A first value of 0 means success. Any other value shows the second value, or a fallback
        // text when that is null or empty. On success an open AIReportActivity is also finished.
        viewModel.publishResult.observe(this, Observer {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
            if (it.first != 0) {
                ZBToast.showShortText(
                    this,
                    if (it.second.isNullOrEmpty()) "提交失败" else it.second
                )
            } else {
                ZBToast.showShortText(this, "提交成功")
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("report_success"))
                AppManager.getInstance().finishByClass(AIReportActivity::class.java)
                finish()
            }
        })
        // The preset text is applied after the watchers are attached, so the counters and submit
        // state update. The cursor is then moved to the end.
        viewModel.title?.let {
            binding.moduleNewsEtTitle.setText(it)
            binding.moduleNewsEtTitle.setSelection(binding.moduleNewsEtTitle.text.length)
        }
        viewModel.content?.let {
            binding.moduleNewsEtContent.setText(it)
            binding.moduleNewsEtContent.setSelection(binding.moduleNewsEtContent.text.length)
        }
    }

    /**
     * Leaves right away only when all four inputs are blank after trimming and pictureList holds
     * at most the add tile. Otherwise it asks for confirmation, and the dialog's right button
     * finishes the screen.
     */
    override fun onBackPressed() {
        if (binding.moduleNewsEtTitle.text.trim().isEmpty()
            && binding.moduleNewsEtContent.text.trim().isEmpty()
            && pictureList.size <= 1
            && binding.moduleNewsEtName.text.trim().isEmpty()
            && binding.moduleNewsEtPhone.text.trim().isEmpty()
        ) {
            super.onBackPressed()
        } else {
            ZBDialog(this).applyBuilder(
                ZBDialog.Builder()
                    .setMessage("报料还未提交，确定要离开吗？")
                    .setRightListener {
                        finish()
                    }
            ).show()
        }
    }

    /**
     * Removes the tapped item and refreshes the positions that shifted. It brings the add tile
     * back if it was dropped. Example: nine pictures and no add tile, delete one, leaving eight,
     * then the add tile is appended at index 8.
     */
    override fun onItemChildClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        pictureList.removeAt(position)
        pictureAdapter.notifyItemRemoved(position)
        pictureAdapter.notifyItemRangeChanged(position, pictureList.size - position)
        if (pictureList.size < MAX_PICTURE_COUNT && !pictureList.contains(addPictureEntity)) {
            pictureList.add(addPictureEntity)
            pictureAdapter.notifyItemInserted(pictureList.size - 1)
        }
    }

    /**
     * Only the add tile reacts. It opens a dialog for choosing image or video and passes whether
     * no video is attached yet. Taps on media tiles do nothing.
     */
    override fun onItemClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        val entity = pictureList[position]
        if (entity == addPictureEntity) {
            val video = pictureList.find { it.isVideo }
            FeedBackDialog.newInstance(video == null)
                .apply { callback(object : FeedBackDialog.Callback {
                    override fun onImage() {
                        openPictureSelector(true)
                    }

                    override fun onVideo() {
                        openPictureSelector(false)
                    }

                    override fun onCancel() {
                    }
                }) }
                .show(supportFragmentManager)
            return
        }

    }

    /**
     * The scroll is posted so it runs after the layout has adjusted to the keyboard. The title and
     * content inputs are not scrolled here.
     */
    override fun onKeyboardStateChanged(
        isShow: Boolean,
        keyboardHeight: Int,
        statusBarHeight: Int,
        navigationBarHeight: Int
    ) {
        if (isShow && (binding.moduleNewsEtName.hasFocus() || binding.moduleNewsEtPhone.hasFocus())) {
            binding.moduleNewsSvContainer.post {
                scrollToFocusedInput()
            }
        }
    }

    /**
     * Scrolls to the bottom edge of the name input if it has focus, otherwise to the bottom edge
     * of the phone input.
     */
    private fun scrollToFocusedInput() {
        binding.moduleNewsSvContainer.smoothScrollTo(
            0,
            if (binding.moduleNewsEtName.hasFocus()) binding.moduleNewsEtName.bottom else binding.moduleNewsEtPhone.bottom
        )
    }

    /**
     * For images, the limit is the free slots counted with the add tile excluded. Example: three
     * pictures plus the add tile give size 4, so 9 - 4 + 1 = 6. Videos are limited to one. Files
     * over 10 MiB are filtered out, and selection is capped at 100 MiB.
     */
    private fun openPictureSelector(onlyImage: Boolean) {
        PictureSelector.create(this)
            .openGallery(if (onlyImage) SelectMimeType.ofImage() else SelectMimeType.ofVideo())
            .setImageEngine(PictureGlideEngine.get())
            .setSelectionMode(if (onlyImage) 2 else 1)
            .setMaxSelectNum(if (onlyImage) MAX_PICTURE_COUNT - pictureList.size + 1 else 1)
            .setFilterMaxFileSize(1024 * 1024 * 10L)
            .setSelectMaxFileSize(1024 * 1024 * 100L)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(picked: ArrayList<LocalMedia>?) {
                    if (picked.isNullOrEmpty()) {
                        return
                    }
                    val result = picked.map { ScanEntity(uri = Uri.parse(it.availablePath), mimeType = it.mimeType ?: "", size = it.size, duration = it.duration) }
                    // Images go just before the add tile so it stays last; a video is put at the
                    // front.
                    if (!result.first().isVideo) {
                        val addPictureEntityIndex =
                            pictureList.indexOfFirst { addPictureEntity == it }
                        pictureList.addAll(addPictureEntityIndex, result)
                    } else {
                        pictureList.addAll(0, result)
                    }
                    // Once the list passes nine entries the add tile is dropped. Example: six
                    // pictures plus the add tile, adding three more gives 10 entries, and removing
                    // the tile leaves 9.
                    if (pictureList.size > MAX_PICTURE_COUNT && pictureList.contains(
                            addPictureEntity
                        )
                    ) {
                        pictureList.remove(addPictureEntity)
                    }
                    pictureAdapter.notifyDataSetChanged()
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Checks in this order and stops at the first failure: non-blank title, non-blank contact
     * name, then a phone number of exactly 11 characters. Content and media are optional. The name
     * goes into tagIds and the phone into location.
     */
    private fun submit() {
        viewModel.title = binding.moduleNewsEtTitle.text.trim().toString()
        if (viewModel.title.isNullOrEmpty()) {
            ZBToast.showShortText(this, "请输入标题")
            return
        }
        viewModel.tagIds = binding.moduleNewsEtName.text.trim().toString()
        if (viewModel.tagIds.isNullOrEmpty()) {
            ZBToast.showShortText(this, "请填写联系人姓名")
            return
        }
        viewModel.location = binding.moduleNewsEtPhone.text.trim().toString()
        if (viewModel.location?.length != 11) {
            ZBToast.showShortText(this, "请输入正确格式的手机号")
            return
        }
        viewModel.content = binding.moduleNewsEtContent.text.trim().toString()
        // When the add tile is present it is last, so subList drops it. subList is a view of
        // pictureList, not a copy.
        viewModel.mediaEntities =
            if (pictureList.contains(addPictureEntity)) pictureList.subList(
                0,
                pictureList.size - 1
            ) else pictureList
        LoadingDialogUtils.newInstance().showLoading(this, "正在提交")
        viewModel.uploadMedia(applicationContext)
    }

    /**
     * Highlights the submit button when title, name and phone are non-empty. Unlike submit, it
     * does not trim, so whitespace-only input still counts.
     */
    private fun updateSubmitState() {
        binding.moduleNewsTvSubmit.isSelected = binding.moduleNewsEtTitle.text.isNotEmpty()
                && binding.moduleNewsEtName.text.isNotEmpty()
                && binding.moduleNewsEtPhone.text.isNotEmpty()
    }

    /**
     * On ACTION_DOWN the content box takes the gesture from its parent. During moves the parent
     * may intercept only when the box cannot scroll further in the swipe direction. Up and cancel
     * release the hold.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (view == binding.moduleNewsEtContent) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    lastTouchY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    val y = event.y
                    //编辑框可向手势方向滚动时由编辑框处理，否则交给父布局
                    if (y > lastTouchY) {
                        view.parent.requestDisallowInterceptTouchEvent(view.canScrollVertically(-1))
                    } else if (y < lastTouchY) {
                        view.parent.requestDisallowInterceptTouchEvent(view.canScrollVertically(1))
                    }
                    lastTouchY = y
                }
                MotionEvent.ACTION_CANCEL ->
                    view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * ClickTracker.isFastClick drops repeated taps on back and submit, so a double tap cannot
     * submit twice.
     */
    override fun onClick(v: View) {
        if (ClickTracker.isFastClick()) {
            return
        }
        if (v == binding.moduleNewsIvBack) {
            onBackPressed()
        } else if (v == binding.moduleNewsTvSubmit) {
            submit()
        }
    }

    /**
     * MAX_PICTURE_COUNT limits the media entries, with the add tile not counted. The two length
     * limits match the counter texts "/30" and "/1000" and the filter messages.
     */
    companion object {
        private val MAX_PICTURE_COUNT = 9
        private val MAX_TITLE_LENGTH = 30
        private val MAX_CONTENT_LENGTH = 1000
    }


}
