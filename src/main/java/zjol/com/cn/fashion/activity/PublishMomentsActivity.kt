/*
 * Runs a screen that composes a picture-and-text post, either a new one or an edit of an existing
 * article identified by the "uuid" extra. Launch data flows from initArgs into fields, initData
 * decides between waiting for the article detail and building the UI at once, and initView wires
 * the editor, the picture grid and the circle and board pickers. The scanEntities list is shared
 * by the grid adapter, the drag callbacks, the delete handler, the preview and publish, and it
 * keeps the view model's placeholder entry as its last cell while fewer than maxPicCount pictures
 * are present. Publishing copies the editor state into the view model, which then either submits
 * the edit or hands a publish option to PublishHelper.
 */
package zjol.com.cn.fashion.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.jalvimex.biz.core.contract.TakePhotoContract
import cn.com.jalvimex.biz.core.model.CirclesBoardBean
import cn.com.jalvimex.biz.core.model.CirclesData
import cn.com.jalvimex.biz.core.model.MentionUserBean
import cn.com.jalvimex.biz.core.nav.MakeLogin
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.adapter.CirclesBoardAdapter
import cn.com.jalvimex.biz.core.ui.adapter.CirclesListAdapter
import cn.com.jalvimex.biz.core.ui.dialog.AIImageToTextDialogFragment
import cn.com.jalvimex.biz.core.ui.dialog.CirclesBoardIntroduceDialog
import cn.com.jalvimex.biz.core.ui.dialog.CommonCirclePublishTipDialog
import cn.com.jalvimex.biz.core.ui.dialog.SearchTopicDialogFragment
import cn.com.jalvimex.biz.core.ui.dialog.SearchUserDialogFragment
import cn.com.jalvimex.biz.core.ui.widget.CommunityPublishValidHelper
import cn.com.jalvimex.biz.core.ui.widget.richedittext.OnEditTextInputListener
import cn.com.jalvimex.biz.core.utils.DefaultItemTouchCallback
import cn.com.jalvimex.biz.core.utils.ItemTouchCallback
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils
import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.click.OnItemChildClickListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.click.OnItemLongClickListener
import com.obribex.adapter.divider.GridSpaceDivider
import com.obribex.adapter.divider.ListSpaceDivider
import com.hjq.permissions.OnPermissionInterceptorCallback
import com.hjq.permissions.PermissionDescription
import com.hjq.permissions.PermissionInterceptor
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.selrovel.core.glide.PictureGlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.jalvimex.video.utils.PublishHelper
import com.selrovel.core.db.SPHelper
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.model.ScanEntity
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.ImageUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.VibratorUtil
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.regex.Pattern

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import zjol.com.cn.fashion.R
import zjol.com.cn.fashion.adapter.FashionAddPicAdapter
import zjol.com.cn.fashion.databinding.ModuleFashionActivityPublishMomentsBinding
import zjol.com.cn.fashion.viewmodel.PublishMomentsViewModel
import zjol.com.cn.fashion.widget.CommunityImageChoiceDialog
import zjol.com.cn.fashion.widget.DragPicturePopupWindow

/**
 * Acts as its own click listener, drag callback and grid item listener, so every grid event and
 * button press arrives at the overrides below.
 */
