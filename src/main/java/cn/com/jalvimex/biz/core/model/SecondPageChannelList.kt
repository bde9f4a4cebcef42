/*
 * Wraps one optional TabBean, which defaults to null, as serializable navigation data.
 */
package cn.com.jalvimex.biz.core.model

import com.selrovel.core.model.TabBean

import java.io.Serializable

class SecondPageChannelList(var nav_info: TabBean? = null): Serializable
