/*
 * Holds a URL string and two ints, h and w, as public fields.
 */
package cn.com.jalvimex.biz.core.model.ad;

import java.io.Serializable;

public class Image implements Serializable {
    public int h;
    public String url;
    public int w;
}
