/*
 * Shows a dialog with three audio-listening red packets and lets the user open the unlocked ones.
 * newInstance passes the red packet bean through the fragment arguments, and onCreate reads it
 * back. When the view is created, the number of unlocked packets is counted from the shared
 * PersonalConfigTaskManager config. Each packet view's selected state serves as its unlock flag,
 * which onClick checks before it sends the packet id through OpenAudioRedPacketTask.
 */
package cn.torvavel.news.listen.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.com.jalvimex.biz.core.model.PersonalConfigBean
import cn.com.jalvimex.biz.core.model.VideoRedPacketBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment
import cn.torvavel.news.listen.R
import cn.torvavel.news.listen.databinding.ModuleListenDialogAudioRedPacketBinding
import cn.torvavel.news.listen.task.OpenAudioRedPacketTask
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx

class AudioRedPacketDialog : BaseDialogFragment(), View.OnClickListener {
    companion object {
        /**
         * Stores the bean under the "data" key, which initArgs reads back, so the two keys must
         * match.
         */
        fun newInstance(redPacket: PersonalConfigBean.AudioRedPacketBean): AudioRedPacketDialog {
            val bundle = Bundle()
            val dialog = AudioRedPacketDialog()
            bundle.putSerializable("data", redPacket)
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var mBinding: ModuleListenDialogAudioRedPacketBinding
    private lateinit var mRedPacketData: PersonalConfigBean.AudioRedPacketBean
    /**
     * Pixel width of the content area, set in initArgs and used to scale the first packet's
     * progress.
     */
    private var contentWidth = 0
    /**
     * Runs from onCreate, so mRedPacketData and contentWidth are ready before onViewCreated calls
     * initView.
     */
    private fun initArgs() {
        val bundle = arguments
        if (bundle != null) {
            mRedPacketData =
                bundle.getSerializable("data") as PersonalConfigBean.AudioRedPacketBean
        }
        contentWidth = UIUtils.getActivityWidth(activity) - 15f.toAdaptedPx() * 2
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        var finishCount = 0;
        // The finished count comes from the manager's current config, not from the bean passed in
        // through the arguments.
        val personalConfigBean = PersonalConfigTaskManager.getInstance().personalConfigBean
        personalConfigBean?.apply {
            for (audioRedpacketInfo in audio_redpacket_info.redpacket_info_list) {
                if (audioRedpacketInfo.redpacket_finished) {
                    finishCount++
                }
            }
        }

        // Selection marks which packets are unlocked, and onClick reads it back to choose between
        // opening a packet and showing a hint.
        if (finishCount > 0) {
            when (finishCount) {
                1 -> {
                    mBinding.firstRedPacket.isSelected = true
                    mBinding.secondRedPacket.isSelected = false
                    mBinding.thirdRedPacket.isSelected = false
                    // Sets the progress from a pixel offset relative to the content width: if
                    // 42f.toAdaptedPx() is 126 and contentWidth is 990, 126 / 990 * 100 truncates
                    // to 12.
                    mBinding.progressBar.progress =
                        (42f.toAdaptedPx().toDouble() / contentWidth * 100).toInt()
                }
                2 -> {
                    mBinding.firstRedPacket.isSelected = true
                    mBinding.secondRedPacket.isSelected = true
                    mBinding.thirdRedPacket.isSelected = false
                    mBinding.progressBar.progress = 50
                }
                3 -> {
                    mBinding.firstRedPacket.isSelected = true
                    mBinding.secondRedPacket.isSelected = true
                    mBinding.thirdRedPacket.isSelected = true
                    mBinding.progressBar.progress = 100
                }
                else -> {

                }
            }
        } else {
            mBinding.firstRedPacket.isSelected = false
            mBinding.secondRedPacket.isSelected = false
            mBinding.thirdRedPacket.isSelected = false
        }
        // Each label shows the packet's single_redpacket_time divided by 60, followed by "min";
        // the first label's prefix differs from the other two.
        mBinding.firstRedPacketTime.text =
            "听满" + mRedPacketData.redpacket_info_list[0].single_redpacket_time / 60 + "min"
        mBinding.secondRedPacketTime.text =
            "再听" + mRedPacketData.redpacket_info_list[1].single_redpacket_time / 60 + "min"
        mBinding.thirdRedPacketTime.text =
            "再听" + mRedPacketData.redpacket_info_list[2].single_redpacket_time / 60 + "min"
        mBinding.close.setOnClickListener(this)
        mBinding.firstRedPacket.setOnClickListener(this)
        mBinding.secondRedPacket.setOnClickListener(this)
        mBinding.thirdRedPacket.setOnClickListener(this)
    }

    /**
     * On success, opens the returned URL with Nav; a null bean or an empty URL does nothing.
     */
    private fun openRedPacket(id: String) {
        OpenAudioRedPacketTask(
            object : APIExpandCallBack<VideoRedPacketBean?>() {

                override fun onError(errMsg: String?, errCode: Int) {
                    ZBToast.showShortText(activity, errMsg)
                }

                override fun onSuccess(bean: VideoRedPacketBean?) {
                    bean?.apply {
                        if (TextUtils.isEmpty(this.url)) {
                            return
                        }
                        Nav.with(activity).to(this.url)
                    }
                }
            }
        ).exe(id)
    }

    override fun getLayoutRes(): Int {
        return R.layout.module_listen_dialog_audio_red_packet
    }

    /**
     * The three packet views map to the fixed indexes 0, 1 and 2 of redpacket_info_list, the same
     * indexes initView uses for the labels.
     */
    override fun onClick(v: View) {
        // Drops rapid repeated taps so that one packet is not requested twice in quick succession.
        if (ClickTracker.isFastClick()) {
            return
        }

        // Dismisses without committing state, so closing does not throw after the state has been
        // saved.
        if (v == mBinding.close) {
            dismissAllowingStateLoss()
        } else if (v == mBinding.firstRedPacket) {
            if (!mBinding.firstRedPacket.isSelected) {
                ZBToast.showShortText(activity, "再听会儿音频吧")
            } else {
                val id = mRedPacketData.redpacket_info_list[0].redpacket_id
                openRedPacket(id)
            }

        } else if (v == mBinding.secondRedPacket) {
            if (!mBinding.secondRedPacket.isSelected) {
                ZBToast.showShortText(activity, "再听会儿音频吧")
            } else {
                val id = mRedPacketData.redpacket_info_list[1].redpacket_id
                openRedPacket(id)
            }
        } else if (v == mBinding.thirdRedPacket) {
            if (!mBinding.thirdRedPacket.isSelected) {
                ZBToast.showShortText(activity, "再听会儿音频吧")
            } else {
                val id = mRedPacketData.redpacket_info_list[2].redpacket_id
                openRedPacket(id)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView reads this binding, so it must be set first.
        mBinding = ModuleListenDialogAudioRedPacketBinding.bind(view)
        initView()
    }
}
