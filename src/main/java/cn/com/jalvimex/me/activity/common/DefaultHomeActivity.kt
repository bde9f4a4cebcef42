/*
 * Shows three home-page choices in a ViewPager2 carousel and lets the user save one as the
 * default. The saved index is read from and written to SPHelper under a single key. currentIndex
 * follows the visible page through the page-change callback, while savedIndex changes only when
 * the button is clicked. updateTexts compares the two to set the button label. On finish, the
 * saved index is turned into a label and returned as the "data" extra with RESULT_OK.
 */
package cn.com.jalvimex.me.activity.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory
import cn.com.jalvimex.biz.core.utils.Viewpager2ScaleInTransformer
import cn.com.jalvimex.me.R
import cn.com.jalvimex.me.adapter.SetDefaultHomeAdapter
import cn.com.jalvimex.me.databinding.ModuleMeActivityDefaultHomeBinding
import com.selrovel.core.db.SPHelper
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx

class DefaultHomeActivity : DailyActivity(), View.OnClickListener {
    private val binding by lazy {
        ModuleMeActivityDefaultHomeBinding.inflate(layoutInflater)
    }
    /**
     * Last persisted choice: 0, 1 or 2 for the three pages in adapter order, with 1 used when
     * nothing is stored.
     */
    private var savedIndex: Int = 1
    private var currentIndex = 1
    private lateinit var adapter: SetDefaultHomeAdapter
    /**
     * Label of the visible page, set in updateTexts and shown in the confirmation toast.
     */
    private var title = "服务"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        initView()
    }

    override fun onCreateTopBar(container: ViewGroup?): View {
        val topBar = BIZTopBarFactory.createDefaultWhite(container, this, UIUtils.getStringById(R.string.module_me_home_default_home))
        topBar.setDividerVisible(false)
        return topBar.view
    }

    private fun initView() {
        // Both indexes start from the stored value, so on first display the button shows the
        // already-default label.
        currentIndex = SPHelper.getInstance().getInt("sp_key_select_default_home", 1)
        savedIndex = SPHelper.getInstance().getInt("sp_key_select_default_home", 1)
        updateTexts()

        GlideApp.with(binding.ivBg).load(R.mipmap.module_me_bg_set_default_home).apply(AppGlideOptions.topOrBottomCrop(1, false)).into(binding.ivBg)

        val imageViews = ArrayList<Int>()
        imageViews.add(R.mipmap.module_me_ic_default_home_service)
        imageViews.add(R.mipmap.module_me_ic_default_home_news)
        imageViews.add(R.mipmap.module_me_ic_default_home_wallet)
        (binding.vpDefaultHome.getChildAt(0) as RecyclerView).apply {
            val padding=85f.toAdaptedPx().toInt();
            setPadding(padding, 0, padding, 0);
            clipToPadding = false;
        }
        // Each page gets a margin of 10 adapted pixels and then passes through
        // Viewpager2ScaleInTransformer with 0.88.
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(10f.toAdaptedPx().toInt()))
        compositePageTransformer.addTransformer(Viewpager2ScaleInTransformer(0.88f))
        binding.vpDefaultHome.setPageTransformer(compositePageTransformer)
        adapter = SetDefaultHomeAdapter(imageViews)
        binding.vpDefaultHome.adapter = adapter
        // The stored page is shown before the callback is registered; the texts for it were
        // already set by updateTexts above.
        binding.vpDefaultHome.currentItem = currentIndex
        binding.vpDefaultHome.registerOnPageChangeCallback(pageChangeCallback)
        binding.setDefaultHome.setOnClickListener(this)
    }

    /**
     * Keeps currentIndex on the visible page, so the texts and the click handler act on it.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentIndex = position
            updateTexts()
        }
    }

    override fun finish() {
        val intent = Intent()
        // This uses savedIndex, so swiping without clicking returns the earlier choice. Any value
        // outside 0 to 2 gets the same label as 2.
        val result = when (savedIndex) {
            0 -> "服务"
            1 -> "新闻"
            2 -> "钱包"
            else -> "钱包"
        }
        val bundle = Bundle()
        bundle.putString("data", result)
        intent.putExtras(bundle)
        // RESULT_OK is returned even when the user changed nothing.
        setResult(RESULT_OK, intent)
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.vpDefaultHome.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    private fun updateTexts() {
        // An index outside 0 to 2 leaves title and desc as they were.
        when (currentIndex) {
            0 -> {
                title = "服务"
                binding.desc.text = "便捷服务，精彩活动"
            }

            1 -> {
                title = "新闻"
                binding.desc.text = "本地资讯，尽在掌间"
            }

            2 -> {
                title = "钱包"
                binding.desc.text = "生活消费，一键即达"
            }
        }
        binding.title.text = title
        if (savedIndex == currentIndex) {
            binding.setDefaultHome.text = "已为默认首页"
        } else {
            binding.setDefaultHome.text = "设为默认首页"
        }
    }

    override fun onClick(v: View?) {
        // Quick repeat taps are ignored.
        if (ClickTracker.isFastClick()) {
            return
        }
        // savedIndex is updated here, so finish returns the new choice and the next swipe compares
        // against it.
        savedIndex = currentIndex
        // The choice is written to the same key initView reads, so it is shown as the default next
        // time.
        SPHelper.getInstance().put("sp_key_select_default_home", currentIndex).applyChanges()
        ZBToast.showShortText(this, "已将“$title”设为默认首页")
        // Set here directly because no page change fires to run updateTexts.
        binding.setDefaultHome.text = "已为默认首页"
    }
}
