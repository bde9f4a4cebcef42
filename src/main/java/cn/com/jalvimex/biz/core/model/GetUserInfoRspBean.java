/*
 * Two-level response holder: a code string and a DataBean whose account bean, login, mobile,
 * timestamp, signature, account id and session id are set one by one, but of which only the
 * AccountBean can be read back through a method.
 */
package cn.com.jalvimex.biz.core.model;

/**
 * The answer to a page's getUserInfo call: code "1" with data, or "0".
 */
public class GetUserInfoRspBean {
    /**
     * A string, not a number, so compare it with equals("1"), not ==.
     */
    private String code;
    /**
     * null when unset; check it before calling getData().getBean().
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Apart from bean, the six fields have setters but no getters, so code outside this class
     * cannot read them back through methods.
     */
    public static class DataBean {
        private AccountBean bean;
        private String login;
        private String mobile;
        private String timestamp;
        private String signature;
        private String accountId;
        private String sessionId;

        public AccountBean getBean() {
            return bean;
        }

        public void setBean(AccountBean bean) {
            this.bean = bean;
        }

        public void setLogin(String login) {
            this.login = login;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
