/*
 * Serializable holder of a nullable height that defaults to zero rather than null.
 */
package com.common.bridge.bean

import java.io.Serializable

class ZBJTStatusBarBean(var height: Int? = 0) : Serializable {

}
