/*
 * Shows one broadcast's program list for a single date and keeps each row's play highlight in step
 * with the shared AudioPlayer singleton. Arguments supply the broadcast id, the date and an image
 * URL. Once the view exists and the fragment is visible, the view model loads the list, and its
 * LiveData observer rewrites each row as a playable article and installs the adapter. A player
 * callback, added in onViewCreated and removed in onDestroy, refreshes row flags and forwards play
 * events to the host's playController when the host is a QuKanBroadcastActivity.
 */
package cn.torvavel.news.listen.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.torvavel.tts.PlayerCallbacks
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.torvavel.news.listen.R
import cn.torvavel.news.listen.activity.QuKanBroadcastActivity
import cn.torvavel.news.listen.adapter.QuKanBroadcastProgramAdapter
import cn.torvavel.news.listen.bean.QuKanProgramBean
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks
import cn.torvavel.news.listen.databinding.ModuleListenFragmentQukanBroadcastProgramListBinding
import cn.torvavel.news.listen.utils.AudioPlayer
import cn.torvavel.news.listen.utils.AudioPlayerCompat
import cn.torvavel.news.listen.viewmodel.QuKanBroadcastViewModel
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.page.EmptyPageHolder
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker

class QuKanBroadcastProgramFragment : DailyFragment(), OnItemClickListener {
    private lateinit var binding: ModuleListenFragmentQukanBroadcastProgramListBinding
    private var adapter: QuKanBroadcastProgramAdapter? = null
    /**
     * Set just before initData, so the first load happens once, from whichever of onViewCreated or
     * setUserVisibleHint sees a created view while the fragment is visible.
     */
    private var dataLoaded = false
    /**
     * The first created view is kept and handed back by onCreateView, so the list and binding
     * survive view recreation; being non-null also marks that setup has run.
     */
    private var cacheView: View? = null
    private var broadcastId: Long ? = null
    private var date: String? = null
    private var imageUrl: String? = null
    private val viewModel by viewModels<QuKanBroadcastViewModel>()
    private val playerCallbacks: PlayerCallbacks = object : AbsPlayerCallbacks() {
        override fun onProgress(position: Long, duration: Long) {
            super.onProgress(position, duration)
            val article = AudioPlayer.getInstance().currentArticle
            val activity = activity
            // Progress is forwarded only while the current article is a program with play_state 1
            // and the host is the broadcast activity.
            if (article is QuKanProgramBean && article.play_state == 1 && activity is QuKanBroadcastActivity) {
                activity.playController.onPlayProgress()
            }
        }

        override fun onPlayingChanged(isPlaying: Boolean) {
            refreshPlayState()
            val activity = activity
            if (activity is QuKanBroadcastActivity) {
                activity.playController.onPlayStateChanged(isPlaying)
            }
        }

        // Stop means nothing plays, so every row loses both its playing flag and its title
        // highlight.
        override fun onStop() {
            val data = adapter?.data
            if (!data.isNullOrEmpty()) {
                for (o in data) {
                    (o as QuKanProgramBean).apply {
                        isAudioPlay = false
                        isNeedHighLightTitle = false
                    }
                }
                adapter?.notifyDataSetChanged()
            }

            val activity = activity
            if (activity is QuKanBroadcastActivity) {
                activity.playController.onPlayStateChanged(false)
            }
        }
    }

