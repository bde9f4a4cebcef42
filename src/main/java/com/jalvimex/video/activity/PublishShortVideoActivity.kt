/*
 * Lets the user pick one local video, take a cover frame from it, write a description containing
 * #topics# and @mentions, optionally attach a circle and board, and then hand the draft off for
 * upload. initArgs copies launch parameters from the intent's data URI into the view model, then
 * initView wires the rich text editor, the LiveData observers and the click handling. Draft state
 * (chosen video, frame time, cover offset, circle and board ids, community topic) lives in the
 * view model, so observers, dialogs and result callbacks all read the same values. Child screens
 * for cover, location and topic forms report back through onActivityResult by request code.
 * Publishing writes the cover bitmap to a file on the IO dispatcher, fills a StoreBean, passes it
 * to PublishHelper, sends the local "publish_article" broadcast and finishes.
 */
package com.jalvimex.video.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.CirclesBoardBean
import cn.com.jalvimex.biz.core.model.CirclesData
import cn.com.jalvimex.biz.core.model.MentionUserBean
import cn.com.jalvimex.biz.core.nav.MakeLogin
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.adapter.CirclesBoardAdapter
import cn.com.jalvimex.biz.core.ui.adapter.CirclesListAdapter
import cn.com.jalvimex.biz.core.ui.dialog.CirclesBoardIntroduceDialog
import cn.com.jalvimex.biz.core.ui.dialog.CommonCirclePublishTipDialog
import cn.com.jalvimex.biz.core.ui.dialog.SearchTopicDialogFragment
import cn.com.jalvimex.biz.core.ui.dialog.SearchUserDialogFragment
import cn.com.jalvimex.biz.core.ui.widget.CommunityPublishValidHelper
import cn.com.jalvimex.biz.core.ui.widget.richedittext.OnEditTextInputListener
import cn.com.jalvimex.biz.core.utils.MD5
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.glide.PictureGlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.jalvimex.video.R
import com.jalvimex.video.bean.CommunityTopicH5Bean
import com.jalvimex.video.bean.StoreBean
import com.jalvimex.video.databinding.ModuleUgcActivityPublishShortVideoBinding
import com.jalvimex.video.utils.PublishHelper
import com.jalvimex.video.utils.PublishOpt
import com.jalvimex.video.viewmodel.PublishShortVideoViewModel
import com.selrovel.core.db.SPHelper
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.model.ScanEntity
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.ImageUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.joinStrings
import com.selrovel.core.utils.toAdaptedPx
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registers itself as the click listener of every clickable view, and onClick dispatches on the
 * clicked view's identity.
 */
class PublishShortVideoActivity : DailyActivity(), View.OnClickListener, MakeLogin {

    /**
     * Request codes that tell onActivityResult which child screen returned, so the three values
     * must stay distinct.
     */
    companion object {
        //选择位置 标识
        private const val REQUEST_LOCATION = 101

        //选择封面 标识
        private const val REQUEST_COVER = 102

        //打开社区话题H5页面
        private const val REQUEST_TOPIC_H5 = 103
    }

    private var receiver: BroadcastReceiver? = null

    /**
     * Recomputed from the IME inset each time a picker opens, and read in that picker's callback
     * to decide whether the keyboard should come back.
     */
    private var keyboardShown = false

    /**
     * Scoped to this activity through viewModels(), so the draft held there outlives configuration
     * changes of the activity.
     */
    private val viewModel: PublishShortVideoViewModel by viewModels()

    /**
     * 社区话题H5提示框
     */
    private var communityTopicView: View? = null
    /**
     * Assigned only when refreshCommunityTopic first inflates the topic stub, and null before
     * that, which is why every access uses ?.
     */
    private var topicNameView: TextView? = null
    private var topicDescView: TextView? = null

    /**
     * 圈子区
     */
    private var circlesRecycler: RecyclerView? = null

