/*
 * Holds one account's profile text, counters, certification values and referral codes as plain
 * mutable state. Each instance field has one public getter and one public setter, and nothing else
 * acts on the data: there is no validation, no derived value and no link between fields. Callers
 * fill an instance one field at a time and can pass it on or write it with Java serialization.
 * Because the class keeps no invariants, callers must decide which fields belong together, for
 * example a count and its text form.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class AccountBean implements Serializable {

    /**
     * Java serialization checks this fixed number when it reads a stream. Adding or removing
     * fields therefore keeps older streams readable, and any missing fields come back as defaults.
     * Changing the number makes reads of old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6954140566018572261L;
    private String account_background_img;
    /**
     * A nested object rather than a primitive. Writing an AccountBean whose account_quality is not
     * null also serializes this object, so its class must be Serializable or the write throws
     * NotSerializableException.
     */
    private QualityAccountBean account_quality;
    /**
     * A primitive boolean, so it is false on a new instance and cannot mark the value as unknown.
     */
    private boolean first_login;
    private String author_url;
    private String alipay_no;
    private String account_page_url;
    private String act_token;
    /**
     * The text counts here and on the next two lines are kept apart from the long counters
     * follow_count, liked_count and fans_count. No setter updates its partner, so a caller that
     * changes one must set the other too or they drift apart.
     */
    private String follow_count_general;
    private String liked_count_general;
    private String fans_count_general;
    private String id;
    private String information;
    private String mobile;
    private String nick_name;
    private String account_name;
    private String image_url;
    /**
     * A primitive int, so it reads 0 both when it was never set and when it was set to 0.
     */
    private int user_tag;//认证类型
    private String user_tag_img;//认证图标地址
    private String chao_id;
    private String cert_no;
    private String cert_information;
    /**
     * cert_type, face_cert and official_cert_status are three separate ints. Setting one has no
     * effect on the others.
     */
    private int cert_type;
    private String phone_number;
    private String residence;
    private String residence_detail_idstr;
    private String university;
    private String university_detail_idstr;
    private String real_cert_no;
    private String auth_uid;
    private String xingzuo;
    private String delivery_address;
    private String hobby;
    /**
     * score_level is an int and total_score is a long, and the class computes neither from the
     * other. Updating the score leaves the level as it was.
     */
    private int score_level;
    private int invitation_number;
    private String third_party_no;
    /**
     * Stored as free text. Any string, including null, is accepted.
     */
    private String sex;

    /**
     * play_count_general and friends_count_general have no numeric partner field, unlike the
     * follow, liked, fans and works counts.
     */
    private String play_count_general;
    private String works_count_general;
    /**
     * Long counters default to 0 on a new instance. This is the same value that a real count of
     * zero gives.
     */
    private long works_count;
    private long follow_count;
    private long liked_count;
    private long fans_count;
    private String tfb_token;
    /**
     * A primitive long, so it is 0 until set.
     */
    private long created_at;

    /**
     * The getter for this boolean is isAnonymous, following the JavaBeans "is" prefix rather than
     * "get".
     */
    private boolean anonymous;
    private int face_cert;

    private int official_cert_status;
    private String official_cert_info;

    private String medal_pic_url;
    private int user_rights_status;
    private long total_score;
    /**
     * The field initializer makes this 1 on any instance built with new, while every other int
     * field starts at 0. When Java deserialization reads an AccountBean, it restores the streamed
     * value instead, because it does not run this initializer.
     */
    private int old_phone_valid = 1;//老手机号是否有效
    private int virtual_type;
    private String achievement_name;

    private String friends_count_general;
    /**
     * ref_code, ref_user_uid and ref_user_code are three independent strings. Nothing checks that
     * they agree.
     */
    private String ref_code;

    private String ref_user_uid;


    private String ref_user_code;



    /**
     * Getters return the stored reference or value directly. For Strings and primitives, the
     * caller cannot change the bean through the result.
     */
    public String getAccount_background_img() {
        return account_background_img;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getAccount_page_url() {
        return account_page_url;
    }

    public QualityAccountBean getAccount_quality() {
        return account_quality;
    }

    public String getAchievement_name() {
        return achievement_name;
    }

    public String getAct_token() {
        return act_token;
    }

    public String getAlipay_no() {
        return alipay_no;
    }

    public String getAuth_uid() {
        return auth_uid;
    }

    public String getAuthor_url() {
        return author_url;
    }

    public String getCert_information() {
        return cert_information;
    }

    public String getCert_no() {
        return cert_no;
    }

    public int getCert_type() {
        return cert_type;
    }

    public String getChao_id() {
        return chao_id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public int getFace_cert() {
        return face_cert;
    }

    public long getFans_count() {
        return fans_count;
    }

    public String getFans_count_general() {
        return fans_count_general;
    }

    public long getFollow_count() {
        return follow_count;
    }

    public String getFollow_count_general() {
        return follow_count_general;
    }

    public String getFriends_count_general() {
        return friends_count_general;
    }

    public String getHobby() {
        return hobby;
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getInformation() {
        return information;
    }

    public int getInvitation_number() {
        return invitation_number;
    }

    public long getLiked_count() {
        return liked_count;
    }

    public String getLiked_count_general() {
        return liked_count_general;
    }

    public String getMedal_pic_url() {
        return medal_pic_url;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getOfficial_cert_info() {
        return official_cert_info;
    }

    public int getOfficial_cert_status() {
        return official_cert_status;
    }

    public int getOld_phone_valid() {
        return old_phone_valid;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getPlay_count_general() {
        return play_count_general;
    }

    /**
     * Reads real_account_name, which is declared at the end of the class. Java lets methods use a
     * field declared later, so its position has no effect.
     */
    public String getReal_account_name() {
        return real_account_name;
    }

    public String getReal_cert_no() {
        return real_cert_no;
    }

    public String getRef_code() {
        return ref_code;
    }

    public String getRef_user_code() {
        return ref_user_code;
    }

    public String getRef_user_uid() {
        return ref_user_uid;
    }

    public String getResidence() {
        return residence;
    }

    public String getResidence_detail_idstr() {
        return residence_detail_idstr;
    }

    public int getScore_level() {
        return score_level;
    }

    public String getSex() {
        return sex;
    }

    public String getTfb_token() {
        return tfb_token;
    }

    public String getThird_party_no() {
        return third_party_no;
    }

    public long getTotal_score() {
        return total_score;
    }

    public String getUniversity() {
        return university;
    }

    public String getUniversity_detail_idstr() {
        return university_detail_idstr;
    }

    public int getUser_rights_status() {
        return user_rights_status;
    }

    public int getUser_tag() {
        return user_tag;
    }

    public String getUser_tag_img() {
        return user_tag_img;
    }

    public int getVirtual_type() {
        return virtual_type;
    }

    public long getWorks_count() {
        return works_count;
    }

    public String getWorks_count_general() {
        return works_count_general;
    }

    public String getXingzuo() {
        return xingzuo;
    }

    /**
     * Boolean fields use "is" getters, so JavaBeans tools see the property names anonymous and
     * first_login.
     */
    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isFirst_login() {
        return first_login;
    }

    /**
     * Setters store whatever they are given with no null or range check. Passing null clears the
     * previous value.
     */
    public void setAccount_background_img(String account_background_img) {
        this.account_background_img = account_background_img;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setAccount_page_url(String account_page_url) {
        this.account_page_url = account_page_url;
    }

    public void setAccount_quality(QualityAccountBean account_quality) {
        this.account_quality = account_quality;
    }

    public void setAchievement_name(String achievement_name) {
        this.achievement_name = achievement_name;
    }

    public void setAct_token(String act_token) {
        this.act_token = act_token;
    }

    public void setAlipay_no(String alipay_no) {
        this.alipay_no = alipay_no;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setAuth_uid(String auth_uid) {
        this.auth_uid = auth_uid;
    }

    public void setAuthor_url(String author_url) {
        this.author_url = author_url;
    }

    public void setCert_information(String cert_information) {
        this.cert_information = cert_information;
    }

    public void setCert_no(String cert_no) {
        this.cert_no = cert_no;
    }

    public void setCert_type(int cert_type) {
        this.cert_type = cert_type;
    }

    public void setChao_id(String chao_id) {
        this.chao_id = chao_id;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public void setFace_cert(int face_cert) {
        this.face_cert = face_cert;
    }

    public void setFans_count(long fans_count) {
        this.fans_count = fans_count;
    }

    public void setFans_count_general(String fans_count_general) {
        this.fans_count_general = fans_count_general;
    }

    public void setFirst_login(boolean first_login) {
        this.first_login = first_login;
    }

    public void setFollow_count(long follow_count) {
        this.follow_count = follow_count;
    }

    public void setFollow_count_general(String follow_count_general) {
        this.follow_count_general = follow_count_general;
    }

    public void setFriends_count_general(String friends_count_general) {
        this.friends_count_general = friends_count_general;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public void setInvitation_number(int invitation_number) {
        this.invitation_number = invitation_number;
    }

    public void setLiked_count(long liked_count) {
        this.liked_count = liked_count;
    }

    public void setLiked_count_general(String liked_count_general) {
        this.liked_count_general = liked_count_general;
    }

    public void setMedal_pic_url(String medal_pic_url) {
        this.medal_pic_url = medal_pic_url;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setOfficial_cert_info(String official_cert_info) {
        this.official_cert_info = official_cert_info;
    }

    public void setOfficial_cert_status(int official_cert_status) {
        this.official_cert_status = official_cert_status;
    }

    /**
     * Overwrites the initial 1. A later value of 0 cannot be told apart from any other int the
     * caller passes.
     */
    public void setOld_phone_valid(int old_phone_valid) {
        this.old_phone_valid = old_phone_valid;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setPlay_count_general(String play_count_general) {
        this.play_count_general = play_count_general;
    }

    public void setReal_account_name(String real_account_name) {
        this.real_account_name = real_account_name;
    }

    public void setReal_cert_no(String real_cert_no) {
        this.real_cert_no = real_cert_no;
    }

    public void setRef_code(String ref_code) {
        this.ref_code = ref_code;
    }

    public void setRef_user_code(String ref_user_code) {
        this.ref_user_code = ref_user_code;
    }

    public void setRef_user_uid(String ref_user_uid) {
        this.ref_user_uid = ref_user_uid;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    public void setResidence_detail_idstr(String residence_detail_idstr) {
        this.residence_detail_idstr = residence_detail_idstr;
    }

    public void setScore_level(int score_level) {
        this.score_level = score_level;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTfb_token(String tfb_token) {
        this.tfb_token = tfb_token;
    }

    public void setThird_party_no(String third_party_no) {
        this.third_party_no = third_party_no;
    }

    public void setTotal_score(long total_score) {
        this.total_score = total_score;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public void setUniversity_detail_idstr(String university_detail_idstr) {
        this.university_detail_idstr = university_detail_idstr;
    }

    public void setUser_rights_status(int user_rights_status) {
        this.user_rights_status = user_rights_status;
    }

    public void setUser_tag(int user_tag) {
        this.user_tag = user_tag;
    }

    public void setUser_tag_img(String user_tag_img) {
        this.user_tag_img = user_tag_img;
    }

    public void setVirtual_type(int virtual_type) {
        this.virtual_type = virtual_type;
    }

    public void setWorks_count(long works_count) {
        this.works_count = works_count;
    }

    public void setWorks_count_general(String works_count_general) {
        this.works_count_general = works_count_general;
    }

    public void setXingzuo(String xingzuo) {
        this.xingzuo = xingzuo;
    }

    /**
     * Declared after all the methods; the order of declarations does not change how the field is
     * accessed.
     */
    private String real_account_name;//实名认证名称
}
