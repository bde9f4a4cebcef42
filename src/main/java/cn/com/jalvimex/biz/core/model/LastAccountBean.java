/*
 * Holds the details of the most recent login: an account string, a country code and name, a phone
 * number and a third-party platform. It has no logic; each setter stores its argument as given
 * without validation, and each getter returns the stored field, which is null until set.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

/**
 * Describe：上次登录账号实体类
 */
public class LastAccountBean implements Serializable{

    /**
     * Fixed version for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -4053918014182944774L;

    /**
     * 最后一次登录的三方的账号：QQ,WeChat,Sina
     * 最后一次登录的手机与验证码登录的对应手机号
     */
    private String account;

    /**
     * 最后一次登录的国家编号：86
     */
    private String countryCode;

    /**
     * 最后一次登录的国家名字：中国
     */
    private String countryName;

    /**
     * 最后一次登录的手机与验证码登录的对应手机号
     */
    private String phoneNumber;

    /**
     * 三方登录的平台类型：QQ,WeChat,Sina
     */
    private String platform;

    public String getAccount() {
        return account;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Either a third-party account or a phone number can land here, so the platform and
     * phoneNumber fields are what tell readers which kind it holds.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

}
