/*
 * Shows one theme, passed in the launching intent as a serializable "data" extra, with its name,
 * optional summary and a paged strip of preview images, and lets the user apply it or go back to
 * the default theme. onCreate reads the extra before building the view, because initView and every
 * handler read mThemeBean. Applying downloads through ThemeManager, saves the bean under
 * "sp_key_selected_theme" and, unless a global theme exists, makes it active and broadcasts
 * "switch_theme". Reverting removes that key and mirrors the same steps, and both paths set
 * RESULT_OK and swap the buttons so the screen matches the new state.
 */
package cn.com.jalvimex.me.activity.theme

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer

import cn.com.jalvimex.biz.core.callbacks.OnThemeDownLoadListener
import cn.com.jalvimex.biz.core.model.ThemeBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils
import cn.com.jalvimex.biz.core.utils.ThemeManager
import cn.com.jalvimex.biz.core.utils.Viewpager2ScaleInTransformer
import cn.com.jalvimex.me.R
import cn.com.jalvimex.me.adapter.ThemePreviewAdapter
import cn.com.jalvimex.me.databinding.ModuleMeActivityThemePreviewBinding
import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.click.OnItemClickListener
import com.selrovel.core.db.SPHelper
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx

/**
 * 主题预览Activity
 */
class ThemePreviewActivity : DailyActivity(), View.OnClickListener, OnItemClickListener {
    /**
     * Inflated on first access, which is the setContentView call in initView, so click handlers
     * always see the inflated views.
     */
    private val mBinding by lazy {
        ModuleMeActivityThemePreviewBinding.inflate(
            layoutInflater
        )
    }

    // 当前主题Bean
    private lateinit var mThemeBean: ThemeBean


    override fun onClick(v: View?) {
        // One fast-click guard covers all three buttons, so a double tap cannot start two
        // downloads or open two dialogs.
        if (ClickTracker.isFastClick()) {
            return
        }
        // Views are matched by identity against the binding; any other view does nothing.
        if (v == mBinding.useThemeText) { //使用
            downloadAndApplyTheme()
        } else if (v == mBinding.recoverThemeText) { //恢复
            showRecoverDialog()
        } else if (v == mBinding.themeBackIcon) { //返回
            finish()
        }
    }