class PublishMomentsActivity : DailyActivity(), MakeLogin, View.OnClickListener,
    ItemTouchCallback, OnItemClickListener, OnItemLongClickListener, OnItemChildClickListener {

    /**
     * Lazy so the layout is inflated on first access in onCreate, before setContentView uses
     * binding.root.
     */
    private val binding by lazy {
        ModuleFashionActivityPublishMomentsBinding.inflate(layoutInflater)
    }
    private val viewModel: PublishMomentsViewModel by viewModels()
    private lateinit var circlesRecycler: RecyclerView
    private lateinit var boardRecycler: RecyclerView
    private lateinit var picAdapter: FashionAddPicAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper
    private var keyboardVisible = false
    private var boardIntroduction: TextView? = null
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. A null uri means no photo was taken and nothing is added;
     * otherwise the EXIF rotation is read so the new entry carries its orientation.
     */
    private val takePhotoLauncher = registerForActivityResult(TakePhotoContract(this)) { uri ->
        uri ?: return@registerForActivityResult
        val integer = ImageUtils.readExifRotation(this, uri)
        val scanEntity = ScanEntity(mimeType = PictureMimeType.ofJPEG(), uri = uri, orientation = integer)
        addScanEntities(listOf(scanEntity))
    }
    /**
     * Stays 0 unless the launch uri carries a numeric circleId; a positive value switches initView
     * to loading that circle's detail and also scopes the user search to it.
     */
    private var circleId = 0L
    private var topicName: String? = null
    private var achievementTitle: String? = null   //成绩详情分享 摘要
    private var achievementImage: String? = null //成绩详情分享图
    /**
     * Set once the circle list row is inflated; publish then refuses to proceed until a circle is
     * chosen.
     */
    private var circlesInflated = false
    /**
     * Starts empty and receives the placeholder in initView; picture entries are always inserted
     * before the placeholder, so indices of real pictures match their grid positions.
     */
    private var scanEntities = mutableListOf<ScanEntity>()
    /**
     * Cap on grid cells; when reached, the placeholder is removed so no add cell is shown.
     */
    private var maxPicCount = 9

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        setContentView(binding.root)
        initArgs()
        initData()
    }

    /**
     * Hides the keyboard while the editor view still exists, before the base class tears the
     * activity down.
     */
    override fun onDestroy() {
        UIUtils.hideSoftInput(binding.etContent)
        super.onDestroy()
    }

    /**
     * Reads launch extras and deep-link query parameters; must run before initData, which branches
     * on articleId.
     */
    private fun initArgs() {
        intent?.let {
            viewModel.articleId = it.getStringExtra("uuid")
            //成功详情分享的摘要、图片信息
            achievementTitle = it.getStringExtra("creative_achievement_title")
            achievementImage = it.getStringExtra("creative_achievement_image")

            it.data?.let { uri ->
                try {
                    val id = uri.getQueryParameter("circleId")
                    if (!id.isNullOrEmpty()) {
                        circleId = id.toLong()
                    }
                    val topic = uri.getQueryParameter("topicName")
                    if (!topic.isNullOrEmpty()) {
                        val decode = Uri.decode(topic)
                        // Ensures the topic is wrapped in hashes: "fashion" becomes "#fashion#",
                        // while "#fashion#" is kept as is.
                        topicName = if (decode.matches("^#.+#$".toRegex())) decode else "#$decode#"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * In edit mode the UI is only built once the article detail arrives; a null article closes the
     * screen. In create mode the UI is built straight away.
     */
    private fun initData() {
        if (!viewModel.articleId.isNullOrEmpty()) {
            //编辑
            viewModel.mArticleBeanLiveData.observe(this) {
                if (it == null) {
                    finish()
                    return@observe
                }
                initView()
            }
            // Shows a white loading holder over viewLoading while the detail request runs;
            // initView hides viewLoading again.
            val loadingHolder = replaceLoad(binding.viewLoading, 1)
            loadingHolder.setBackgroundColor(Color.WHITE)
            viewModel.loadArticleDetail(loadingHolder)
        } else {
            initView()
        }
    }

    private fun initView() {
        binding.viewLoading.visibility = View.GONE
        // If the helper reports false the screen is closed, so nothing is composed when publishing
        // is not allowed.
        CommunityPublishValidHelper(this) {
            if (!it) {
                finish()
            }
        }
        binding.btnCancel.setOnClickListener(this)
        binding.selectTopic.setOnClickListener(this)
        binding.moduleFashionTvSelectUser.setOnClickListener(this)
        binding.btnPublish.setOnClickListener(this)

        //图片列表
        val imagesList = binding.imagesListView
        // Three columns that never scroll on their own, so the grid grows with its content and
        // scrolls with the outer scroll view.
        imagesList.layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        imagesList.isNestedScrollingEnabled = false
        imagesList.addItemDecoration(GridSpaceDivider(9f, 0, false))

        //拖动列表
        val callback: ItemTouchHelper.Callback = DefaultItemTouchCallback(this, 1.3f, 0.4f)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(imagesList)

        // The placeholder is added first so every later insertion lands in front of it.
        scanEntities.add(viewModel.scanEntity)
        picAdapter = FashionAddPicAdapter(imagesList, scanEntities)
        picAdapter.onItemClickListener = this
        picAdapter.onItemLongClickListener = this
        picAdapter.addItemChildClickViewIds(R.id.btnDeleteContainer)
        picAdapter.onItemChildClickListener = this
        imagesList.adapter = picAdapter

        //输入框输入监听
        binding.etContent.setOnEditTextInputListener(object : OnEditTextInputListener {
            // Runs on each length change, so the publish button and the counter always follow the
            // text.
            override fun onTextLengthChanged(length: Int) {
                updatePublishButton()
                // The counter appears only near the limit: with a maximum of 1000 it shows from
                // 900 characters onward.
                if (length >= binding.etContent.editTextMaxLength - 100) {
                    binding.textNum.visibility = View.VISIBLE
                    // Past the limit only the current count is coloured: for "1005/1000" the span
                    // covers the first four characters, "1005".
                    binding.textNum.text = if (length > binding.etContent.editTextMaxLength)
                        SpannableStringBuilder("$length/${binding.etContent.editTextMaxLength}").apply {
                            setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(this@PublishMomentsActivity, R.color.color_d12324)),
                                0,
                                length.toString().length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    else {
                        "$length/${binding.etContent.editTextMaxLength}"
                    }
                } else {
                    binding.textNum.visibility = View.GONE
                }
            }

            // Called from the editor's own input handling, so the search dialogs are opened with
            // insertByInput true.
            override fun notifyAt() {
                showUserSearch(true)
            }

            override fun notifyTopic() {
                showTopicSearch(true)
            }
        })
        // Edit mode fills the form from the loaded article; create mode fills it from launch data
        // and loads circles.
        if (!viewModel.articleId.isNullOrEmpty()) {
            //编辑
            binding.tvCirclesName.visibility = View.VISIBLE
            binding.btnPublish.text = "确定"
            viewModel.mArticleBeanLiveData.value?.let { article ->
                //圈子信息
                if (article.circle == null) {
                    binding.tvCirclesName.text = "编辑图文帖"
                } else {
                    article.circle?.let {
                        binding.ivCirclesLogo.visibility = View.VISIBLE
                        GlideApp.with(this).load(it.logo_url)
                            .apply(AppGlideOptions.centerCropRoundedDefault(2f)).into(binding.ivCirclesLogo)
                        binding.tvCirclesName.text = it.name
                    }
                }
                //图文信息
                if (!article.list_title.isNullOrEmpty()) {
                    // Topics are rewrapped in hashes, and mentions keep their stored positions, so
                    // initText can restore them as rich spans.
                    val topics = if (article.topic_labels.isNullOrEmpty()) null else ArrayList(article.topic_labels.map { topic -> "#${topic.name}#" })
                    val users = if (article.mention_users.isNullOrEmpty()) {
                        null
                    } else {
                        ArrayList(article.mention_users.map { user ->
                            MentionUserBean(
                                user.nick_name,
                                user.account_id,
                                user.position
                            )
                        })
                    }
                    binding.etContent.initText(article.list_title, topics, users)
                }
                //定位信息
                article.location?.let { location ->
                    location.location?.split(",")?.let {
                        // Expects "longitude,latitude"; a value with no comma leaves the view
                        // model's coordinates unchanged.
                        if (it.size > 1) {
                            viewModel.longitude = it[0]
                            viewModel.latitude = it[1]
                        }
                    }
                }
                //图片列表
                if (!article.list_pics.isNullOrEmpty() && !article.short_media_ids.isNullOrEmpty()) {
                    var mediaIds: List<String>? = null
                    article.short_media_ids?.let { mediaIds = it.split(",") }
                    // Pictures are only restored when every picture url has a matching media id;
                    // with 3 urls and 2 ids none are restored.
                    if (mediaIds.isNullOrEmpty() || mediaIds!!.size != article.list_pics.size) {
                        //不满足条件，mediaId长度和picUrl对应不上
                    } else {
                        val entities = arrayListOf<ScanEntity>()
                        article.list_pics.forEachIndexed { index, pic ->
                            if (mediaIds!![index].isNotEmpty() && !pic.isNullOrEmpty()) {
                                entities.add(ScanEntity(mimeType = PictureMimeType.ofJPEG(), image_id = mediaIds!![index], uri = Uri.parse(pic)))
                            }
                        }
                        if (entities.isNotEmpty()) {
                            addScanEntities(entities)
                        }
                    }
                }
                //是否需要图片水印
                viewModel.useWaterMark = !article.image_watermark_args.isNullOrEmpty()
                // Registered only in edit mode, which is the only path where publish calls
                // viewModel.submit. A non-zero first value is a failure, and the toast falls back
                // to a fixed message when no text is given.
                viewModel.submitResultLiveData.observe(this) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
                    if (it.first != 0) {
                        ZBToast.showShortText(
                            this,
                            if (it.second.isNullOrEmpty()) {
                                "提交失败"
                            } else {
                                it.second
                            }
                        )
                        return@observe
                    }
                    ZBToast.showShortText(this, it.second)
                    // On success the app's main route is opened with the article url, and this
                    // screen is closed.
                    Nav.with(this).setExtras(bundleOf("url" to article.url))
                        .to(getString(R.string.router_path_launcher_main))
                    finish()
                }
            }
        } else {
            //主题
            if (!achievementTitle.isNullOrEmpty()) {
                // Group 0 keeps the hashes, so "Great run #marathon# today" yields the topic
                // "#marathon#", matching how topics are stored elsewhere.
                val matcher = Pattern.compile("#([^#]+)#").matcher(achievementTitle!!) //匹配话题
                val topics = arrayListOf<String>()
                while (matcher.find()) {
                    matcher.group(0)?.let { topics.add(it) }
                }
                binding.etContent.initText(achievementTitle, topics, null)
            } else if (!topicName.isNullOrEmpty()) {
                // The topic name is used as both the initial text and its only topic, so it shows
                // up as a topic span.
                binding.etContent.initText(topicName, listOf(topicName!!), null)
            }
            //图片
            achievementImage?.let { imgPath ->
                File(imgPath).let {
                    if (it.exists()) {
                        addScanEntities(listOf(ScanEntity(mimeType = PictureMimeType.ofJPEG(), uri = Uri.fromFile(it))))
                    }
                }
            }
            viewModel.circlesListLiveData.observe(this) {
                // A ViewStub has a parent only until it is inflated, so this check inflates the
                // circle row at most once, and only when the list is non-empty.
                if (!it?.circle_list.isNullOrEmpty() && binding.vsSelectCircles.parent is ViewGroup) {
                    circlesInflated = true
                    binding.vsSelectCircles.inflate().run {
                        circlesRecycler = findViewById(R.id.rv_circles)
                        boardIntroduction = findViewById(R.id.tv_board_introduction)
                        findViewById<RecyclerView>(R.id.rv_board).apply {
                            layoutManager = LinearLayoutManager(
                                this@PublishMomentsActivity,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                            addItemDecoration(
                                ListSpaceDivider(
                                    10.0,
                                    LinearLayoutManager.HORIZONTAL,
                                    false,
                                    false
                                )
                            )
                            boardRecycler = this
                        }
                        // The introduction link is routed to onClick, which matches it against
                        // boardIntroduction.
                        boardIntroduction?.setOnClickListener(this@PublishMomentsActivity)
                    }
                    setupCirclesList(it!!.circle_list)
                }
            }
            // A circle fixed by the launch uri loads its detail, which feeds the board observer
            // below; otherwise the full circle list is loaded for the user to choose from.
            if (circleId > 0) {
                // Setting circlesId here lets showCirclesBoard treat this circle as selected.
                viewModel.circlesId = circleId
                viewModel.loadCirclesDetail()
            } else {
                viewModel.loadCirclesList()
            }
            viewModel.circlesBoardListLiveData.observe(this) {
                it?.detail?.let {
                    binding.tvCirclesName.visibility = View.VISIBLE
                    binding.ivCirclesLogo.visibility = View.VISIBLE
                    binding.tvCirclesName.text = it.name
                    GlideApp.with(this@PublishMomentsActivity).load(it.logo_url)
                        .apply(AppGlideOptions.centerCropNoTransitionPlaceholder())
                        .into(binding.ivCirclesLogo)
                    // Same single-inflation check as for the circle row, applied to the board row.
                    if (!it.board_list.isNullOrEmpty() && binding.vsSelectBoard.parent is ViewGroup) {
                        binding.vsSelectBoard.inflate().run {
                            boardIntroduction = findViewById(R.id.tv_board_introduction)
                            findViewById<RecyclerView>(R.id.rv_board).apply {
                                layoutManager = LinearLayoutManager(
                                    this@PublishMomentsActivity,
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                )
                                addItemDecoration(
                                    ListSpaceDivider(
                                        10.0,
                                        LinearLayoutManager.HORIZONTAL,
                                        false,
                                        false
                                    )
                                )
                                boardRecycler = this
                            }
                            boardIntroduction?.setOnClickListener(this@PublishMomentsActivity)
                        }
                        // No scroll here because this runs on load rather than on a user choice.
                        showCirclesBoard(it.board_list, false)
                    }
                }
            }
            //水印
            viewModel.useWaterMark = SPHelper.getInstance().getBoolean("sp_key_last_publish_enable_water_mark", true)
        }
        // The second argument is passed as false when the initial state is applied, before the
        // listener is attached.
        binding.switcherWaterMark.setState(viewModel.useWaterMark, false)
        binding.switcherWaterMark.setOnSwitchStateChangeListener { _, state ->
            if (state != viewModel.useWaterMark) {
                ZBToast.showShortText(
                    this@PublishMomentsActivity,
                    "已${if (state) "开启" else "关闭"}图片水印"
                )
                SPHelper.getInstance().put("sp_key_last_publish_enable_water_mark", state)
                viewModel.useWaterMark = state
            }
        }
    }

    private fun createAIContent() {
        val images = scanEntities.filter { it != viewModel.scanEntity }.toMutableList()
        if (images.isEmpty()) {
            ZBToast.showShortText(this, "添加图片后可生成智能配文")
            return
        }
        val picUrl = viewModel.chatInit?.tip?.gpt_people_pic_url
        val peopleName = viewModel.chatInit?.tip?.gpt_people_name
        val dialog = AIImageToTextDialogFragment(images, picUrl, peopleName) { content: String? ->
            val selectionStart = binding.etContent.selectionStart
            binding.etContent.text?.insert(selectionStart, content)
            binding.etContent.setSelection(selectionStart + (content?.length ?: 0))
        }
        supportFragmentManager.beginTransaction()
            .add(dialog, AIImageToTextDialogFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Requires boardRecycler to be assigned, which happens only when one of the two stubs has been
     * inflated. The board row is hidden when no circle is selected or the circle has no boards.
     */
    private fun showCirclesBoard(boardList: List<CirclesBoardBean>?, scrollToBottom: Boolean) {
        if (viewModel.circlesId <= 0 || boardList.isNullOrEmpty()) {
            boardIntroduction?.visibility = View.GONE
            boardRecycler.visibility = View.GONE
        } else {
            boardIntroduction?.visibility = View.VISIBLE
            boardRecycler.visibility = View.VISIBLE
            // Clears any earlier selection flags, since the same board objects can be shown again
            // after re-selecting a circle.
            boardList.forEach {
                it.publish_selected = false
            }
            CirclesBoardAdapter(boardList as MutableList<CirclesBoardBean>).also { adp ->
                adp.onItemClickListener = OnItemClickListener { _, position ->
                    if (ClickTracker.isFastClick()) {
                        return@OnItemClickListener
                    }
                    val data = adp.data
                    val current = data[position]
                    // Tapping the selected board deselects it and clears boardId; tapping another
                    // moves the single selection there.
                    if (current.publish_selected == true) {
                        viewModel.boardId = 0L
                        current.publish_selected = false
                        adp.notifyItemChanged(position)
                    } else {
                        val selectedIndex = data.indexOfFirst { it.publish_selected == true }
                        if (selectedIndex > -1) {
                            data[selectedIndex].publish_selected = false
                            adp.notifyItemChanged(selectedIndex)
                        }
                        // A board without an id is stored as 0, the same value used for no board.
                        viewModel.boardId = current.id ?: 0
                        current.publish_selected = true
                        adp.notifyItemChanged(position)
                    }
                }
                boardRecycler.adapter = adp
            }
            if (scrollToBottom) {
                // Posted so the scroll happens after the newly shown board row has been laid out.
                binding.moduleFashionSv.post {
                    binding.moduleFashionSv.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
    }

    /**
     * Called once per inflation of the circle row, so the divider is added a single time.
     */
    private fun setupCirclesList(circles: List<CirclesData>?) {
        circlesRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        circlesRecycler.addItemDecoration(
            ListSpaceDivider(
                10.0,
                LinearLayoutManager.HORIZONTAL,
                false,
                false
            )
        )
        CirclesListAdapter(circles as MutableList<CirclesData>).also { adp ->
            adp.setOnItemClickListener { _, position ->
                if (ClickTracker.isFastClick()) {
                    return@setOnItemClickListener
                }
                val data = adp.getData(position)
                // Tapping the selected circle clears both circle and board ids and hides the board
                // row through showCirclesBoard, since circlesId is now 0.
                if (data.publish_selected == true) {
                    viewModel.circlesId = 0L
                    viewModel.boardId = 0L
                    data.publish_selected = false
                    adp.notifyItemChanged(position)
                    showCirclesBoard(data.board_list, false)
                } else {
                    // Until the stored flag is set, a rule dialog is shown first and the circle is
                    // only selected once that dialog is dismissed.
                    if (!SPHelper.getInstance().getBoolean("sp_key_common_circle_content_rule_dialog", false)) {
                        val dialog = CommonCirclePublishTipDialog.newInstance(data)
                        dialog.showDialog(supportFragmentManager)
                        dialog.setOnDismissListener {
                            selectCircle(adp, position)
                        }
                    } else {
                        selectCircle(adp, position)
                    }
                }
            }
            circlesRecycler.adapter = adp
        }
    }

    /**
     * Keeps at most one circle selected, resets any board choice since boards belong to the
     * previous circle, and scrolls so the new board row is visible.
     */
    private fun selectCircle(adp: CirclesListAdapter, position: Int) {
        val data = adp.data
        val selectedIndex = data.indexOfFirst { it.publish_selected == true }
        if (selectedIndex > -1) {
            data[selectedIndex].publish_selected = false
            adp.notifyItemChanged(selectedIndex)
        }
        data[position].run {
            viewModel.circlesId = id ?: 0
            publish_selected = true
            adp.notifyItemChanged(position)
            viewModel.boardId = 0L
            showCirclesBoard(board_list, true)
        }
    }

    /**
     * Records whether the keyboard was open before the dialog took focus, judged by a non-zero IME
     * inset at the bottom.
     */
    private fun showTopicSearch(insertByInput: Boolean? = false) {
        val rootInsets = ViewCompat.getRootWindowInsets(window.decorView)
        keyboardVisible = rootInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom?.let { it > 0 } ?: false
        SearchTopicDialogFragment.newInstance(2) {
            binding.etContent.insertTopic(it?.name, insertByInput == true)
            if (keyboardVisible) {
                lifecycleScope.launch {
                    // The short delay lets the dialog close before focus and the keyboard are
                    // given back to the editor.
                    delay(300)
                    UIUtils.requestFocusAndShowKeyboard(binding.etContent)
                }
            }
        }.run {
            supportFragmentManager.beginTransaction()
                .add(this, SearchTopicDialogFragment::class.simpleName)
                .commitAllowingStateLoss()
        }
    }

    private fun showUserSearch(insertByInput: Boolean? = false) {
        val rootInsets = ViewCompat.getRootWindowInsets(window.decorView)
        keyboardVisible = rootInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom?.let { it > 0 } ?: false
        // The circle id is passed only when positive, so the search is unscoped otherwise.
        SearchUserDialogFragment.newInstance(if (circleId > 0) circleId else null) {
            val user = if (it != null) {
                // Mentions are capped at 50; at the cap a toast is shown and null is passed on
                // instead of the chosen user.
                if ((binding.etContent.userList?.size ?: 0) < 50) {
                    MentionUserBean(it.nick_name, it.account_id)
                } else {
                    ZBToast.showShortText(this@PublishMomentsActivity, "单次最多可@50个潮友")
                    null
                }
            } else {
                null
            }
            // insertUser is called even with null, for example when the search returned nothing or
            // the cap was hit.
            binding.etContent.insertUser(user, insertByInput == true)
            if (keyboardVisible) {
                lifecycleScope.launch {
                    delay(300)
                    UIUtils.requestFocusAndShowKeyboard(binding.etContent)
                }
            }
        }.run {
            supportFragmentManager.beginTransaction()
                .add(this, SearchUserDialogFragment::class.simpleName)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Only non-blank text enables publishing; pictures alone never enable the button.
     */
    private fun updatePublishButton() {
        binding.btnPublish.isEnabled = binding.etContent.text.toString().trim().isNotEmpty()
    }

    /**
     * Asks for the camera permission and opens the camera only when nothing was denied. The
     * interceptor's re-request calls this method again, starting a fresh request.
     */
    private fun requestPermissions() {
        XXPermissions.with(this).permission(PermissionLists.getCameraPermission())
            .interceptor(PermissionInterceptor(2, object : OnPermissionInterceptorCallback {
                override fun onReRequest() {
                    requestPermissions()
                }

                override fun onCancel() {}
            })).description(PermissionDescription()).request { granted, denied ->
                if (denied.isEmpty()) {
                    try {
                        takePhotoLauncher.launch(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
    }

    private fun pickImages() {
        // Treats one grid cell as the add cell: with 3 pictures plus the placeholder, dataSize is
        // 4 and 9 - 4 + 1 = 6 more may be picked.
        val calcCount =
            if (picAdapter.dataSize == 0) {
                maxPicCount
            } else {
                maxPicCount - picAdapter.dataSize + 1
            }
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureGlideEngine.get()).setMaxSelectNum(calcCount)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(picked: ArrayList<LocalMedia>?) {
                    if (picked.isNullOrEmpty()) {
                        return
                    }
                    // A missing mime type becomes an empty string; the picked path is parsed into
                    // a uri for the grid.
                    val result = picked.map { ScanEntity(uri = Uri.parse(it.availablePath), mimeType = it.mimeType ?: "", size = it.size) }
                    addScanEntities(result)
                }

                override fun onCancel() {}
            })
    }

    /**
     * Inserts entries just before the placeholder, keeping picked order. If the placeholder is
     * gone the grid is full and nothing is added.
     */
    private fun addScanEntities(entities: List<ScanEntity>?) {
        if (entities.isNullOrEmpty()) {
            return
        }
        val index = scanEntities.indexOf(viewModel.scanEntity)
        if (index < 0) {
            return
        }
        scanEntities.addAll(index, entities)
        // When the placeholder pushes the list past the cap it is dropped: 7 pictures plus
        // placeholder plus 2 new ones is 10, so the placeholder goes and 9 pictures remain.
        if (scanEntities.size > maxPicCount) {
            scanEntities.remove(viewModel.scanEntity)
        }
        picAdapter.notifyDataSetChanged()
        updatePublishButton()
        // A count above 1 means at least one real picture, since the placeholder alone counts as
        // 1.
        binding.waterMarkGroup.visibility = if (scanEntities.size > 1) View.VISIBLE else View.GONE
        // The drag hint is shown once, the first time at least two pictures are present; the flag
        // is saved before showing so it never repeats.
        if (scanEntities.size > 2 && !SPHelper.getInstance().getBoolean("sp_key_short_news_drag_picture", false)) {
            SPHelper.getInstance().put("sp_key_short_news_drag_picture", true).applyChanges()
            val popupWindow = DragPicturePopupWindow(this)
            binding.selectTopic.post {
                // The x offset is one third of the grid width after subtracting two 9 and two 15
                // adapted amounts, plus one 9 gap, and the y offset lifts the popup back up over
                // the topic button.
                popupWindow.showAsDropDown(
                    binding.selectTopic,
                    (binding.imagesListView.measuredWidth - 9f.toAdaptedPx() * 2 - 15f.toAdaptedPx() * 2) / 3 + 9f.toAdaptedPx(),
                    -binding.selectTopic.measuredHeight + 2f.toAdaptedPx()
                )
            }
        }
    }

    /**
     * Checks run cheapest first: text length, then required circle, then the validity helper,
     * before any state is handed to the view model.
     */
    private fun publish() {
        // Uses the trimmed length, so surrounding whitespace never counts against the limit.
        if (binding.etContent.text?.toString()?.trim()?.length ?: 0 > binding.etContent.editTextMaxLength) {
            ZBToast.showShortText(this, "最长可输入${binding.etContent.editTextMaxLength}字符")
            return
        }
        // A circle is required only when the circle row was shown; a circle fixed by the launch
        // uri sets circlesId directly.
        if (circlesInflated && viewModel.circlesId == 0L) {
            ZBToast.showShortText(this, "请选择圈子")
            return
        }
        CommunityPublishValidHelper(this) {
            if (!it) {
                return@CommunityPublishValidHelper
            }
            viewModel.topicList = binding.etContent.topicList
            viewModel.userList = binding.etContent.userList
            viewModel.title = binding.etContent.text.toString().trim()
            // Cleared first so repeated publishes do not accumulate pictures; the placeholder is
            // never sent.
            viewModel.imageList.clear()
            scanEntities.forEach { entity ->
                if (entity != viewModel.scanEntity) {
                    viewModel.imageList.add(entity)
                }
            }
            // Edits are submitted here and finished by the submitResultLiveData observer set up in
            // initView; new posts are handed to PublishHelper and a local broadcast, and the
            // screen closes at once.
            if (!viewModel.articleId.isNullOrEmpty()) {
                LoadingDialogUtils.newInstance().showLoading(this, "正在提交")
                viewModel.submit(applicationContext)
            } else {
                PublishHelper.setCurrentOpt(viewModel.buildPublishOpt())
                ZBToast.showShortText(this, "正在上传中")
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("publish_article"))
                finish()
            }
            // Analytics and recent topics are recorded in both branches, after finish has been
            // requested.
            var topics: String? = null
            viewModel.topicList?.let { topicList ->
                if (topicList.isNotEmpty()) {
                    topics = topicList.joinToString(",")
                    SPHelper.getInstance()
                        .put("sp_key_recently_ugc_normal_topic", topicList.asReversed())
                        .applyChanges()
                }
            }
            val exposureIds = Analytics.AnalyticsExtBuilder()
                .setCircleId(viewModel.circlesId)
                .setBoardId(viewModel.boardId)
                .setTopicName(topics)
                .setLocation(viewModel.location)
                .setMentionUser(!viewModel.userList.isNullOrEmpty())
                .toJsonString()
            Analytics.createWithPageTypeAndEnd("520005", "图文编辑页", false)
                .setLoc("点击发布成功").setExposureIds(exposureIds).build().sendEvent()
        }
    }

    private fun showImageChoice() {
        CommunityImageChoiceDialog().apply {
            setCallback(object : CommunityImageChoiceDialog.Callback {
                override fun onGallery() {
                    pickImages()
                }

                override fun onShot() {
                    requestPermissions()
                }

                override fun onCancel() {}
            })
        }.show(supportFragmentManager)
    }

    /**
     * start detail image preview activity
     * @param position start position
     */
    private fun previewImage(position: Int) {
        // The placeholder is skipped; because it is always last, the grid position also indexes
        // the right entry in paths.
        val bundle = Bundle()
        val paths = arrayListOf<String>()
        scanEntities.forEach {
            if (it != viewModel.scanEntity) {
                paths.add("${it.uri}")
            }
        }
        bundle.putStringArray("data", paths.toTypedArray())
        bundle.putInt("position", position)
        bundle.putBoolean("intent_show_download", false)
        Nav.with(this).setExtras(bundle).to(UIUtils.getStringById(R.string.router_path_native_detail_image_preview))
    }

    private fun chooseLocation() {
        val bundle = if (viewModel.location.isNullOrEmpty()) {
            null
        } else {
            Bundle().apply { putString("location", viewModel.location) }
        }
        Nav.with(this).setExtras(bundle).to(getString(R.string.router_path_location_choose_activity), REQUEST_LOCATION)
    }

    private fun unusedStub(param0: String?, param1: String?, param2: String?) {}

    private fun noOp() {}

    /**
     * Refuses any move onto the placeholder, which keeps it as the last cell. Otherwise adjacent
     * swaps shift the item along: moving 0 to 2 swaps 0 with 1, then 1 with 2, leaving the dragged
     * item at 2 and the others shifted up.
     */
    override fun onMove(fromPosition: Int, toPosition: Int) {
        scanEntities.let {
            if (it[toPosition] == viewModel.scanEntity) {
                return
            }
        }
        if (fromPosition < toPosition) {
            for (k in fromPosition until toPosition) {
                Collections.swap(scanEntities, k, k + 1)
            }
        } else {
            // When moving backwards, for example 3 to 1, the swaps are 3 with 2, then 2 with 1.
            if (toPosition + 1 <= fromPosition) {
                for (k in fromPosition downTo toPosition + 1) {
                    Collections.swap(scanEntities, k, k - 1)
                }
            }
        }
        picAdapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onDragFinished(fromPosition: Int, toPosition: Int) {

    }

    companion object {
        const val REQUEST_LOCATION = 101
    }

    /**
     * The placeholder cell opens the camera-or-gallery choice; any other cell opens the preview at
     * that position.
     */
    override fun onItemClick(itemView: View?, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        if (scanEntities[position] == viewModel.scanEntity) {
            showImageChoice()
        } else {
            previewImage(position)
        }
    }

    /**
     * The second argument is used as the list position of the entry to delete.
     */
    override fun onItemChildClick(itemView: View?, childId: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        scanEntities.removeAt(childId)
        picAdapter.notifyItemRemoved(childId)
        // Rebinds every cell after the removed one so their stored positions stay correct for
        // later clicks.
        picAdapter.notifyItemRangeChanged(childId, scanEntities.size - childId)
        // Once the list drops below the cap the placeholder comes back at the end: deleting one of
        // 9 pictures leaves 8, and the placeholder is appended at index 8.
        if (scanEntities.size < maxPicCount) {
            if (!scanEntities.contains(viewModel.scanEntity)) {
                scanEntities.add(viewModel.scanEntity)
                picAdapter.notifyItemInserted(scanEntities.size - 1)
            }
        }
        updatePublishButton()
        binding.waterMarkGroup.visibility = if (scanEntities.size > 1) View.VISIBLE else View.GONE
    }

    /**
     * Always consumes the long press. With fewer than 3 cells there is at most one picture, so
     * there is nothing to reorder, and the placeholder cell itself never starts a drag.
     */
    override fun onItemLongClick(itemView: View, position: Int): Boolean {
        //只有一张图片的时候，不能拖动
        if (scanEntities.size < 3) return true
        if (scanEntities[position] != viewModel.scanEntity) {
            val holder = binding.imagesListView.getChildViewHolder(itemView)
            itemTouchHelper.startDrag(holder)
            // Vibrates for 200 ms once the drag starts, as feedback.
            VibratorUtil.vibrate(200)
        }
        return true
    }

    /**
     * Leaves without asking only for a new post with no text and no pictures, also covering a back
     * press before initView has created the adapter. Edits always ask for confirmation.
     */
    override fun onBackPressed() {
        if (viewModel.articleId.isNullOrEmpty() && binding.etContent.text.isNullOrEmpty()
            && (!::picAdapter.isInitialized || picAdapter.dataSize <= 1)
        ) {
            super.onBackPressed()
            return
        }
        ZBDialog(this).applyBuilder(
            ZBDialog.Builder().setShowDivider(true)
                .setMessage(if (!viewModel.articleId.isNullOrEmpty()) "还未提交编辑信息，确认离开吗？" else "还未完成发布，确定要离开吗？")
                .setRightListener {
                    // Only the dialog's right button leaves; otherwise the screen stays open.
                    super.onBackPressed()
                }
        ).show()
    }

    /**
     * A single fast-click guard covers all buttons. boardIntroduction is compared by equality and
     * stays null until a board row is inflated, so that branch cannot match before then.
     */
    override fun onClick(v: View) {
        if (ClickTracker.isFastClick()) {
            return
        }
        when (v) {
            binding.selectTopic -> {
                showTopicSearch()
            }
            binding.moduleFashionTvSelectUser -> {
                showUserSearch()
            }
            binding.btnCancel -> {
                Analytics.createWithPageTypeAndEnd("520004", "图文编辑页", false).setLoc("点击取消发布").build().sendEvent()
                // Goes through the same check as the system back key, so cancelling a non-empty
                // form asks for confirmation.
                onBackPressed()
            }
            binding.btnPublish -> {
                publish()
            }
            boardIntroduction -> {
                CirclesBoardIntroduceDialog().show(supportFragmentManager, CirclesBoardIntroduceDialog::class.simpleName)
            }
        }
    }
}