    /**
     * Rows are matched to the current article by audio_play_id; e.g. a current id "qukan_7"
     * highlights the row whose id is 7 and copies isPlaying into its isAudioPlay. A null or empty
     * current id highlights no row.
     */
    private fun refreshPlayState() {
        val article: ArticleBean? =
            AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().currentIndex)
        val data = adapter?.data
        if (!data.isNullOrEmpty()) {
            val isPlaying = AudioPlayer.getInstance().isPlaying
            for (o in data) {
                (o as QuKanProgramBean).apply {
                    if (!article?.audio_play_id.isNullOrEmpty() && (article?.audio_play_id == audio_play_id)) {
                        isAudioPlay = isPlaying
                        isNeedHighLightTitle = true
                    } else {
                        isAudioPlay = false
                        isNeedHighLightTitle = false
                    }
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initArgs() {
        arguments?.let {
            // getLong yields 0 when "id" is absent, so broadcastId is non-null whenever arguments
            // exist.
            broadcastId = it.getLong("id")
            date = it.getString("date")
            imageUrl = it.getString("image_url")
        }
    }

    private fun initData() { //只允许加载一次
        viewModel.loadProgramList(broadcastId,date,replaceLoad(binding.programList))
    }

    private fun initView() {
        // The fragment is the lifecycle owner here; a null result or a null list leaves the
        // current rows untouched.
        viewModel.programListLiveData.observe(this){ listBean -> listBean?.list?.let { setupList(it) } }
    }

    private fun setupList(list:List<QuKanProgramBean>) {
        // Runs on every list delivery, so each date change builds a new layout manager and
        // adapter.
        binding.programList.layoutManager = LinearLayoutManager(activity)

        for(bean in list){
            bean.apply {
                audio_player_type = 4
                // The "qukan_" key built here is what refreshPlayState and onItemClick compare
                // with the player's current article; every row shares the fragment's imageUrl as
                // its picture.
                audio_play_id = "qukan_$id"
                broadcast_id = broadcastId
                audio_url = watch_url
                list_pics = listOf(imageUrl)

                if(play_state == 2){ //检测播放条件 满足则播放
                    isAudioPlay = true
                    isNeedHighLightTitle = true
                    // Autoplay waits for the next pre-draw so rows are laid out first; the
                    // listener removes itself, so it fires only once.
                    binding.programList.viewTreeObserver.addOnPreDrawListener(object :ViewTreeObserver.OnPreDrawListener{
                        override fun onPreDraw(): Boolean {
                            binding.programList.viewTreeObserver.removeOnPreDrawListener(this)

                            // Playback starts only if the list has bound at least one child view.
                            if(binding.programList.childCount > 0){ //绑定子控件才进行播放
                                AudioPlayerCompat.playSingle(this@apply)
                            }
                            return true
                        }
                    })
                }else{
                    isAudioPlay = false
                    isNeedHighLightTitle = false
                }
            }
        }

        // The adapter shows the empty page with "暂无节目" when the list is empty and always appends
        // the shared footer.
        adapter = QuKanBroadcastProgramAdapter(list).apply {
            setEmpty(
                EmptyPageHolder(
                    binding.programList,
                    EmptyPageHolder.ArgsBuilder.create()
                        .setIconRes(R.mipmap.module_core_ic_empty_content)
                        .setContentText("暂无节目")
                )
            )

            addFooterView(
                LayoutInflater.from(binding.programList.context).inflate(
                    R.layout.module_biz_layout_recyclerview_footer,
                    binding.programList,
                    false
                )
            )

            setOnItemClickListener(this@QuKanBroadcastProgramFragment)
        }
        binding.programList.adapter = adapter
    }

    fun setDate(date: String?) {
        // Setting the same date does nothing; a new date reloads at once, whatever the visibility.
        // The view must already exist, because binding is lateinit.
        if (this.date == date) return
        this.date = date
        viewModel.loadProgramList(broadcastId,date,replaceLoad(binding.programList))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View {
        // A view can have only one parent, so the cached view is detached from its old one before
        // being returned; binding still refers to the first inflation.
        if (null != cacheView) {
            val parent = cacheView?.parent
            if (parent is ViewGroup) {
                parent.removeView(cacheView)
            }
            return cacheView!!
        }
        binding = ModuleListenFragmentQukanBroadcastProgramListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removed in onDestroy rather than onDestroyView because the view, and with it the rows,
        // outlive view recreation.
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
    }

    override fun onItemClick(itemView: View, position: Int) {
        // Rapid repeat taps are ignored.
        if (ClickTracker.isFastClick()) return
        val data = adapter?.data?.get(position) as QuKanProgramBean?
        if (data != null && data.play_state == 3) {
            //未开始
            ZBToast.showShortText(activity, "节目还没开始")
        } else { //播放节目逻辑
            // Same program as the player's current article resumes it; a different program, or no
            // current id, starts the tapped one with playSingle.
            val currentArticle = AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().currentIndex)
            val audioPlayId = currentArticle?.audio_play_id
            if (!audioPlayId.isNullOrEmpty()) { //播放
                if (data != null) {
                    if (audioPlayId == data.audio_play_id) { //同一个节目，继续播放当前item
                        AudioPlayer.getInstance().resume()
                    } else { //不同节目，播放新的item
                        AudioPlayerCompat.playSingle(data)
                    }
                }
            }else{ //没有当前播放的节目，播放新的item
                if (data != null) {
                    AudioPlayerCompat.playSingle(data)
                }
            }

            // The host learns whether the tapped program has play_state 1.
            if(activity is QuKanBroadcastActivity){
                (activity as QuKanBroadcastActivity).playController.onProgramClick(data != null && data.play_state == 1)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A cached view means setup already ran; repeating it would add a second observer and a
        // second player callback.
        if (cacheView != null) {
            return
        }
        cacheView = view

        initArgs()
        initView()
        AudioPlayer.getInstance().addCallback(playerCallbacks)

        // If the fragment is not yet visible, loading waits until setUserVisibleHint reports
        // visibility.
        if(userVisibleHint && !dataLoaded){
            dataLoaded = true
            initData()
        }
    }

    companion object {
        /**
         * 实例化fragment的方法
         * @param id 直播间id
         * @param date 对应的日期
         * @param imageUrl 对应的图片url
         */
        @JvmStatic
        fun newInstance(id: Long,date: String?,imageUrl:String?):QuKanBroadcastProgramFragment{
            // The bundle keys must match those read in initArgs.
            return QuKanBroadcastProgramFragment().apply {
                arguments = Bundle().apply {
                    putLong("id",id)
                    putString("date",date)
                    putString("image_url",imageUrl)
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The first load needs a created view, since initData reads binding; earlier visibility is
        // ignored, and onViewCreated covers that case.
        if(isVisibleToUser && !dataLoaded && cacheView != null){
            dataLoaded = true
            initData()
        }
    }
}
