/*
 * Shows a bottom-anchored dialog where the user types a company name, picks one question dimension
 * and gets a formatted question passed to a callback. Debounced typing starts a company search
 * through the view model, and the results open in a popup above the input. Picking a result fills
 * the input, and the companySelected flag stops that text change from starting another search.
 * Dimensions load once, the first one is preselected, and a tap moves the single selection.
 * Confirm counts as enabled only while a dimension is selected and the trimmed text is non-empty.
 */
package cn.com.dorvabex.gpt.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dorvabex.gpt.adapter.CompanyDimensionAdapter
import cn.com.dorvabex.gpt.databinding.ModuleGptDialogAskCompanyBinding
import cn.com.dorvabex.gpt.model.CompanyBean
import cn.com.dorvabex.gpt.model.DimensionBean
import cn.com.dorvabex.gpt.viewmodel.AskFinancialViewModel
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.jakewharton.rxbinding2.widget.RxTextView
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AskCompanyDialog() : DialogFragment(), View.OnClickListener, OnItemClickListener {

    private lateinit var binding: ModuleGptDialogAskCompanyBinding

    private val viewModel by viewModels<AskFinancialViewModel>()
    private lateinit var dimensionAdapter: CompanyDimensionAdapter
    private  var searchPopup: SearchCompanyPopupWindow? = null
    private var onQuestionReady: ((String) -> Unit)? = null
    private var companySelected = false
    /**
     * Holds the text-change and editor-action subscriptions, and onDestroyView clears it so they
     * do not outlive the binding they touch.
     */
    private val disposables = CompositeDisposable()

    /**
     * The framework recreates fragments through the no-arg constructor, so after recreation
     * onQuestionReady is null, and onCreate closes the dialog.
     */
    constructor(onQuestionReady: ((String) -> Unit)?) : this() {
        this.onQuestionReady = onQuestionReady
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置 Dialog 样式
        setStyle(STYLE_NO_FRAME, cn.com.jalvimex.biz.core.R.style.FloatingDialog)
        // A recreated dialog has no callback to hand the question to, so it closes rather than
        // let confirm drop it.
        if (onQuestionReady == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ModuleGptDialogAskCompanyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // 设置 Window 属性
            val attributes = it.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = attributes
            // A dim amount of zero leaves the screen behind the dialog undimmed.
            it.setDimAmount(0f)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            //透明背景
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // 设置阴影颜色，支持API 28及以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.layoutContent.outlineSpotShadowColor =
                ContextCompat.getColor(context!!, cn.com.jalvimex.biz.core.R.color.color_p71c5d8ff)
        }

        binding.tvConfirm.isSelected = false
        binding.btnClose.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)

        // skip(1) drops the emission RxTextView makes with the current text on subscribe, so
        // opening the dialog does not search. Debounce sends a burst of keystrokes through as one
        // emission 500 ms after the last one.
        disposables.add(RxTextView.textChanges(binding.etContent)
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateConfirmButton()
                if (!companySelected) {
                    requestSearch()
                }
                // Resetting after every debounced change means only the single change caused by a
                // popup pick skips the search.
                companySelected = false
            })

        // The IME search key searches at once, without waiting for the debounce.
        disposables.add(RxTextView.editorActions(binding.etContent).subscribe {
            if (it == EditorInfo.IME_ACTION_SEARCH) {
                requestSearch()
            }
        })
        // Search results rebuild the popup, and dimension lists rebuild the chip row; dimensions
        // are requested once, here.
        viewModel.getCompanies().observe(this, this::showSearchResult)
        viewModel.getCompanyDimensions().observe(this, this::showDimensions)
        viewModel.loadCompanyDimensions()
    }

    override fun onClick(view: View?) {
        if (ClickTracker.isFastClick()) {
            return
        }
        if (view === binding.btnClose) {
            UIUtils.hideSoftInput(binding.etContent)
            dismissAllowingStateLoss()
        } else if (view === binding.tvConfirm){
            submitQuestion()
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        // Tapping the already-selected item does nothing, so there is never a moment with no
        // selection.
        val item = dimensionAdapter.getData(position) as DimensionBean
        if (item.selected == true) {
            return
        }

        // indexOfFirst gives -1 when nothing is selected, so only the new item is redrawn. If item
        // 0 is selected and item 2 is tapped, item 0 is cleared and redrawn, and then item 2 is
        // selected and redrawn.
        val oldSelectedIndex = dimensionAdapter.data.indexOfFirst { it.selected == true }
        if (oldSelectedIndex >= 0) {
            val oldSelected = dimensionAdapter.getData(oldSelectedIndex) as DimensionBean
            oldSelected.selected = false
            dimensionAdapter.notifyItemChanged(oldSelectedIndex)
        }

        item.selected = true
        dimensionAdapter.notifyItemChanged(position)
    }

    private fun showDimensions(companyDimensions: List<DimensionBean>?) {
        // A null or empty list leaves nothing preselected, so confirm stays off.
        val dimension = companyDimensions?.firstOrNull()
        dimension?.selected = true
        binding.rvDimension.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvDimension.addItemDecoration(ListSpaceDivider(10.0, false))
        dimensionAdapter = CompanyDimensionAdapter(companyDimensions)
        dimensionAdapter.setOnItemClickListener(this)
        binding.rvDimension.adapter = dimensionAdapter
        // Text may already be typed by the time dimensions arrive, so the confirm state is
        // rechecked here.
        updateConfirmButton()
    }

    private fun requestSearch() {
        // The view model's cancelRequest runs before every new search or clear.
        viewModel.cancelRequest()
        val keywords = binding.etContent.text.toString().trim().toString()

        // Whitespace-only input counts as empty, so no search starts and an open popup is closed.
        if (keywords.isNotEmpty()) {
            viewModel.searchCompanies(keywords)
        } else {
            if (searchPopup?.isShowing == true) {
                searchPopup?.dismiss()
                searchPopup = null
            }
        }
    }

    private fun showSearchResult(companyList: List<CompanyBean>?) {
        // Each result list replaces any popup that is showing with a new one.
        if (searchPopup?.isShowing == true) {
            searchPopup?.dismiss()
        }
        searchPopup = SearchCompanyPopupWindow(
            activity, companyList
        ) { companyBean: CompanyBean ->
            companySelected = true
            binding.etContent.setText(companyBean.name)
            binding.etContent.setSelection(binding.etContent.text.toString().length)
            searchPopup?.dismiss()
        }

        // showAsDropDown anchors below the input, so the y offset is negated by the input height
        // plus the popup height. With an input 120 px tall and a popup 400 px tall, y is -520.
        searchPopup?.showAsDropDown(
            binding.etContent,
            -6f.toAdaptedPx(),  // 水平偏移量，根据实际情况调整
            -binding.etContent.height - searchPopup!!.height  // 向上偏移，通过减去 popupWindow 高度来避免遮挡
        )
    }

    private fun submitQuestion() {
        // The selected state set by updateConfirmButton works as the enabled flag, because the
        // click listener is always attached.
        if (!binding.tvConfirm.isSelected) {
            return
        }
        // question_content is the format string for the chosen dimension. If it is missing or
        // empty, submission stops.
        val dimension = dimensionAdapter.data.firstOrNull {
            it.selected == true
        }?.question_content ?: ""

        if (dimension.isEmpty()) {
            return
        }

        val companyName = binding.etContent.text?.trim()?.toString()
        if (companyName.isNullOrEmpty()) {
            return
        }
        try {
            // The trimmed company name fills the format string, so "%s outlook" with "X" gives "X
            // outlook". A bad format throws, and the catch leaves the dialog open without calling
            // back.
            val question = String.format(dimension, companyName)
            UIUtils.hideSoftInput(binding.etContent)
            onQuestionReady?.invoke(question)
            dismissAllowingStateLoss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun updateConfirmButton() {
        // Text changes can arrive before dimensions load, so the isInitialized check treats an
        // unset adapter as no selection.
        val hasSelectedDimension = ::dimensionAdapter.isInitialized && dimensionAdapter.data.any { it.selected == true }
        val keywords = binding.etContent.text.toString().trim().toString()
        binding.tvConfirm.isSelected = hasSelectedDimension && keywords.isNotEmpty()
    }
}
