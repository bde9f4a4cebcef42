/*
 * Empty marker type with no fields; only its class tells it apart.
 */
package cn.com.jalvimex.me.bean.feedback;

import java.io.Serializable;

public class TypeAddImage implements Serializable {
}
