/*
 * Collects the final details for a long article before it is published or resubmitted: a cover
 * image, an optional circle and board, and an image-watermark switch. All publish state (title,
 * HTML, abstract, circleId, topicId, coverPath, notifyEnabled and others) lives in a
 * PublishLongNewsViewModel scoped to the host activity, so the activity and this fragment see the
 * same values. onViewCreated obtains that model, initArgs copies the newInstance arguments into
 * it, and initView then takes one of three paths: editing an existing article
 * (mArticleBeanLiveData has a value), a new article with a fixed circle, or a new article whose
 * circle list is loaded through the model. A cover comes either from an AI dialog or from gallery,
 * crop and onActivityResult, and ends in setCoverImage. Submitting shows a loading dialog and
 * calls resetState; the messageLiveData observer set up in initView later dismisses that dialog
 * and handles success or failure.
 */
package zjol.com.cn.fashion.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.CirclesBoardBean
import cn.com.jalvimex.biz.core.model.CirclesData
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.adapter.CirclesBoardAdapter
import cn.com.jalvimex.biz.core.ui.adapter.CirclesListAdapter
import cn.com.jalvimex.biz.core.ui.dialog.AITextToImageDialogFragment
import cn.com.jalvimex.biz.core.ui.dialog.CircleContentRuleDialog
import cn.com.jalvimex.biz.core.ui.dialog.CirclesBoardIntroduceDialog
import cn.com.jalvimex.biz.core.ui.dialog.CommonCirclePublishTipDialog
import cn.com.jalvimex.biz.core.ui.widget.CommunityPublishValidHelper
import cn.com.jalvimex.biz.core.ui.widget.SwitchView
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils
import cn.com.jalvimex.biz.core.utils.SettingBiz
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.glide.PictureGlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.theartofdev.edmodo.cropper.CropImage
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.db.SPHelper
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.model.ScanEntity
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.fashion.R
import zjol.com.cn.fashion.databinding.ModuleFashionFragmentPublishLongNewsBinding
import zjol.com.cn.fashion.viewmodel.PublishLongNewsViewModel

