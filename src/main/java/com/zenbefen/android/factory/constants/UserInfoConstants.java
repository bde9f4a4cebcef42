/*
 * Defines String constants for user-related entries such as login, registration, verification
 * codes, profile updates, messages and credits, and every value starts with "userInfo/". The class
 * has no state or behaviour, and callers refer to its fields. As static final literals, these
 * values are inlined into callers at compile time, so a changed value needs those callers rebuilt.
 */
package com.zenbefen.android.factory.constants;

/**
 * Most values repeat the field name after the prefix, but not all of them, so match on the value
 * when tracing an entry.
 */
public class UserInfoConstants {
    public static final String show_qrcode_need_login = "userInfo/show_qrcode_need_login";
    public static final String level_rule = "userInfo/level_rule";
    public static final String inviterUserUpdateUrl = "userInfo/inviterUserUpdateUrl";
    public static final String systemMessage = "userInfo/systemMessage";
    public static final String chargeStyleAPI = "userInfo/chargeStyleAPI";
    public static final String jifencenter_bg = "userInfo/jifencenter_bg";
    public static final String jifen_center_type = "userInfo/jifen_center_type";
    public static final String member_task_detail = "userInfo/member_task_detail";
    public static final String member_task_list = "userInfo/member_task_list";
    public static final String invite_url = "userInfo/invite_url";
    public static final String individualMessage = "userInfo/individualMessage";
    public static final String about_credits_rules = "userInfo/about_credits_rules";
    public static final String get_favorite_count = "userInfo/get_favorite_count";
    public static final String get_subscribe_count = "userInfo/get_subscribe_count";
    public static final String about_members_rules = "userInfo/about_members_rules";
    public static final String member_orderby = "userInfo/member_orderby";
    public static final String member_rank = "userInfo/member_rank";
    public static final String app_user = "userInfo/app_user";
    /**
     * The value drops the underscore and reads "userInfo/aboutplant", while m_plant keeps
     * "userInfo/m_plant".
     */
    public static final String about_plant = "userInfo/aboutplant";
    public static final String m_member_credit_rules_update = "userInfo/m_member_credit_rules_update";
    public static final String about_kan = "userInfo/about_kan";
    public static final String order_count = "userInfo/order_count";
    public static final String my_comment_num = "userInfo/my_comment_num";
    public static final String inviterUserUrl = "userInfo/inviterUserUrl";
    public static final String m_select_verificationmode = "userInfo/m_select_verificationmode";
    /**
     * The field says email, but the value is "userInfo/m_mail_rebind", so search for "mail" to
     * find its uses by value.
     */
    public static final String m_email_rebind = "userInfo/m_mail_rebind";
    public static final String m_mobile_rebind_retrieve = "userInfo/m_mobile_rebind_retrieve";
    public static final String m_harves_verify = "userInfo/m_harves_verify";
    public static final String m_reset_forgetpassword = "userInfo/m_reset_forgetpassword";
    public static final String m_reset_password = "userInfo/m_reset_password";
    public static final String m_update_pass = "userInfo/m_update_pass";
    /**
     * This key is distinct from m_sendcode, m_mobile_sendcode and m_mail_sendcode; each of the
     * four is its own key.
     */
    public static final String m_sendcode_retrieve = "userInfo/m_sendcode_retrieve";
    public static final String m_reset_mobile = "userInfo/m_reset_mobile";
    /**
     * Shares its simple name with TemplateConstants.showUserInfo, whose value is the bare
     * "showUserInfo". Qualify the class when both are in scope, since static imports of both
     * fields by that name would clash.
     */
    public static final String showUserInfo = "userInfo/showUserInfo";
    public static final String m_login = "userInfo/m_login";
    public static final String m_register = "userInfo/m_register";
    public static final String m_sendcode = "userInfo/m_sendcode";
    public static final String m_check_mobile_bind = "userInfo/m_check_mobile_bind";
    public static final String m_update_baseinfo = "userInfo/m_update_baseinfo";
    public static final String m_third_band_modify = "userInfo/m_third_band_modify";

    public static final String m_update_avatar = "userInfo/m_update_avatar";

    public static final String m_update_name = "userInfo/m_update_name";

    public static final String m_update_email = "userInfo/m_update_email";

    public static final String m_mobile_rebind = "userInfo/m_mobile_rebind";

    /**
     * Separate from the bare verifycode key further down.
     */
    public static final String m_check_verifycode = "userInfo/m_check_verifycode";

    /**
     * The four m_myData entries cover create, delete, show and update, in that order.
     */
    public static final String m_myDataCreate = "userInfo/m_myDataCreate";
    public static final String m_myDataDelete = "userInfo/m_myDataDelete";
    public static final String m_myDataShow = "userInfo/m_myDataShow";
    public static final String m_myDataUpdate = "userInfo/m_myDataUpdate";
    public static final String m_sign = "userInfo/m_sign";
    public static final String m_third_unbind = "userInfo/m_third_unbind";
    /**
     * system_message_count and system_message use snake case and are separate keys from
     * systemMessage near the top.
     */
    public static final String system_message_count = "userInfo/system_message_count";
    public static final String system_message = "userInfo/system_message";
    public static final String m_credit_log = "userInfo/m_credit_log";
    public static final String m_member_credits = "userInfo/m_member_credits";
    public static final String m_plant = "userInfo/m_plant";
    public static final String m_membersign = "userInfo/m_membersign";
    public static final String rmenu = "userInfo/rmenu";
    public static final String comment = "userInfo/comment";
    public static final String m_mobile_sendcode = "userInfo/m_mobile_sendcode";
    public static final String m_bind = "userInfo/m_bind";
    public static final String m_member = "userInfo/m_member";
    public static final String tab_module = "userInfo/tab_module";
    public static final String verifycode = "userInfo/verifycode";
    public static final String m_mail_sendcode = "userInfo/m_mail_sendcode";
    /**
     * Camel-cased like systemMessage and the other early fields, though it sits among snake-case
     * ones.
     */
    public static final String tabbarNewsData = "userInfo/tabbarNewsData";
}
