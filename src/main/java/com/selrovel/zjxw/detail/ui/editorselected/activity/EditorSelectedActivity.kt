/*
 * Hosts the editor-selected fragment in a container of an activity with a dark status bar.
 */
package com.selrovel.zjxw.detail.ui.editorselected.activity

import android.os.Bundle
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.zjxw.detail.R
import com.selrovel.zjxw.detail.databinding.ModuleDetailActivityEditorSelectedBinding
import com.selrovel.zjxw.detail.ui.editorselected.fragment.EditorSelectedFragment

/**
 * 往期甄选
 */
class EditorSelectedActivity : DailyActivity() {
    private val binding by lazy { ModuleDetailActivityEditorSelectedBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        // After recreation the fragment manager restores the existing fragment, so returning here
        // avoids adding a second copy.
        if (savedInstanceState != null) return
        val fragment = EditorSelectedFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.fl, fragment)
            .commitAllowingStateLoss()
    }
}
