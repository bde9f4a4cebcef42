/*
 * A bottom-docked dialog where the user types a fund name, sees search suggestions in a popup
 * above the input, picks one question dimension from a horizontal list and submits a question.
 * Text changes pass through a debounced Rx pipeline into the view model's fund search, and its
 * LiveData result opens the popup. The dimensions LiveData fills the adapter. The shared
 * fillingFromResult flag lets a picked suggestion set the text without starting another search. On
 * submit, the selected dimension's template is formatted with the typed name and handed to the
 * constructor callback.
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
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dorvabex.gpt.adapter.CompanyDimensionAdapter
import cn.com.dorvabex.gpt.databinding.ModuleGptDialogAskFundBinding
import cn.com.dorvabex.gpt.model.DimensionBean
import cn.com.dorvabex.gpt.model.FundBean
import cn.com.dorvabex.gpt.viewmodel.AskFinancialViewModel
import cn.com.jalvimex.biz.core.R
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

/**
 * The callback receives the finished question text only after a successful submit, just before the
 * dialog dismisses itself.
 */
class AskFundDialog(private var questionCallback: ((String) -> Unit)? = null) : DialogFragment(), View.OnClickListener, OnItemClickListener {


    private val viewModel by viewModels<AskFinancialViewModel>()

    private lateinit var binding: ModuleGptDialogAskFundBinding

    /**
     * Holds the popup from the latest search result, so a newer result or an emptied input can
     * dismiss it.
     */
    private var searchPopup: SearchFundPopupWindow? = null

    // Set when the input text comes from a picked search result, so that no new search is started
    private var fillingFromResult = false

    private lateinit var dimensionAdapter: CompanyDimensionAdapter
    private val disposables = CompositeDisposable()


    override fun onClick(v: View?) {
        // Repeated taps inside ClickTracker's window are ignored, so submit cannot fire the
        // callback twice.
        if (ClickTracker.isFastClick()) return
        when {
            v == binding.btnClose -> {
                UIUtils.hideSoftInput(binding.etContent)
                dismissAllowingStateLoss()
            }
            v == binding.tvSubmit -> submitQuestion()
        }
    }

    private fun submitQuestion() {
        // The selected state of tvSubmit works as its enabled flag, kept by updateSubmitState.
        if (!binding.tvSubmit.isSelected) return
        val selected = dimensionAdapter.data.firstOrNull { it.selected == true }
        val template = selected?.question_content
        if (template.isNullOrEmpty()) return
        val name = binding.etContent.text.toString().trim()
        if (name.isEmpty()) return
        try {
            // The template gets the name through a format specifier: a template such as "How has
            // %s performed?" with "Alpha Fund" gives "How has Alpha Fund performed?". A template
            // with a bad specifier throws, is printed, and leaves the dialog open.
            val question = String.format(template, name)
            UIUtils.hideSoftInput(binding.etContent)
            questionCallback?.invoke(question)
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindDimensions(dimensions: List<DimensionBean>?) {
        // Preselecting the first dimension means typing a name alone is enough to enable submit; a
        // null list leaves nothing selected.
        dimensions?.firstOrNull()?.selected = true
        binding.rvDimension.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvDimension.addItemDecoration(ListSpaceDivider(10.0, false))
        dimensionAdapter = CompanyDimensionAdapter(dimensions)
        dimensionAdapter.setOnItemClickListener(this)
        binding.rvDimension.adapter = dimensionAdapter
        updateSubmitState()
    }

    private fun requestSuggestions() {
        // The view model's cancelRequest runs before either branch, so clearing the field also
        // goes through it besides hiding the popup.
        viewModel.cancelRequest()
        val name = binding.etContent.text.toString().trim()
        if (name.isNotEmpty()) {
            viewModel.searchFunds(name)
        } else {
            // The popup is dismissed and forgotten only if it is showing; a hidden popup keeps its
            // reference.
            searchPopup?.takeIf { it.isShowing }?.let {
                it.dismiss()
                searchPopup = null
            }
        }
    }

    private fun showSearchPopup(list: List<FundBean>?) {
        // Every result builds a fresh popup, so the old one is closed first to avoid stacking two.
        searchPopup?.takeIf { it.isShowing }?.dismiss()
        val popup = SearchFundPopupWindow(activity, list) { name ->
            fillingFromResult = true
            binding.etContent.setText(name)
            binding.etContent.setSelection(binding.etContent.text.toString().length)
            searchPopup?.dismiss()
        }
        searchPopup = popup
        val offsetX = (-6f).toAdaptedPx()
        // Show the popup above the input field
        val offsetY = -binding.etContent.height - popup.height
        popup.showAsDropDown(binding.etContent, offsetX, offsetY)
    }

    private fun updateSubmitState() {
        // Text changes can arrive before dimensions load, when dimensionAdapter is still
        // uninitialized.
        val hasSelection = ::dimensionAdapter.isInitialized && dimensionAdapter.data.any { it.selected == true }
        val hasQuestion = binding.etContent.text.toString().trim().isNotEmpty()
        binding.tvSubmit.isSelected = hasSelection && hasQuestion
    }


    @SuppressLint("CheckResult")
    private fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.layoutPanel.outlineSpotShadowColor =
                ContextCompat.getColor(context!!, R.color.color_p71c5d8ff)
        }
        binding.tvSubmit.isSelected = false
        binding.btnClose.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)

        // skip(1) drops the current text that textChanges emits on subscribe. debounce waits until
        // typing pauses for 500 ms, and observeOn returns to the main thread before views are
        // touched.
        disposables.add(RxTextView.textChanges(binding.etContent)
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateSubmitState()
                if (!fillingFromResult) {
                    requestSuggestions()
                }
                fillingFromResult = false
            })
        disposables.add(RxTextView.editorActions(binding.etContent).subscribe {
            // A matching editor action searches at once instead of waiting for the debounce.
            if (it == 3) {
                requestSuggestions()
            }
        })

        // Both observers are registered before loadFundDimensions is called, so its result reaches
        // bindDimensions.
        viewModel.getFunds().observe(this) { showSearchPopup(it) }
        viewModel.getFundDimensions().observe(this) { bindDimensions(it) }
        viewModel.loadFundDimensions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FloatingDialog)
        // A dialog the system recreates (after a rotation, say) comes back through the no-arg
        // constructor without its callback, so it closes rather than let submit drop the question.
        if (questionCallback == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ModuleGptDialogAskFundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        // The subscriptions touch binding views, so they end with the view; clear rather than
        // dispose keeps the composite usable for a recreated view.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Keeps a single selection: tapping the selected item does nothing, otherwise the old item is
     * cleared and only the two changed rows are redrawn.
     */
    override fun onItemClick(v: View?, position: Int) {
        if (ClickTracker.isFastClick()) return
        val adapter = dimensionAdapter
        val target = adapter.getData(position)
        if (target.selected == true) return
        val previous = adapter.data.indexOfFirst { it.selected == true }
        if (previous >= 0) {
            adapter.getData(previous).selected = false
            adapter.notifyItemChanged(previous)
        }
        target.selected = true
        adapter.notifyItemChanged(position)
    }

    override fun onStart() {
        super.onStart()
        // Docks the window at the bottom at full width with wrapped height, no dimming and a
        // transparent background, so only the panel's own layout shows.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setDimAmount(0f)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