    override fun onItemClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        val bundle = Bundle()
        // Passes the whole preview list and the tapped index so the image viewer can open on that
        // image; the !! throws if the bean has no preview list.
        bundle.putStringArray("data",mThemeBean.preview_url_list!!.toTypedArray())
        bundle.putInt("position",position)
        // The route path comes from a string resource, and the extras travel in a Bundle with the
        // "data" and "position" keys.
        Nav.with(view!!.context).setExtras(bundle).to(UIUtils.getStringById(R.string.router_path_native_detail_image_preview))
    }

    /**
     * initArgs must run before initView, since initView reads mThemeBean right away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始数据
        initArgs()
        // 初始化视图
        initView()

    }

    private fun initArgs() {
        // 主题详情数据
        mThemeBean = intent.getSerializableExtra("data") as ThemeBean
    }

    private fun initView() {
        setContentView(mBinding.root)

        // The back icon is pushed down by the status bar height so it does not sit under the
        // status bar.
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        (mBinding.themeBackIcon.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            UIUtils.getStatusBarHeight()
        // 背景图片
        GlideApp.with(mBinding.backgroundImage)
            .load(R.mipmap.module_me_bg_them_preview)
            .apply(AppGlideOptions.topOrBottomCrop(1, false))
            .into(mBinding.backgroundImage)
        // 是否为当前主题
        if (mThemeBean.selected == true) {
            // Only selected == true counts as the current theme; null and false both show the use
            // button instead.
            mBinding.currentThemeText.visibility = View.VISIBLE
            mBinding.recoverThemeText.visibility = View.VISIBLE
        } else {
            mBinding.useThemeText.visibility = View.VISIBLE
        }
        // 是否显示主题简介
        mThemeBean.summary?.let {
            // A null or empty summary leaves the intro text with its layout visibility.
            if (it.isNotEmpty()) {
                mBinding.themeIntroText.visibility = View.VISIBLE
                mBinding.themeIntroText.text = mThemeBean.summary
            }
        }
        // 主题名字
        mBinding.themeNameText.text = mThemeBean.name
        // 主题预览滚动
        val rv = mBinding.themePager.getChildAt(0) as RecyclerView
        val adapter = ThemePreviewAdapter(mThemeBean.preview_url_list)
        // Both sides get 87 adapted px of padding, and clipToPadding false lets neighbouring pages
        // show at the edges.
        rv.setPadding(87f.toAdaptedPx(), 0, 87f.toAdaptedPx(), 0)
        rv.clipToPadding = false
        val compositePageTransformer = CompositePageTransformer()
        // The 22 px page margin is added before the scale transformer, so both run on every page
        // in that order.
        compositePageTransformer.addTransformer(MarginPageTransformer(22f.toAdaptedPx()))
        compositePageTransformer.addTransformer(Viewpager2ScaleInTransformer())
        mBinding.themePager.setPageTransformer(compositePageTransformer)
        adapter.onItemClickListener = this
        // The click listener is set before the adapter is attached to the pager.
        mBinding.themePager.adapter = adapter
        // 使用主题按钮
        mBinding.useThemeText.setOnClickListener(this)
        // 恢复主题按钮
        mBinding.recoverThemeText.setOnClickListener(this)
        // 关闭主题按钮
        mBinding.themeBackIcon.setOnClickListener(this)
    }

    /**
     * 使用主题，弹框，下载并应用主题
     */
    private fun downloadAndApplyTheme() {
        // The loading dialog stays up until one of the two callbacks dismisses it.
        LoadingDialogUtils.newInstance().showLoading(this, "主题加载中")
        ThemeManager.instance.downloadTheme(mThemeBean, object : OnThemeDownLoadListener {
            override fun onSuccess(isExist: Boolean) {
                // initResource runs on the bean before it is saved and published as the selected
                // theme.
                mThemeBean.initResource()
                SPHelper.getInstance().put("sp_key_selected_theme", mThemeBean)
                    .applyChanges()
                Analytics.createWithPageTypeAndEnd("600011", "主题设置页", false)
                    .setEventName("设置主题成功")
                    .setEndEventName(Analytics.AnalyticsExtBuilder().setId(mThemeBean.id).toJsonString())
                    .build().reset()
                ThemeManager.instance.localSelectedTheme = mThemeBean
                SPHelper.getInstance().getObject<ThemeBean>("sp_key_selected_theme")
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
                // When a global theme exists, the choice is saved but not applied; only a tip is
                // shown, with no broadcast.
                if (ThemeManager.instance.getGlobalTheme() != null) {
                    ZBToast.showShortText(
                        this@ThemePreviewActivity,
                        getString(R.string.module_me_global_theme_tip)
                    )
                } else {
                    ThemeManager.instance.themeBean = mThemeBean
                    ZBToast.show(
                        this@ThemePreviewActivity,
                        if (isExist) "主题已生效" else "主题已切换", ZBToast.TYPE_SUCCESS
                    )
                    LocalBroadcastManager.getInstance(this@ThemePreviewActivity)
                        .sendBroadcast(Intent("switch_theme"))
                }
                // RESULT_OK is set in both branches, so the caller learns the selection changed
                // even when a global theme overrides it.
                setResult(Activity.RESULT_OK)
                mBinding.currentThemeText.visibility = View.VISIBLE
                mBinding.recoverThemeText.visibility = View.VISIBLE
                mBinding.useThemeText.visibility = View.GONE
            }

            override fun onFail() {
                // On failure the buttons and saved state stay unchanged.
                LoadingDialogUtils.newInstance().dismissLoadingDialog(false, "主题下载失败")
            }
        })
    }

    /**
     * 点击恢复
     */
    private fun showRecoverDialog() {
        ZBDialog(this).applyBuilder(
            ZBDialog.Builder().setMessage("确定恢复默认主题？")
                .setLeftText("取消")
                .setRightText("确认")
                .setRightListener {
                    // Removing the key and clearing localSelectedTheme mirror the apply path; the
                    // analytics event is sent without a theme id.
                    SPHelper.getInstance()
                        .remove("sp_key_selected_theme")
                    Analytics.createWithPageTypeAndEnd(
                        "600011",
                        "主题设置页",
                        false
                    )
                        .setEventName("设置主题成功")
                        .build().reset()
                    ThemeManager.instance.localSelectedTheme = null
                    // As when applying, a global theme blocks the visible switch, and only the tip
                    // is shown.
                    if (ThemeManager.instance.getGlobalTheme() != null) {
                        ZBToast.showShortText(
                            this,
                            getString(R.string.module_me_global_theme_tip)
                        )
                    } else {
                        ThemeManager.instance.themeBean = null
                        ZBToast.showShortText(
                            this,
                            "已恢复默认主题"
                        )
                        LocalBroadcastManager.getInstance(this)
                            .sendBroadcast(Intent("switch_theme"))
                    }
                    setResult(Activity.RESULT_OK)
                    // Buttons return to the not-current layout, so the user can apply this theme
                    // again.
                    mBinding.currentThemeText.visibility = View.GONE
                    mBinding.recoverThemeText.visibility = View.GONE
                    mBinding.useThemeText.visibility = View.VISIBLE
                }
        ).show()
    }

}
