/*
 * Hosts one AudioSquareFragment, created with true, in the R.id.fl container under a dark status
 * bar. onCreate attaches that fragment or reuses an existing one, and a new intent delivered to
 * this running activity calls loadData(false) on it.
 */
package zjol.com.cn.fashion.activity

import android.content.Intent
import android.os.Bundle

import cn.com.jalvimex.biz.core.ui.activity.DailyActivity

import com.selrovel.core.utils.DarkStatusBar

import zjol.com.cn.fashion.R
import zjol.com.cn.fashion.databinding.ModuleFashionActivityAudioSquareBinding
import zjol.com.cn.fashion.fragment.AudioSquareFragment

/**
 * @describe:音频广场列表页

 */
class AudioSquareActivity : DailyActivity() {

    private val binding by lazy { ModuleFashionActivityAudioSquareBinding.inflate(layoutInflater) }
    private var fragment: AudioSquareFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        DarkStatusBar.getInstance().setDarkStatusBar(this)
        // The fragment is attached once, tagged with its class's simple name, and reused after recreation;
        // onNewIntent reaches it only through this field.
        fragment = supportFragmentManager.findFragmentByTag(AudioSquareFragment::class.java.simpleName) as? AudioSquareFragment
        if (fragment == null) {
            fragment = AudioSquareFragment(true)
            // commitAllowingStateLoss lets the add go through even if the activity's state has
            // already been saved, at the cost that such an add is not kept in that saved state.
            supportFragmentManager.beginTransaction()
                .add(R.id.fl, fragment!!, AudioSquareFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        fragment?.loadData(false)
    }
}
