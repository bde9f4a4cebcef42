/*
 * Shows the string passed in the launching intent's "data" extra in a text view, under a white top
 * bar titled "扫描结果" and with a dark status bar.
 */
package cn.com.jalvimex.scanner.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder
import cn.com.jalvimex.scanner.databinding.ModuleScannerActivityScanResultBinding
import com.selrovel.core.utils.DarkStatusBar

class ScannerResultActivity : DailyActivity() {

    /**
     * Inflated once on first access, so setContentView and the text assignment below work on the
     * same view tree.
     */
    private val binding by lazy {
        ModuleScannerActivityScanResultBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        setContentView(binding.root)

        // A missing intent or extra sets null, which the text view shows as empty.
        binding.textResult.text = intent?.getStringExtra("data")
    }

    override fun onCreateTopBar(view: ViewGroup): View {
        return DailyWhiteTopBarHolder(view, this, "扫描结果").view
    }
}
