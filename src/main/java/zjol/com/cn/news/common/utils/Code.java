/*
 * Holds the integer request codes a page passes when it opens another page and waits for its
 * result.
 */
package zjol.com.cn.news.common.utils;

public final class Code {

    /**
     * 跨页面跳转回执
     */
    public static final class request {

        public final static int REQUEST_CODE_PRIMARY = 0x3E8;
        public final static int REQUEST_CODE_SECONDARY = 1002;

    }

}