class PublishLongNewsFragment : BaseFragment(), View.OnClickListener,
    SwitchView.OnSwitchStateChangeListener {
    /**
     * Assigned in onCreateView; every other method reads views through it, so none may run before
     * the view exists.
     */
    private lateinit var binding: ModuleFashionFragmentPublishLongNewsBinding
    /**
     * Circle passed in through the arguments; when non-null the circle is fixed and the circle
     * list is never shown.
     */
    private var circlesData: CirclesData? = null
    /**
     * The "size" argument; only a positive value shows the watermark row and lets notifyEnabled
     * stay true.
     */
    private var size: Int = 0
    /**
     * Taken from the activity's ViewModelProvider, so its fields are shared with the host activity
     * rather than owned by this fragment.
     */
    private lateinit var viewModel: PublishLongNewsViewModel

    /**
     * Both lists are assigned only in inflateSelectViews, so setupBoardList and setupCircleList
     * must run after it.
     */
    private lateinit var rvCircles: RecyclerView
    private lateinit var rvBoard: RecyclerView
    /**
     * Stays null until the selection stub is inflated; inflateSelectViews also uses it as the
     * "already inflated" flag.
     */
    private var tvCircles: TextView? = null
    private var tvBoardIntroduce: TextView? = null

    companion object {
        /**
         * Builds the arguments that initArgs later reads. The title, HTML and size are always
         * stored, so initArgs can read title and html with !!; data and content are stored only
         * when present.
         */
        @JvmStatic
        fun newInstance(
            data: CirclesData?,
            title: String,
            htmlContent: String,
            content: String?,
            size: Int
        ): PublishLongNewsFragment {
            val bundle = Bundle().apply {
                data?.let {
                    putSerializable("data", data)
                }
                putString("title", title)
                putString("html", htmlContent)
                // A null or empty abstract is left out, so getString in initArgs returns null and
                // abstractText becomes null rather than empty.
                if (!content.isNullOrEmpty()) {
                    putString("content", content)
                }
                putInt("size", size)
            }
            return PublishLongNewsFragment().apply {
                arguments = bundle
            }
        }
    }

    // Inflates the circle/board selection stub once
    private fun inflateSelectViews() {
        // Later calls return early, so the stub is inflated and its views are looked up only once.
        if (tvCircles != null)
            return
        val selectView = binding.moduleFashionVsCircles.inflate()
        tvCircles = selectView.findViewById(R.id.tv_select_circles)
        rvCircles = selectView.findViewById(R.id.rv_circles)
        rvBoard = selectView.findViewById(R.id.rv_board)
        tvBoardIntroduce = selectView.findViewById(R.id.tv_board_introduction)
        tvBoardIntroduce?.setOnClickListener(this)
        selectView.findViewById<View>(R.id.view_circles_divider).visibility = View.GONE
    }

    /**
     * Shows the board row only when a circle is chosen (circleId > 0) and it has boards; otherwise
     * it hides the row. For a shown row it builds a fresh single-select adapter with every board
     * unselected. Example: boards A, B, C with A selected; tapping B clears A, sets topicId to B's
     * id and selects B; tapping B again sets topicId back to 0.
     */
    private fun setupBoardList(list: List<CirclesBoardBean>?) {
        if (viewModel.circleId <= 0 || list.isNullOrEmpty()) {
            tvBoardIntroduce?.visibility = View.GONE
            rvBoard.visibility = View.GONE
        } else {
            tvBoardIntroduce?.visibility = View.VISIBLE
            rvBoard.visibility = View.VISIBLE

            // This method runs on every circle change, so the decoration is added only while none
            // exists to keep the spacing from stacking.
            if (rvBoard.itemDecorationCount == 0)
                rvBoard.addItemDecoration(ListSpaceDivider(10.0, 0, false, false))
            rvBoard.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // Clears flags left on shared bean objects from an earlier selection, so the row
            // always starts with no board highlighted.
            list.forEach {
                it.publish_selected = false
            }
            val boardsAdapter = CirclesBoardAdapter(list as MutableList<CirclesBoardBean>)
            boardsAdapter.setOnItemClickListener { _, position ->
                if (ClickTracker.isFastClick())
                    return@setOnItemClickListener
                val models = boardsAdapter.data
                val data = models[position]
                if (!(data.publish_selected ?: false)) {
                    // indexOfFirst stops at the first match, so this clears and returns at most
                    // one previously selected board, which holds while only one is ever selected.
                    val oldIndex = models.indexOfFirst {
                        if (it.publish_selected == true) {
                            it.publish_selected = false
                            true
                        } else
                            false
                    }
                    if (oldIndex > -1) {
                        boardsAdapter.notifyItemChanged(oldIndex)
                    }
                    // A board with a null id maps to 0, the same value used for "no board".
                    viewModel.topicId = data.id ?: 0L
                    data.publish_selected = true
                    boardsAdapter.notifyItemChanged(position)
                } else {
                    viewModel.topicId = 0
                    data.publish_selected = false
                    boardsAdapter.notifyItemChanged(position)
                }
            }
            rvBoard.adapter = boardsAdapter

        }
    }

    /**
     * Fills the circle row. Tapping a selected circle deselects it. Tapping another circle may
     * first show a rule dialog, based on two SPHelper flags: if the common flag is false, the
     * common tip dialog is shown; else, if the per-circle flag is false and the circle has a
     * non-empty notify_standard with enable_notify_standard true, the circle's rule dialog is
     * shown. Otherwise the circle is selected at once. After a dialog, selection happens on
     * dismiss, however it is dismissed.
     */
    private fun setupCircleList(list: List<CirclesData>) {
        rvCircles.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rvCircles.addItemDecoration(ListSpaceDivider(10.0, 0, false, false))
        val adapter = CirclesListAdapter(list as MutableList<CirclesData>)
        adapter.setOnItemClickListener { _, position ->
            if (ClickTracker.isFastClick()) {
                return@setOnItemClickListener
            }
            val data = adapter.getData(position)
            val publishSelected = data.publish_selected == true
            if (publishSelected) {
                // Clearing circleId before calling setupBoardList makes that call hide the board
                // row, because its circleId check fails.
                viewModel.circleId = 0
                viewModel.topicId = 0
                data.publish_selected = false
                adapter.notifyItemChanged(position)
                setupBoardList(data.board_list)
            } else {
                val sp = SPHelper.getInstance()
                val notifyCircle = sp.getBoolean("sp_key_common_circle_content_rule_dialog", false)
                val notifyCircleId = SPHelper.getInstance().getBoolean("sp_key_circle_content_rule_${data.id}", false)
                val informNotice = data.enable_notify_standard == true && !data.notify_standard.isNullOrEmpty()
                if (!notifyCircle) {
                    val fragment = CommonCirclePublishTipDialog.newInstance(data)
                    fragment.showDialog(childFragmentManager)
                    fragment.setOnDismissListener { selectCircle(adapter, position) }
                } else if (!notifyCircleId && informNotice) {
                    val ruleDialog = CircleContentRuleDialog.newInstance(data, true)
                    ruleDialog.showDialog(childFragmentManager, data.id ?: 0L)
                    ruleDialog.setOnDismissListener { selectCircle(adapter, position) }
                } else {
                    selectCircle(adapter, position)
                }
            }
        }
        rvCircles.adapter = adapter
    }

    /**
     * The board-introduction text gets its listener in inflateSelectViews instead, since it exists
     * only after the stub is inflated.
     */
    private fun bindListeners() {
        binding.moduleFashionSvWatermark.setOnSwitchStateChangeListener(this)

        binding.moduleFashionTvSubmit.setOnClickListener(this)
        binding.moduleFashionIvCover.setOnClickListener(this)
        binding.moduleFashionIvDeleteCover.setOnClickListener(this)
        binding.moduleFashionIvBack.setOnClickListener(this)
    }

    /**
     * Opens the gallery for images, returns right after a pick, and sends the first item to a 4:3
     * crop with no rotation or flipping. The crop is requested at 1280x960, which keeps the same
     * 4:3 ratio. The crop is started with this fragment, so its result arrives in
     * onActivityResult.
     */
    private fun pickCoverImage() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(PictureGlideEngine.get())
            .setSelectionMode(1)
            .isDirectReturnSingle(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(picked: ArrayList<LocalMedia>?) {
                    if (picked.isNullOrEmpty()) {
                        return
                    }
                    val result = picked.map { ScanEntity(uri = Uri.parse(it.availablePath), mimeType = it.mimeType ?: "") }
                    val localEntity = result[0]
                    val builder = CropImage.activity(localEntity.uri).setAspectRatio(4, 3).setInitialCropWindowPaddingRatio(0f).setAllowRotation(false).setAllowFlipping(false)
                        .setRequestedSize(1280, 960).setOutputCompressFormat(
                            if (localEntity.mimeType.equals(
                                    PictureMimeType.ofPNG(),
                                    true
                                )
                            ) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                        )
                    builder.start(requireContext(), this@PublishLongNewsFragment)
                }

                // Cancelling leaves the current cover and ViewModel state unchanged.
                override fun onCancel() {
                }
            })
    }

    /**
     * Shared end point for cropped gallery images and AI-generated covers. It sets
     * coverHashEnabled to true, unlike an existing cover loaded in edit mode, and enables the
     * submit look and the delete button.
     */
    private fun setCoverImage(imagePath: String) {
        viewModel.coverPath = imagePath
        viewModel.coverHashEnabled = true
        GlideApp.with(binding.moduleFashionIvCover)
            .load(viewModel.coverPath).apply(
            AppGlideOptions.centerCropPlaceholderRoundedSix()
        ).into(binding.moduleFashionIvCover)
        binding.moduleFashionTvSubmit.isSelected = true
        binding.moduleFashionIvDeleteCover.visibility = View.VISIBLE
    }

    /**
     * Does nothing while a cover exists; the user must delete it first. The AI option is offered
     * only for new articles when the AI switch setting is on. For AI, the title plus abstract must
     * reach 20 characters. Example: a title of 8 and an abstract of 10 give 18, so a toast is
     * shown and no dialog opens. The joining full stop is not counted.
     */
    private fun selectCover() {
        if (!viewModel.coverPath.isNullOrEmpty())
            return

        if (viewModel.mArticleBeanLiveData.value == null
            && SettingBiz.get().isAICreateSwitchEnable()
        ) {
            LongNewsSelectCoverDialogFragment.showWithCallback(childFragmentManager) { isAiCover ->
                if (isAiCover) {
                    val summary = viewModel.abstractText
                    val textCount: Int
                    val text: String
                    if (summary.isNullOrEmpty()) {
                        textCount = viewModel.mTitle.length
                        text = viewModel.mTitle
                    } else {
                        textCount = viewModel.mTitle.length + summary.length
                        text = viewModel.mTitle + "。" + summary
                    }
                    if (textCount < 20) {
                        ZBToast.showShortText(activity, "当前文章字数过少，无法生成封面")
                        return@showWithCallback
                    }
                    val people = viewModel.chatInitBean?.tip?.gpt_people_pic_url
                    val name = viewModel.chatInitBean?.tip?.gpt_people_name
                    val fragment =
                        AITextToImageDialogFragment(text, people, name) { cover ->
                            viewModel.original = true
                            setCoverImage(cover)
                        }
                    // commitAllowingStateLoss lets the dialog be added even if the callback
                    // arrives after the fragment's state was saved, where a plain commit would
                    // throw.
                    childFragmentManager.beginTransaction()
                        .add(fragment, AITextToImageDialogFragment::class.java.simpleName)
                        .commitAllowingStateLoss()
                } else {
                    pickCoverImage()
                }
            }
        } else {
            pickCoverImage()
        }
    }

    /**
     * Runs directly or after a rule dialog is dismissed, using the position captured at tap time.
     * It clears the previous circle and selects the new one. It also resets topicId, since any
     * chosen board belonged to the old circle, and rebuilds the boards for the new circle.
     */
    private fun selectCircle(adapter: CirclesListAdapter, position: Int) {
        val selectedIndex = adapter.data.indexOfFirst {
            if (it.publish_selected == true) {
                it.publish_selected = false
                true
            } else
                false
        }
        if (selectedIndex > -1) {
            adapter.notifyItemChanged(selectedIndex)
        }
        val circlesData = adapter.data[position]
        viewModel.circleId = circlesData.id ?: 0L
        adapter.data[position].publish_selected = true
        adapter.notifyItemChanged(position)
        viewModel.topicId = 0
        setupBoardList(circlesData.board_list)
    }

    /**
     * Also refreshes the title text, so setContent can reuse it. A size of zero or less hides the
     * row and forces notifyEnabled to false, so no watermark can be requested.
     */
    private fun updateWatermarkView() {
        binding.moduleFashionTvContent.text = viewModel.mTitle
        if (size > 0) {
            binding.moduleFashionClWatermark.visibility = View.VISIBLE
            binding.moduleFashionSvWatermark.setState(viewModel.notifyEnabled, false)
        } else {
            binding.moduleFashionClWatermark.visibility = View.GONE
            viewModel.notifyEnabled = false
        }
    }

    /**
     * The ViewModel must be obtained first, because initArgs writes into it, and initView depends
     * on the size and circlesData that initArgs sets.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(requireActivity())[PublishLongNewsViewModel::class.java]
        initArgs()
        initView()
        bindListeners()
    }


    /**
     * Runs only when arguments exist; without them the shared ViewModel keeps whatever values it
     * already had.
     */
    private fun initArgs() {
        arguments?.let {
            circlesData = it.getSerializable("data") as CirclesData?
            viewModel.mTitle = it.getString("title")!!
            viewModel.mHtmlContent = it.getString("html")!!
            viewModel.abstractText = it.getString("content")
            size = it.getInt("size")
        }
    }

    private fun initView() {

        // The watermark default depends on the mode: when editing, it is on only if the article
        // has image_watermark_args; for a new article, it uses the last saved switch state, which
        // defaults to true.
        if (size > 0) {
            viewModel.notifyEnabled = viewModel.mArticleBeanLiveData.value?.let {
                !it.image_watermark_args.isNullOrEmpty()
            } ?: SPHelper.getInstance().getBoolean("sp_key_last_publish_enable_water_mark", true)
        } else {
            viewModel.notifyEnabled = false
        }
        updateWatermarkView()

        val editArticle = viewModel.mArticleBeanLiveData.value
        if (editArticle != null) {
            editArticle.apply {
                if (circle != null) {
                    binding.moduleFashionIvCircles.visibility = View.VISIBLE
                    GlideApp.with(this@PublishLongNewsFragment)
                        .load(circle.logo_url).apply(
                        AppGlideOptions.centerCropRoundedDefault(2f)
                    ).into(binding.moduleFashionIvCircles)
                    binding.moduleFashionTvTitle.text = circle.name
                } else {
                    binding.moduleFashionTvTitle.text = "完善信息"
                }

                // Only the first comma-separated id is used. Example: "123,456" sets articleId to
                // 123. Non-numeric text throws, the exception is caught, and articleId stays as it
                // was.
                short_media_ids?.split(",")?.get(0)?.let {
                    if (it.isNotEmpty()) {
                        try {
                            viewModel.articleId = it.toLong()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // The existing first picture becomes the cover. Submit looks enabled only when
                // both articleId and a cover exist, and coverHashEnabled is false for this cover,
                // unlike setCoverImage.
                viewModel.coverPath = firstPic

                if (viewModel.articleId != null && !viewModel.coverPath.isNullOrEmpty()) {
                    binding.moduleFashionTvSubmit.isSelected = true
                    viewModel.coverHashEnabled = false
                    GlideApp.with(binding.moduleFashionIvCover)
                        .load(viewModel.coverPath).apply(
                        AppGlideOptions.centerCropPlaceholderRoundedSix()
                    ).into(binding.moduleFashionIvCover)
                    binding.moduleFashionIvDeleteCover.visibility = View.VISIBLE
                } else {
                    binding.moduleFashionTvSubmit.isSelected = false
                }
            }
        } else {
            binding.moduleFashionTvSubmit.isSelected = false
            // With a fixed circle, the circle header and list are hidden and only that circle's
            // boards are offered.
            if (circlesData != null) {
                viewModel.circleId = circlesData?.id ?: 0
                val item = circlesData
                binding.moduleFashionIvCircles.visibility = View.VISIBLE
                GlideApp.with(this).load(item?.logo_url).apply(
                    AppGlideOptions.centerCropRoundedDefault(2f)
                ).into(binding.moduleFashionIvCircles)
                binding.moduleFashionTvTitle.text = item?.name
                inflateSelectViews()
                tvCircles?.visibility = View.GONE
                rvCircles.visibility = View.GONE
                setupBoardList(item?.board_list)
            } else {
                binding.moduleFashionTvTitle.text = "完善信息"
                // The circle row is inflated and filled only when a load returns a non-empty
                // circle_list; otherwise the stub stays uninflated.
                viewModel.loadCirclesList()
                viewModel.mCirclesListLiveData.observe(this) {
                    if (!it?.circle_list.isNullOrEmpty()) {
                        inflateSelectViews()
                        setupCircleList(it!!.circle_list!!)
                    }
                }
            }
        }
        // The pair's first value 0 means success: an edit navigates to the main screen with the
        // article URL, while a new article sends a local "publish_success" broadcast, and both
        // then finish the activity. Any other value shows the returned message, or a default text
        // if it is empty.
        viewModel.messageLiveData.observe(this) {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
            if (0 == it.first) {
                ZBToast.showShortText(activity, it.second)
                if (viewModel.mArticleBeanLiveData.value != null) {
                    Nav.with(activity)
                        .setExtras(bundleOf("url" to viewModel.mArticleBeanLiveData.value?.url))
                        .to(getString(R.string.router_path_launcher_main))
                } else {
                    LocalBroadcastManager.getInstance(requireActivity())
                        .sendBroadcast(Intent("publish_success"))
                }
                activity?.finish()
            } else {
                ZBToast.showShortText(activity, it.second.takeIf { message -> !message.isNullOrEmpty() } ?: "发布失败")
            }
        }
    }

    /**
     * Stops with a toast when there is no cover. Otherwise it waits for
     * CommunityPublishValidHelper's callback, and a false result aborts without showing loading.
     */
    private fun publish() {
        if (viewModel.coverPath.isNullOrEmpty()) {
            ZBToast.showShortText(activity, "请添加封面图")
            return
        }
        CommunityPublishValidHelper(activity) {
            if (!it)
                return@CommunityPublishValidHelper
            LoadingDialogUtils.newInstance().showLoading(
                activity, if (viewModel.mArticleBeanLiveData.value != null)
                    "正在提交"
                else
                    "正在发布"
            )

            // The loading dialog shown just above is dismissed only by the messageLiveData
            // observer set up in initView.
            viewModel.resetState()

        }
    }

    /**
     * Lets the host replace the content after creation. It needs viewModel and binding, so it must
     * be called after onViewCreated. notifyEnabled is not re-derived here: created with size 0
     * (switch forced off) and then given size 3, the row appears with the switch off.
     */
    fun setContent(title: String, htmlContent: String, content: String?, size: Int) {
        viewModel.mTitle = title
        viewModel.mHtmlContent = htmlContent
        viewModel.abstractText = content
        this.size = size
        updateWatermarkView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed crop returns here and leaves the cover unchanged.
        if (resultCode != Activity.RESULT_OK)
            return

        // 203: result of the crop activity
        if (requestCode == 203) {
            // A missing result or URI is ignored, so nothing changes.
            CropImage.getActivityResult(data)?.uri?.toString()?.let {
                setCoverImage(it)
            }
        }
    }

    override fun onClick(view: View) {
        // Rapid repeat taps are dropped for every view routed through this listener.
        if (ClickTracker.isFastClick())
            return
        if (view == binding.moduleFashionIvCover) {
            selectCover()
        } else if (view == binding.moduleFashionIvDeleteCover) {
            // Clearing the cover also drops articleId and the original flag, so a later cover
            // starts fresh, and the submit button loses its enabled look.
            if (!viewModel.coverPath.isNullOrEmpty()) {
                viewModel.coverPath = null
                viewModel.articleId = null
                viewModel.original = false
                binding.moduleFashionIvCover.setImageResource(R.mipmap.module_fashion_ic_select_cover)
                binding.moduleFashionIvDeleteCover.visibility = View.GONE
                binding.moduleFashionTvSubmit.isSelected = false
            }
        } else if (view == binding.moduleFashionTvSubmit) {
            publish()
        }else if(view == binding.moduleFashionIvBack){
            activity?.onBackPressed()

        } else if (view == tvBoardIntroduce) {
            CirclesBoardIntroduceDialog().show(
                childFragmentManager,
                CirclesBoardIntroduceDialog::class.java.simpleName
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container, as the fragment framework attaches the
        // returned root itself.
        binding = ModuleFashionFragmentPublishLongNewsBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    /**
     * Reacts only to a real change. The new state is saved as the default that initView uses for
     * the next new article, and a toast confirms it.
     */
    override fun onSwitchStateChange(view: SwitchView?, on: Boolean) {
        if (on != viewModel.notifyEnabled) {
            ZBToast.showShortText(activity, "已" + (if (on) "开启" else "关闭") + "图片水印")
            SPHelper.getInstance().put("sp_key_last_publish_enable_water_mark", on)
                .applyChanges()
            viewModel.notifyEnabled = on
        }
    }

}
