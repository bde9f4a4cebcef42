/*
 * Integer result codes for API responses. SUCCEED sits at the top level, while failure codes are
 * split between the nested classes code and error. The two classes use separate numbering, and
 * nothing here checks that a value stays unique across them.
 */
package cn.com.jalvimex.biz.core.constant;

/**
 * API接口code常量类
 */
public final class APICode {

    /**
     * 获取数据成功
     */
    public static final int SUCCEED = 0;

    /**
     * Six-digit values in the 200xxx, 300xxx and 400xxx ranges. The declaration order does not
     * follow numeric order; for example, UNKNOWN_HOST 400503 comes after TIME_OUT 400504.
     */
    public static class code {

        /**
         * Json 解析错误
         */
        public static final int PARSE_JSON_EXCEPTION = 200101;

        /**
         * 业务处理异常
         */
        public static final int HANDLE_BODY_ERROR = 200103;

        /**
         * 连接异常
         */
        public static final int CONNECT_EXCEPTION = 400502;

        /**
         * 超时
         */
        public static final int TIME_OUT = 400504;

        /**
         * 未知主机
         */
        public static final int UNKNOWN_HOST = 400503;

        /**
         * 未知错误
         */
        public static final int UNKNOWN_ERROR = 300404;

        /**
         * 没有Session ,请重新登录
         */
        public static final int SESSION_FAILURE = 300401;
    }

    /**
     * Values differ in width (402, 10010, 52026) and are told apart only by exact int value, so
     * two names sharing one value could not be distinguished.
     */
    public final static class error {
        /**
         * Invalid Session
         */
        public static final int INVALID_SESSION = 402;

        /**
         * 评论违规用户失效
         */
        public static final int CODE_YEAR_LOGOFF = 52026;

        /**
         * 评论违规用户禁言
         */
        public static final int CODE_MONTH_LOGOFF = 52025;

        /**
         * 未登陆
         */
        public static final int LOGIN_REQUIRED = 50500;

        /**
         * 数据已经下架
         */
        public static final int CODE_ALREADY_OFF_THE_SHELF = 50604;

        /**
         * sessionid失效
         */
        public static final int ZJXW_INVALID_SESSION = 50101;

        /**
         *用户无资质  需要实名认证
         */
        public static final int REAL_NAME_AUTH = 10403;

        /**
         * 取消审核原因=稿件已被删除
         */
        public static final int CANCEL_DRAFT = 10010;
    }

}
