package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * 生成任务实体类
 */
data class AITextToImageTaskBean(var task_id:String?):Serializable
