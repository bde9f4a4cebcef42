/*
 * Serializable holder of a nullable style integer that defaults to zero rather than null.
 */
package com.common.bridge.bean

import java.io.Serializable

class ZBJTStyleBean(var style:Int?=0):Serializable
