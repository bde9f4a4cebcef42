/*
 * Serializable holder of a nullable needResult integer and data string, both null by default.
 */
package com.common.bridge.bean

import java.io.Serializable

data class ZBJTQRCodeBean(var needResult:Int?=null,var data:String?=null):Serializable