    /**
     * 板块区
     */
    private var boardRecycler: RecyclerView? = null
    /**
     * Comes from whichever stub is inflated first, the circle-selection stub or the board stub,
     * and clicking it opens the board introduction dialog.
     */
    private var boardIntroView: TextView? = null
    /**
     * Set only from the launch URI in initArgs, so it stays 0 when the circle is picked from the
     * list, and it is what the user search dialog receives.
     */
    private var circleId: Long = 0L
    /**
     * Becomes true once the circle-selection stub is inflated; publish and showPublishDialog then
     * refuse to continue while viewModel.circleId is 0.
     */
    private var circleRequired = false

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        ModuleUgcActivityPublishShortVideoBinding.inflate(layoutInflater)
    }

    /**
     * 打开H5
     */
    private fun openCommunityTopicH5() {
        // Needs a community topic with a non-empty url; otherwise tapping the topic card does
        // nothing.
        if (viewModel.communityTopic == null) {
            return
        }
        if (viewModel.communityTopic!!.url.isNullOrEmpty()) {
            return
        }

        // Any json stored by an earlier REQUEST_TOPIC_H5 result is sent back under "h5_json", so
        // the page receives what it returned last time.
        val bundle = Bundle()
        if (!viewModel.communityTopic!!.json.isNullOrEmpty()) {
            bundle.putSerializable("h5_json", viewModel.communityTopic!!.json)
        }
        bundle.putBoolean("is_show_share", false)
        // Opened for a result; onActivityResult copies the returned "h5_json" onto
        // viewModel.communityTopic and refreshes the card.
        Nav.with(this)
            .setExtras(bundle)
            .to(viewModel.communityTopic!!.url, REQUEST_TOPIC_H5)
    }

    /**
     * 更新板块列表
     */
    private fun updateBoardList(list: List<CirclesBoardBean?>?, autoScroll: Boolean) {
        // Hides the board row when no circle is selected or it has no boards; deselecting a circle
        // sets circleId to 0 before calling here, so its boards disappear.
        if (viewModel.circleId <= 0 || list.isNullOrEmpty()) {
            boardIntroView?.visibility = View.GONE
            // Callers must have inflated a stub and assigned boardRecycler first, because the !!
            // throws otherwise.
            boardRecycler!!.visibility = View.GONE
            return
        }

        boardIntroView?.visibility = View.VISIBLE
        boardRecycler!!.visibility = View.VISIBLE

        // Clears every item's flag so a board list shown again after switching circles starts with
        // nothing chosen, matching the topicId of 0 that callers set; null elements would throw at
        // item!!.
        for (item in list) {
            item!!.publish_selected = false
        }
        // A new adapter replaces the previous one each time, so click handling always refers to
        // the current circle's boards.
        val boardAdapter = CirclesBoardAdapter(list as MutableList<CirclesBoardBean>)
        boardAdapter.setOnItemClickListener { _: View?, position ->
            if (ClickTracker.isFastClick()) {
                return@setOnItemClickListener
            }
            val data = boardAdapter.data
            val item = data[position]
            // Single selection stored in viewModel.topicId, which publish sends as boardId. With
            // item 0 selected, tapping item 2 clears and redraws item 0, then sets topicId to item
            // 2's id; tapping item 2 again sets topicId back to 0.
            val selected = item.publish_selected == true
            if (selected) {
                viewModel.topicId = 0L
                item.publish_selected = false
                boardAdapter.notifyItemChanged(position)
            } else {
                //删除上一个选中状态
                var lastSelectIndex = -1
                // The loop can stop at the first selected item because this handler never leaves
                // more than one selected.
                for (i in data.indices) {
                    val cursorItem = data[i]
                    if (cursorItem.publish_selected == true) {
                        lastSelectIndex = i
                        cursorItem.publish_selected = false
                        break
                    }
                }
                if (lastSelectIndex > -1) {
                    boardAdapter.notifyItemChanged(lastSelectIndex)
                }

                // A board without an id is recorded as 0, the same value as having no board.
                viewModel.topicId = item.id ?: 0L
                item.publish_selected = true
                boardAdapter.notifyItemChanged(position)
            }
        }
        boardRecycler!!.adapter = boardAdapter

        // post delays the scroll until after the layout pass that shows the board row, so
        // fullScroll reaches the new bottom.
        if (autoScroll) { //向下滚动一段距离
            binding.svContainer.post(Runnable {
                binding.svContainer.fullScroll(ScrollView.FOCUS_DOWN)
            })
        }
    }

    /**
     * 展示圈子列表
     */
    private fun setupCirclesList(list: List<CirclesData?>?) {

        // Runs only once, on the first circles emission; a second call would add another divider
        // decoration to the same recycler.
        circlesRecycler!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        circlesRecycler!!.addItemDecoration(ListSpaceDivider(10.0, 0, false, false))

        val circleAdapter = CirclesListAdapter(list as MutableList<CirclesData>)
        circleAdapter.setOnItemClickListener { _: View?, position ->
            if (ClickTracker.isFastClick()) return@setOnItemClickListener

            val currentItem = circleAdapter.getData(position)
            val currentSelected = currentItem.publish_selected == true

            // Deselecting clears both the circle and board ids, and the later updateBoardList call
            // hides the boards because circleId is now 0.
            if (currentSelected) {
                //取消选中状态
                viewModel.circleId = 0L
                viewModel.topicId = 0L
                currentItem.publish_selected = false
                circleAdapter.notifyItemChanged(position)
                updateBoardList(currentItem.board_list, false)
            } else { //直接选中
                // While the stored flag is false, the rule dialog comes first and the circle is
                // selected only when that dialog is dismissed; once the flag is true, selection
                // happens immediately.
                var selected = SPHelper.getInstance().getBoolean("sp_key_common_circle_content_rule_dialog", false)
                if (!selected) {
                    val commonCirclePublishTipDialog = CommonCirclePublishTipDialog.newInstance(currentItem)
                    commonCirclePublishTipDialog.showDialog(supportFragmentManager)
                    commonCirclePublishTipDialog.setOnDismissListener {
                        selectCircle(circleAdapter, position)
                    }
                } else {
                    selectCircle(circleAdapter, position)
                }
            }
        }
        circlesRecycler!!.adapter = circleAdapter
    }

    override fun onClick(v: View) {
        if (ClickTracker.isFastClick()) return
        // Views are compared by equality; boardIntroView and communityTopicView are null until
        // their stubs are inflated, and while null they match no clicked view.
        when (v) {
            // Cancel goes through onBackPressed so the leave confirmation also applies to it.
            binding.tvCancel -> onBackPressed()
            binding.tvConfirm -> onPublishClicked()
            // ivVideo is visible only while no video is chosen and opens the gallery; ivCover
            // opens the frame chooser for the chosen video.
            binding.ivVideo -> pickCoverImage()
            binding.ivCover -> openCoverSelect()
            binding.viewRemoveVideo -> resetCover()
            binding.tvSelectTopic -> {
                showTopicPicker(false)
                Analytics.createWithPageTypeAndEnd("110047", "短视频提交页", false).build().reset()
            }
            binding.tvSelectUser -> {
                showUserPicker(false)
            }
            boardIntroView -> showBoardIntroduce()
            communityTopicView -> openCommunityTopicH5()
        }
    }

    /**
     * Leaves at once only when nothing would be lost, meaning empty text and no video; otherwise a
     * dialog asks first and its right button finishes. The analytics event fires in both cases.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (binding.etContent.text.isNullOrEmpty() && viewModel.scanEntity == null) {
            super.onBackPressed()
        } else {
            ZBDialog(this).applyBuilder(ZBDialog.Builder()
                    .setMessage("还未完成发布，确定要离开吗？")
                    .setRightListener {
                        finish()
                    })
                    .show()
        }

        Analytics.createWithPageTypeAndEnd("110032", "短视频提交页", false).build().reset()
    }

    /**
     * initArgs has to run before initView, because initView reads the circleId and
     * videoDescription that initArgs stores in the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏样式
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        setContentView(binding.root)

        initArgs()
        initView()
    }

    private fun refreshCommunityTopic() {
        // Does nothing until the topic list has loaded; the observer registered in initView calls
        // this again once it arrives.
        if (viewModel.mCommunityTopicListLiveData.value.isNullOrEmpty()) {
            return
        }
        // With no #topic# left in the text, the chosen community topic is cleared and its card
        // hidden.
        if (binding.etContent.topicList.isNullOrEmpty()) {
            viewModel.communityTopic = null
            communityTopicView?.visibility = View.GONE
            return
        }

        // Topics are scanned in text order. A matching community topic that already has json wins
        // at once; otherwise the first match is kept. For text "#A# #B#" where A's item has no
        // json and B's does, B is chosen; if neither had json, A would be.
        var match: CommunityTopicH5Bean? = null
        var first: CommunityTopicH5Bean? = null
        for (s in binding.etContent.topicList!!) {
            for (item in viewModel.mCommunityTopicListLiveData.value!!) {
                if (s == "#${item.topic_name}#") {
                    if (!item.json.isNullOrEmpty()) {
                        match = item
                        break
                    }
                    if (first == null) {
                        first = item
                    }
                }
            }
            if (match != null) {
                break
            }
        }

        // onPublishClicked blocks a topic whose json is empty, so preferring a filled form here
        // avoids blocking when one is available.
        viewModel.communityTopic = match ?: first
        if (viewModel.communityTopic != null) {
            // The stub is inflated only once; later calls only toggle its visibility. Its click
            // goes through onClick to openCommunityTopicH5.
            if (communityTopicView == null) {
                val topicStub = binding.viewStubCommunityTopic.inflate()
                communityTopicView = topicStub.findViewById(R.id.view_stub_community_topic)
                topicNameView = topicStub.findViewById(R.id.tv_topic_name)
                topicDescView = topicStub.findViewById(R.id.tv_topic_des)
                communityTopicView?.setOnClickListener(this)
            } else {
                communityTopicView?.visibility = View.VISIBLE
            }
            topicNameView?.text = viewModel.communityTopic!!.topic_name
            topicDescView?.text = viewModel.communityTopic!!.description
        } else {
            communityTopicView?.visibility = View.GONE
        }
    }

    /**
     * Keeps circle selection single, using the same clear-then-select pattern as the board list.
     */
    private fun selectCircle(circleAdapter: CirclesListAdapter, position: Int) {
        //删除上一个选中状态
        val data = circleAdapter.data
        var lastSelectIndex = -1
        for (i in data.indices) {
            val cursorItem = data[i]
            if (cursorItem.publish_selected == true) {
                lastSelectIndex = i
                cursorItem.publish_selected = false
                break
            }
        }
        if (lastSelectIndex > -1) {
            circleAdapter.notifyItemChanged(lastSelectIndex)
        }

        //选中当前项
        val item = data[position]
        viewModel.circleId = item.id ?: 0L
        item.publish_selected = true
        circleAdapter.notifyItemChanged(position)
        // Board ids belong to a circle, so any board chosen under the previous circle is dropped
        // before the new circle's boards are shown.
        viewModel.topicId = 0L

        //加载板块
        updateBoardList(item.board_list, true)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // A false result from the helper closes the screen; a true result opens the video picker
        // straight away.
        CommunityPublishValidHelper(this) { aBoolean: Boolean ->
            if (!aBoolean) {
                finish()
            } else {
                pickCoverImage()
            }
        }
        // Returning false leaves touch handling to the editor; the listener only logs on
        // ACTION_DOWN.
        binding.etContent.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                Analytics.createWithPageTypeAndEnd("110034", "短视频提交页", false)
                    .build()
                    .reset()
            }
            false
        }
        this.binding.etContent.setOnEditTextInputListener(object : OnEditTextInputListener {
            // Each length change re-evaluates the community topic and the publish button. The
            // counter appears within 10 characters of the limit: with a limit of 1000 it shows
            // "990/1000" at 990, and at 1005 it shows "1005/1000" with only "1005" in red.
            override fun onTextLengthChanged(length: Int) {
                refreshCommunityTopic()
                updatePublishButton()
                if (length >= binding.etContent.editTextMaxLength - 10) {
                    binding.tvCount.visibility = View.VISIBLE
                    val content: CharSequence
                    if (length > binding.etContent.editTextMaxLength) {
                        val builder = SpannableStringBuilder("$length/${binding.etContent.editTextMaxLength}")
                        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@PublishShortVideoActivity, R.color.color_d12324)),
                                0,
                                length.toString().length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        content = builder
                    } else {
                        content = "$length/${binding.etContent.editTextMaxLength}"
                    }
                    binding.tvCount.text = content
                } else {
                    binding.tvCount.visibility = View.GONE
                }
            }

            // Editor callbacks open the pickers with dynamicEvent true, which is passed on to
            // insertUser or insertTopic; the toolbar buttons pass false.
            override fun notifyAt() {
                showUserPicker(true)
            }

            override fun notifyTopic() {
                showTopicPicker(true)
            }
        })
        // A topic name from the launch URI becomes the starting text and also its only topic.
        if (!viewModel.videoDescription.isNullOrEmpty()) {
            binding.etContent.initText(viewModel.videoDescription, listOf(viewModel.videoDescription!!), null)
        }
        // Acts only on the first emission (circlesRecycler is null); it inflates the circle stub,
        // which also holds the board row, and marks a circle as required. Later emissions are
        // ignored.
        viewModel.mCirclesListLiveData.observe(this) { list ->
            if (circlesRecycler == null) {
                circleRequired = true
                val circleStub: View = binding.vsSelectCircles.inflate()
                circlesRecycler = circleStub.findViewById(R.id.rv_circles)
                boardIntroView = circleStub.findViewById(R.id.tv_board_introduction)

                boardRecycler = circleStub.findViewById(R.id.rv_board)
                boardRecycler!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                boardRecycler!!.addItemDecoration(ListSpaceDivider(10.0, 0, false, false))

                boardIntroView?.setOnClickListener(this)
                setupCirclesList(list)
            }
        }

        // Used when a circle id came in with the launch: the circle's name and logo replace the
        // title. The board stub is inflated only if the circle has boards, and circleRequired
        // stays false on this path.
        viewModel.mCirclesDetailLiveData.observe(this) { detail ->
            binding.tvTitle.visibility = View.GONE
            binding.tvCirclesName.visibility = View.VISIBLE
            binding.ivCirclesLogo.visibility = View.VISIBLE

            binding.tvCirclesName.text = detail.name
            GlideApp.with(this)
                .load(detail.logo_url)
                .apply(AppGlideOptions.centerCropNoTransitionDefault())
                .into(binding.ivCirclesLogo)

            //加载板块
            if (!detail.board_list.isNullOrEmpty() && boardRecycler == null) {
                val boardStub = binding.vsSelectBoard.inflate()
                boardIntroView = boardStub.findViewById(R.id.tv_board_introduction)

                boardRecycler = boardStub.findViewById(R.id.rv_board)
                boardRecycler!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                boardRecycler!!.addItemDecoration(ListSpaceDivider(10.0, 0, false, false))

                boardIntroView?.setOnClickListener(this)
                updateBoardList(detail.board_list, false)
            }
        }

        // Only one source is loaded: a fixed circle's detail when an id was passed, otherwise the
        // list of circles to choose from.
        if (viewModel.circleId > 0) {
            viewModel.loadCircleDetail()
        } else {
            viewModel.loadCircles()
        }

        viewModel.mCommunityTopicListLiveData.observe(this) { refreshCommunityTopic() }
        viewModel.loadCommunityTopics()

        // A chosen video switches to the cover group, 100 wide for portrait video (height greater
        // than width) and 236 otherwise, in adapted px. A null bitmap after resetCover brings back
        // the video placeholder.
        viewModel.mCoverBitmapLiveData.observe(this) { bitmap: Bitmap? ->
            if (viewModel.scanEntity != null) {
                binding.ivVideo.visibility = View.GONE
                binding.groupCover.visibility = View.VISIBLE
                binding.ivCover.layoutParams.width = (if (viewModel.scanEntity!!.height > viewModel.scanEntity!!.width) 100f else 236f).toAdaptedPx()
                binding.ivCover.requestLayout()
            } else {
                binding.ivVideo.visibility = View.VISIBLE
                binding.groupCover.visibility = View.GONE
            }

            binding.ivCover.setImageBitmap(bitmap)
            // The publish button depends on scanEntity, so it is refreshed whenever the cover
            // changes.
            updatePublishButton()
        }

        binding.tvCancel.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.ivVideo.setOnClickListener(this)
        binding.ivCover.setOnClickListener(this)
        binding.viewRemoveVideo.setOnClickListener(this)
        binding.tvSelectTopic.setOnClickListener(this)
        binding.tvSelectUser.setOnClickListener(this)
    }

    private fun initArgs() {
        // Reads only "circleId" and "topicName". A non-numeric circleId throws inside toLong,
        // which is caught and printed, so topicName is then never read.
        intent?.let {
            val uri = it.data
            if (uri == null) {
                return
            }

            try {
                val topicId = uri.getQueryParameter("circleId")
                if (!topicId.isNullOrEmpty()) {
                    viewModel.circleId = topicId.toLong()
                    circleId = viewModel.circleId
                }

                val topicName = uri.getQueryParameter("topicName")
                if (!topicName.isNullOrEmpty()) {
                    // The decoded name is wrapped in # unless it already has them: "travel"
                    // becomes "#travel#", while "#travel#" stays as it is.
                    var s = Uri.decode(topicName)
                    if (!s.matches("^#.+#$".toRegex())) {
                        s = "#$s#"
                    }
                    viewModel.videoDescription = s
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showTopicPicker(dynamicEvent: Boolean = false) {
        // The IME bottom inset is read before the dialog takes focus; a value above 0 means the
        // keyboard was open, and 300 ms after a pick the editor gets focus and the keyboard back.
        val insets = ViewCompat.getRootWindowInsets(window.decorView)?.getInsets(WindowInsetsCompat.Type.ime())
        keyboardShown = (insets?.bottom ?: 0) > 0
        SearchTopicDialogFragment.newInstance(10) {
            this.binding.etContent.insertTopic(it?.name, dynamicEvent)
            if (keyboardShown) {
                lifecycleScope.launch {
                    delay(300)
                    UIUtils.requestFocusAndShowKeyboard(this@PublishShortVideoActivity.binding.etContent)
                }
            }
        }.also {
            // commitAllowingStateLoss lets the dialog be added even after the activity's state has
            // been saved, at the cost of that transaction not being restored.
            supportFragmentManager
                .beginTransaction()
                .add(it, SearchTopicDialogFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }

    private fun showUserPicker(dynamicEvent: Boolean = false) {
        val insets = ViewCompat.getRootWindowInsets(window.decorView)?.getInsets(WindowInsetsCompat.Type.ime())
        keyboardShown = (insets?.bottom ?: 0) > 0
        // The search receives the launch circle id. At most 50 mentions are allowed: with 49 users
        // the 50th is added, and at 50 a toast appears and insertUser receives null.
        SearchUserDialogFragment.newInstance(circleId) {
            var user: MentionUserBean? = null
            it?.let {
                if ((if (binding.etContent.userList == null) 0 else binding.etContent.userList!!.size) < 50) {
                    user = MentionUserBean(it.nick_name, it.account_id)
                } else {
                    ZBToast.showShortText(this, "单次最多可@50个潮友")
                }
            }

            binding.etContent.insertUser(user, dynamicEvent)
            if (keyboardShown) {
                lifecycleScope.launch {
                    delay(300)
                    UIUtils.requestFocusAndShowKeyboard(this@PublishShortVideoActivity.binding.etContent)
                }
            }
        }.also {
            supportFragmentManager
                .beginTransaction()
                .add(it, SearchUserDialogFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Longitude and latitude are kept in videoTitle and videoTag, and publish reads them back into
     * storeBean.longitude and storeBean.latitude.
     */
    private fun applyLocation(location: String?, longitude: String?, latitude: String?) {
        viewModel.videoLocation = location
        viewModel.videoTitle = longitude
        viewModel.videoTag = latitude
    }

    /**
     * Enabled only with non-blank text and a chosen video.
     */
    private fun updatePublishButton() {
        val text = binding.etContent.text.toString().trim()
        if (text.isEmpty()) {
            binding.tvConfirm.isEnabled = false
        } else {
            binding.tvConfirm.isEnabled = viewModel.scanEntity != null
        }
    }

    private fun onPublishClicked() {
        // The checks run in order: cover present, community form filled, length within limit, and
        // then the frame time decides the next step.
        if (viewModel.mCoverBitmapLiveData.value == null) {
            return
        }

        //检查社区H5内容
        if (viewModel.communityTopic != null && viewModel.communityTopic!!.json.isNullOrEmpty()) {
            ZBToast.showShortText(this, "请填写" + viewModel.communityTopic!!.topic_name + "信息")
            return
        }

        //检查字数
        val contentText = binding.etContent.text.toString().trim()
        // Length is measured after trim, so leading and trailing spaces do not count toward the
        // limit.
        if (contentText.length > binding.etContent.editTextMaxLength) {
            ZBToast.showShortText(this, "最长可输入${binding.etContent.editTextMaxLength}字符")
            return
        }

        // A frame time below zero, which is what resetCover leaves, leads to the dialog asking for
        // a cover; otherwise publishing starts directly.
        if (viewModel.frameTime < 0) {
            showPublishDialog()
        } else {
            publish()
        }
    }

    private fun publish() {
        //检查圈子选择
        if (circleRequired && viewModel.circleId == 0L) {
            ZBToast.showShortText(this, "请选择圈子")
            return
        }

        // The validity helper runs again before upload, and a false result closes the screen
        // without publishing.
        CommunityPublishValidHelper(this) { aBoolean: Boolean ->
            if (!aBoolean) {
                finish()
            } else {
                lifecycleScope.launch {
                    val savePath = withContext(Dispatchers.IO) {
                        // The cover goes into the app's external "picture" directory under a
                        // random UUID name, so each publish writes a new file.
                        val ratioPath = File(getExternalFilesDir("picture"), UUID.randomUUID().toString() + ".jpg")
                        val absolutePath = ratioPath.absolutePath
                        ImageUtils.saveBitmap(viewModel.mCoverBitmapLiveData.value!!, absolutePath)
                        absolutePath
                    }
                    // When the file is missing after the save, nothing else happens and the screen
                    // stays open.
                    if (File(savePath).exists()) {
                        ZBToast.showShortText(this@PublishShortVideoActivity, "正在上传中")
                        val storeBean = StoreBean()
                        storeBean.videoUri = viewModel.scanEntity!!.uri
                        storeBean.coverPath = savePath
                        storeBean.title = binding.etContent.text.toString().trim()
                        storeBean.userList = binding.etContent.userList
                        storeBean.topicList = binding.etContent.topicList
                        storeBean.circlesId = viewModel.circleId
                        storeBean.boardId = viewModel.topicId
                        storeBean.location = viewModel.videoLocation
                        storeBean.longitude = viewModel.videoTitle
                        storeBean.latitude = viewModel.videoTag
                        storeBean.communityTopicH5Bean = viewModel.communityTopic
                        // The hash is taken over the video URI's string form, not the file's
                        // bytes.
                        storeBean.md5 = MD5.md5(viewModel.scanEntity!!.uri.toString())

                        //缓存话题记录
                        if (!storeBean.topicList.isNullOrEmpty()) {
                            // Overwrites the stored recent-topics entry with this post's topics.
                            SPHelper.getInstance().put("sp_key_recently_ugc_all_topic", storeBean.topicList!!.toList()).applyChanges()
                        }

                        val builder = Analytics.AnalyticsExtBuilder()
                                .setTopicName(if (!storeBean.topicList.isNullOrEmpty()) joinStrings(storeBean.topicList!!, ",") else null)
                                .setLocation(storeBean.location)
                                .setCircleId(storeBean.circlesId)
                                .setBoardId(storeBean.boardId)
                                .setMentionUser(!storeBean.userList.isNullOrEmpty())
                        val json = builder.toJsonString()
                        Analytics.createWithPageTypeAndEnd("B0020", "短视频提交页", false)
                                .setEventName("发布视频")
                                .setExtra(json)
                                .build()
                                .reset()
                        // The StoreBean is handed to PublishHelper before the "publish_article"
                        // broadcast is sent to local receivers, and the screen finishes last.
                        PublishHelper.setCurrentOpt(PublishOpt(storeBean))

                        LocalBroadcastManager.getInstance(this@PublishShortVideoActivity).sendBroadcast(Intent("publish_article"))
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Clears the video and its cover. A frameTime of -1 makes the next publish show the cover
     * dialog, and the null value makes the cover observer show the placeholder again.
     */
    private fun resetCover() {
        viewModel.scanEntity = null
        viewModel.frameTime = -1
        viewModel.coverOffset = 0f
        viewModel.mCoverBitmapLiveData.value = null
    }

    /**
     * Passes the video, the current frame time clamped to at least 0 (so -1 is sent as 0), and the
     * cover offset.
     */
    private fun openCoverSelect() {
        Nav.with(this)
            .setExtras(bundleOf("data" to viewModel.scanEntity,
                    "time_stamp" to viewModel.frameTime.coerceAtLeast(0L),
                    "position" to viewModel.coverOffset))
            .to(getString(R.string.router_path_native_select_video_cover), REQUEST_COVER)

        Analytics.createWithPageTypeAndEnd("110035", "短视频提交页", false).build().reset()
    }

    /**
     * 打开位置选择
     */
    private fun openLocationChoose() {
        // Extras are sent only when a location already exists, so the chooser opens empty
        // otherwise.
        val bundle: Bundle?
        if (!viewModel.videoLocation.isNullOrEmpty()) {
            bundle = Bundle()
            bundle.putString("location", viewModel.videoLocation)
        } else {
            bundle = null
        }
        Nav.with(this)
            .setExtras(bundle)
            .to(getString(R.string.router_path_location_choose_activity), REQUEST_LOCATION)

        Analytics.createWithPageTypeAndEnd("110051", "短视频提交页", false).build().reset()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Each branch acts only on RESULT_OK with non-null data; cancelled screens change
            // nothing.
            REQUEST_LOCATION -> if (resultCode == Activity.RESULT_OK && data != null) {
                applyLocation(data.getStringExtra("location"), data.getStringExtra("longitude"), data.getStringExtra("latitude"))
            }
            REQUEST_COVER -> if (resultCode == Activity.RESULT_OK && data != null) {
                val frameTime = data.getLongExtra("time_stamp", 0)
                val coverOffset = data.getFloatExtra("position", 0f)
                // An unchanged frame time and offset skip extracting the frame again.
                if (frameTime == viewModel.frameTime && coverOffset == viewModel.coverOffset) {
                    return@onActivityResult
                }
                viewModel.frameTime = frameTime
                viewModel.coverOffset = coverOffset
                // The frame time is multiplied by 1000 before it is passed, so 2500 becomes
                // 2500000.
                viewModel.getFrameAtTime(this, viewModel.scanEntity, viewModel.frameTime * 1000, false)
            }
            REQUEST_TOPIC_H5 -> if (resultCode == Activity.RESULT_OK && data != null) {
                // Storing the returned json lets onPublishClicked's form check pass, and the
                // refresh re-runs the topic choice, which favours topics that have json.
                if (viewModel.communityTopic != null) {
                    viewModel.communityTopic!!.json = (data.getStringExtra("h5_json"))
                }
                refreshCommunityTopic()
            }
        }
    }

    /**
     * Opens the gallery for a single video of at most 3 * 2^30 = 3221225472 bytes, with duration
     * filters taken from the view model.
     */
    private fun pickCoverImage() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(PictureGlideEngine.get())
            .setMaxSelectNum(1)
            .setFilterMaxFileSize(3 * (1 shl 30).toLong()) //maxSize,3g
            .setFilterVideoMaxSecond(viewModel.mMaxDuration) //max second (upload limit)
            .setFilterVideoMinSecond(viewModel.maxSelectCount) //min second
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(picked: ArrayList<LocalMedia>?) {
                    if (picked.isNullOrEmpty()) {
                        return
                    }
                    // Each pick becomes a ScanEntity, a missing mime type becomes "", and only the
                    // first one is used, with a frame taken at time 0.
                    val result = picked.map { ScanEntity(uri = Uri.parse(it.availablePath), mimeType = it.mimeType ?: "", size = it.size, duration = it.duration, width = it.width, height = it.height) }
                    viewModel.getFrameAtTime(this@PublishShortVideoActivity, result[0], 0, true)
                }

                // Cancelling leaves the current video and cover as they are.
                override fun onCancel() {}
            })
    }

    /**
     * 展示板块介绍
     */
    private fun showBoardIntroduce() {
        CirclesBoardIntroduceDialog().show(supportFragmentManager, CirclesBoardIntroduceDialog::class.java.simpleName)
    }

    /**
     * 展示发布确认弹窗
     */
    private fun showPublishDialog() {
        // Asks for a circle before the cover dialog. "直接发布" publishes with the current cover, and
        // "去选择" opens the frame chooser instead.
        if (circleRequired && viewModel.circleId == 0L) {
            ZBToast.showShortText(this, "请选择圈子")
            return
        }
        ZBDialog(this).applyBuilder(ZBDialog.Builder()
                .setTitle("选择封面")
                .setMessage("选择1张清晰美观的封面，有利于更多推荐。")
                .setLeftText("直接发布")
                .setRightText("去选择")
                .setShowClose(true)
                .setLeftListener {
                    Analytics.createWithPageTypeAndEnd("110062", "短视频提交页", false)
                        .setEventName("忽略封面点击直接发布").build().reset()
                    publish()
                }
                .setRightListener {
                    Analytics.createWithPageTypeAndEnd("110063", "短视频提交页", false)
                        .setEventName("点击去选择封面").build().reset()
                    openCoverSelect()
                })
                .show()
    }
}
