/*
 * Shows a bottom sheet where the user picks one question within a chosen dimension and confirms
 * it. The view model publishes dimensions as LiveData. bindDimensions marks the first dimension
 * selected, fills a horizontal list and passes that dimension's questions to bindQuestions, which
 * reuses its adapter after the first call. Selection lives in each bean's selected flag, and the
 * click handlers keep at most one flag set per list. Choosing a question marks the confirm button
 * selected, and confirmSelectedQuestion checks that mark before it hands the question text to the
 * callback and closes.
 */
package cn.com.dorvabex.gpt.dialog

import android.annotation.SuppressLint
import android.app.Dialog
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
import cn.com.dorvabex.gpt.adapter.InvestmentDimensionAdapter
import cn.com.dorvabex.gpt.adapter.InvestmentQuestionAdapter
import cn.com.dorvabex.gpt.databinding.ModuleGptDialogAskInvestmentBinding
import cn.com.dorvabex.gpt.model.DimensionBean
import cn.com.dorvabex.gpt.model.InvestmentQuestionBean
import cn.com.dorvabex.gpt.viewmodel.AskFinancialViewModel
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.utils.click.ClickTracker

class AskInvestmentDialog : DialogFragment, View.OnClickListener {

    private val viewModel: AskFinancialViewModel by viewModels()
    private lateinit var binding: ModuleGptDialogAskInvestmentBinding

    private var onConfirmCallback: ((question: String) -> Unit)? = null

    constructor()

    /**
     * The callback lives in a field, not in arguments, so the no-arg constructor leaves it null
     * and onCreate then closes the dialog. The system uses that constructor when it recreates the
     * fragment.
     */
    constructor(onConfirmCallback: ((question: String) -> Unit)?) {
        this.onConfirmCallback = onConfirmCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, cn.com.jalvimex.biz.core.R.style.FloatingDialog)
        // A recreated dialog has no callback to hand the question to, so it closes rather than
        // let confirm drop it.
        if (onConfirmCallback == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ModuleGptDialogAskInvestmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.layoutContent.outlineSpotShadowColor = ContextCompat.getColor(
                context!!, cn.com.jalvimex.biz.core.R.color.color_p71c5d8ff
            )
        }

        // The confirm button's selected state is the gate that confirmSelectedQuestion checks, so
        // it starts cleared and is cleared again whenever the question list changes.
        binding.btnConfirm.isSelected = false
        binding.btnClose.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)

        // The observer is registered before the load request, so the loaded list reaches
        // bindDimensions, and each emission runs bindDimensions again.
        viewModel.getInvestmentDimensions().observe(this) {
            bindDimensions(it)
        }
        viewModel.loadInvestmentDimensions()
    }

    override fun onClick(v: View?) {
        // Taps that ClickTracker.isFastClick rejects do nothing; otherwise the view's identity
        // picks the action.
        if (ClickTracker.isFastClick()) return
        when (v) {
            binding.btnClose -> {
                dismissAllowingStateLoss()
            }

            binding.btnConfirm -> {
                confirmSelectedQuestion()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (dialog as? Dialog)?.window?.apply {
            val attr = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            attributes = attr
            setDimAmount(0f)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private var dimensionAdapter: InvestmentDimensionAdapter? = null
    private var questionAdapter: InvestmentQuestionAdapter? = null
    /**
     * The first dimension is selected before the adapter is built, so it shows as selected on the
     * first bind. A null or empty list selects nothing and passes null to bindQuestions.
     */
    private fun bindDimensions(dimensions: List<DimensionBean>?) {
        val firstDimension = dimensions?.firstOrNull()
        firstDimension?.selected = true
        binding.rvDimension.apply {
            this.layoutManager =
                LinearLayoutManager(this@AskInvestmentDialog.activity, LinearLayoutManager.HORIZONTAL, false)
            this.addItemDecoration(ListSpaceDivider(10.0, false))
            dimensionAdapter = InvestmentDimensionAdapter(dimensions)
            dimensionAdapter?.setOnItemClickListener(object : OnItemClickListener {
                // Tapping the dimension that is already selected returns early. Otherwise the old
                // selection is cleared and redrawn, then the tapped one is marked. For example,
                // with item 0 selected, tapping 2 clears and notifies 0, then sets and notifies 2.
                // The tapped dimension's question_list, wrapped as InvestmentQuestionBean items,
                // then replaces the questions.
                override fun onItemClick(view: View?, position: Int) {
                    if (ClickTracker.isFastClick()) return
                    val clickItem = dimensionAdapter?.getData(position)
                    if (clickItem?.selected == true) return
                    val selectedIndex = dimensionAdapter?.data?.indexOfFirst { it.selected == true } ?: -1
                    if (selectedIndex >= 0) {
                        val selectedDimension = dimensionAdapter?.getData(selectedIndex)
                        selectedDimension?.selected = false
                        dimensionAdapter?.notifyItemChanged(selectedIndex)
                    }
                    clickItem?.selected = true
                    dimensionAdapter?.notifyItemChanged(position)
                    bindQuestions(clickItem?.question_list?.map { InvestmentQuestionBean(it) })
                }

            })
            this.adapter = dimensionAdapter
        }
        val firstQuestion = firstDimension?.question_list?.map {
            InvestmentQuestionBean(it)
        }
        bindQuestions(firstQuestion)
    }

    /**
     * The first call builds the question list, its adapter and the single click listener. Later
     * calls only pass new data to the existing adapter through setData, so the listener stays
     * attached. Confirm is reset because the earlier choice belongs to the old list.
     */
    private fun bindQuestions(questions: List<InvestmentQuestionBean>?) {
        binding.btnConfirm.isSelected = false
        questionAdapter?.apply {
            this.setData(questions, true)
        } ?: let {
            binding.rvQuestion.apply {
                this.layoutManager = LinearLayoutManager(this@AskInvestmentDialog.activity)
                this.addItemDecoration(ListSpaceDivider(10.0))
                questionAdapter = InvestmentQuestionAdapter(questions)
                questionAdapter?.setOnItemClickListener(object : OnItemClickListener {
                    // This follows the same single-choice rule as the dimension list. A newly
                    // chosen question is what enables confirm.
                    override fun onItemClick(view: View?, position: Int) {
                        if (ClickTracker.isFastClick()) return
                        val clickItem = questionAdapter?.getData(position)
                        if (clickItem?.selected == true) return
                        val selectedIndex = questionAdapter?.data?.indexOfFirst { it.selected == true } ?: -1
                        if (selectedIndex >= 0) {
                            val selectedQuestion = questionAdapter?.getData(selectedIndex)
                            selectedQuestion?.selected = false
                            questionAdapter?.notifyItemChanged(selectedIndex)
                        }
                        clickItem?.selected = true
                        questionAdapter?.notifyItemChanged(position)
                        binding.btnConfirm.isSelected = true
                    }

                })
                this.adapter = questionAdapter
            }
        }
    }

    /**
     * Both the selected state of confirm and a non-empty text on the selected question are
     * required; if either is missing, the tap does nothing and the dialog stays open. The callback
     * runs before the dialog is dismissed.
     */
    private fun confirmSelectedQuestion() {
        if (!binding.btnConfirm.isSelected) return
        val selectedQuestion = questionAdapter?.data?.firstOrNull { it.selected == true }?.question
        if (selectedQuestion.isNullOrEmpty()) return
        onConfirmCallback?.invoke(selectedQuestion)
        dismissAllowingStateLoss()
    }
}
