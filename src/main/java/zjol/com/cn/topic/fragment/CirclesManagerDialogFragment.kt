/*
 * Shows a dialog listing the managers of one circle. onCreate reads the circle id from the
 * arguments and registers for follow changes. onViewCreated binds the layout and starts
 * CirclesManagerTask, whose success callback builds the RecyclerView adapter from the response.
 * While registered, which lasts until onDestroy, follow changes made elsewhere update the matching
 * row's follow_status in place. The close icon dismisses the dialog.
 */
package zjol.com.cn.topic.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.model.UserInfoBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.topic.R
import zjol.com.cn.topic.adapter.CirclesManagerAdapter
import zjol.com.cn.topic.bean.CirclesManagerBean
import zjol.com.cn.topic.databinding.ModuleTopicDialogCirclesManagerBinding
import zjol.com.cn.topic.task.CirclesManagerTask

class CirclesManagerDialogFragment : BaseDialogFragment(), View.OnClickListener,
    LocalFollowChangeManager.OnFollowChangeListener {
    /**
     * Filled in initArgs from the "id" argument, falling back to 0 when it is absent, and passed
     * unchanged to the task.
     */
    private var circleId: Long? = 0L
    private lateinit var binding: ModuleTopicDialogCirclesManagerBinding
    private var adapter: CirclesManagerAdapter? = null

    companion object {
        /**
         * The id goes into the arguments rather than a field, so a fragment the system recreates
         * still finds it in initArgs.
         */
        fun newInstance(circleId: Long): CirclesManagerDialogFragment {
            val topicDialogFragment = CirclesManagerDialogFragment()
            val args = Bundle()
            args.putLong("id", circleId)
            topicDialogFragment.arguments = args
            return topicDialogFragment
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.module_topic_dialog_circles_manager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ModuleTopicDialogCirclesManagerBinding.bind(view)
        binding.moduleTopicIvClose.setOnClickListener(this)
        // Runs after binding is assigned because the task's load view holder wraps the
        // RecyclerView.
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
        // Paired with removeFollowListener in onDestroy so the shared manager stops calling back
        // once the fragment is gone.
        LocalFollowChangeManager.getInstance().addFollowListener(this)
    }

    override fun onDestroy() {
        LocalFollowChangeManager.getInstance().removeFollowListener(this)
        super.onDestroy()
    }

    /**
     * Before the list loads, adapter is null and the event is dropped. Only the first row whose
     * account_id equals id and whose status differs is changed. The header count offsets the
     * position: with one header, a match at data index 2 refreshes adapter position 3.
     */
    override fun onFollowChanged(id: String?, value: Int) {
        val bean = adapter ?: return
        bean.data?.let {
            for ((index, userInfoBean: UserInfoBean) in it.withIndex()) {
                if (TextUtils.equals(id, userInfoBean.account_id) && value != userInfoBean.follow_status) {
                    userInfoBean.follow_status = value
                    bean.notifyItemChanged(index + bean.headerCount)
                    return
                }
            }
        }
    }

    override fun onClick(view: View?) {
        // Taps that come too soon after the previous one are ignored.
        if (ClickTracker.isFastClick()) {
            return
        }
        dismissAllowingStateLoss()
    }

    private fun initArgs() {
        val args = arguments
        circleId = args?.getLong("id", 0L)
    }

    private fun initData() {
        // Only onSuccess is overridden, so other outcomes are left to the base callback and the
        // load view holder; setTag(this) associates the request with this fragment.
        CirclesManagerTask(object : APIExpandCallBack<CirclesManagerBean>() {
            override fun onSuccess(t: CirclesManagerBean?) {
                bindCircles(t)
            }
        }).bindLoadViewHolder(LoadViewHolder(binding.moduleTopicRvCirclesManager))
            .setTag(this).exe(circleId)
    }

    /**
     * A null response still builds an adapter, given a null list.
     */
    private fun bindCircles(bean: CirclesManagerBean?) {
        binding.moduleTopicRvCirclesManager.layoutManager =
            LinearLayoutManager(activity)
        val padding = ListSpaceDivider(20.0)
        binding.moduleTopicRvCirclesManager.addItemDecoration(padding)
        adapter = CirclesManagerAdapter(
            bean?.list
        )
        binding.moduleTopicRvCirclesManager.adapter = adapter
    }
}
