/*
 * Gathers one user's personal configuration: nested settings for audio red packets, publish
 * permissions and video red packets, plus a medal list, H5 URLs, an upload duration limit and a
 * template string. The outer class only stores and returns these values; the nested static classes
 * are plain holders too, and none of them checks ranges, nulls or agreement between fields.
 * Serializing the outer bean needs every non-null field object to be Serializable, which the
 * nested types shown here are. Lists and nested beans are stored by reference, so changes made
 * through a getter affect this bean.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：个人信息配置实体类
 */
public class PersonalConfigBean implements Serializable {

    /**
     * Null until setHudongzx_config runs; callers must check before reading its contents.
     */
    private InteractiveStarBean hudongzx_config;//互动之星配置信息
    private AudioRedPacketBean audio_redpacket_info;//音频红包配置信息
    /**
     * Null until set; getMedal_pic_urls returns this same list, not a copy.
     */
    private List<MedalBean> medal_pic_urls;
    private String medal_h5;
    private int video_upload_limit_time;//视频上传时长限制
    private PublishPermissionsBean publish_permissions;//发布权限
    private String org_cert_h5_url;//组织认证h5地址
    private VideoRedPacketConfigDtoBean video_red_packet_config_dto;//视频红包配置信息
    private String self_study_template;//自学模板
    /**
     * Read and written as a raw int with no meanings defined here, so callers decide what each
     * value stands for.
     */
    private int in_pub_white;
    /**
     * The explicit false matches the boolean default, so a bean whose setter never runs reports
     * that certification is not required.
     */
    private boolean publish_must_cert = false;//发布时是否必须个人认证

    /**
     * Boolean getter uses the is prefix on the field name, giving the form isPublish_must_cert.
     */
    public boolean isPublish_must_cert() {
        return publish_must_cert;
    }

    public void setPublish_must_cert(boolean publish_must_cert) {
        this.publish_must_cert = publish_must_cert;
    }

    public AudioRedPacketBean getAudio_redpacket_info() {
        return audio_redpacket_info;
    }

    public InteractiveStarBean getHudongzx_config() {
        return hudongzx_config;
    }

    public int getIn_pub_white() {
        return in_pub_white;
    }

    public String getMedal_h5() {
        return medal_h5;
    }

    public List<MedalBean> getMedal_pic_urls() {
        return medal_pic_urls;
    }

    public String getOrg_cert_h5_url() {
        return org_cert_h5_url;
    }

    public PublishPermissionsBean getPublish_permissions() {
        return publish_permissions;
    }

    public String getSelf_study_template() {
        return self_study_template;
    }

    public VideoRedPacketConfigDtoBean getVideo_red_packet_config_dto() {
        return video_red_packet_config_dto;
    }

    public int getVideo_upload_limit_time() {
        return video_upload_limit_time;
    }

    public void setAudio_redpacket_info(AudioRedPacketBean audio_redpacket_info) {
        this.audio_redpacket_info = audio_redpacket_info;
    }

    public void setHudongzx_config(InteractiveStarBean hudongzx_config) {
        this.hudongzx_config = hudongzx_config;
    }

    public void setIn_pub_white(int in_pub_white) {
        this.in_pub_white = in_pub_white;
    }

    public void setMedal_h5(String medal_h5) {
        this.medal_h5 = medal_h5;
    }

    public void setMedal_pic_urls(List<MedalBean> medal_pic_urls) {
        this.medal_pic_urls = medal_pic_urls;
    }

    public void setOrg_cert_h5_url(String org_cert_h5_url) {
        this.org_cert_h5_url = org_cert_h5_url;
    }

    public void setPublish_permissions(PublishPermissionsBean publish_permissions) {
        this.publish_permissions = publish_permissions;
    }

    public void setSelf_study_template(String self_study_template) {
        this.self_study_template = self_study_template;
    }

    public void setVideo_red_packet_config_dto(VideoRedPacketConfigDtoBean video_red_packet_config_dto) {
        this.video_red_packet_config_dto = video_red_packet_config_dto;
    }

    public void setVideo_upload_limit_time(int video_upload_limit_time) {
        this.video_upload_limit_time = video_upload_limit_time;
    }

    /**
     * Groups the audio red-packet switch, rule text and per-audio entries; the switch and the list
     * are independent fields, so a list can be present while the switch is false.
     */
    public static class AudioRedPacketBean implements Serializable {
        /**
         * Each element is an AudioRedPacketInfo; the list is null until set.
         */
        private List<AudioRedPacketInfo> redpacket_info_list;//红包信息列表
        private String redpacket_rule;//红包规则
        private boolean redpacket_switch;//红包开关

        public List<AudioRedPacketInfo> getRedpacket_info_list() {
            return redpacket_info_list;
        }

        public String getRedpacket_rule() {
            return redpacket_rule;
        }

        public boolean isRedpacket_switch() {
            return redpacket_switch;
        }

        public void setRedpacket_info_list(List<AudioRedPacketInfo> redpacket_info_list) {
            this.redpacket_info_list = redpacket_info_list;
        }

        public void setRedpacket_rule(String redpacket_rule) {
            this.redpacket_rule = redpacket_rule;
        }

        public void setRedpacket_switch(boolean redpacket_switch) {
            this.redpacket_switch = redpacket_switch;
        }
    }


    /**
     * Unlike its sibling nested classes, it exposes public fields with no accessors, so code reads
     * and writes them directly.
     */
    public static class AudioRedPacketInfo implements Serializable {
        public String redpacket_id;//红包id
        public boolean redpacket_finished;//该音频领取红包是否完成
        /**
         * Plain int with no unit stated here; it reads 0 when the value was never assigned.
         */
        public int single_redpacket_time;
    }


    /**
     * Holds publish limits for the user; both fields default to false and 0 when unset.
     */
    public static class PublishPermissionsBean implements Serializable {
        private boolean can_publish_more_image;
        /**
         * Stored as an int exactly as given; nothing here checks it against the outer
         * video_upload_limit_time.
         */
        private int long_video_duration;//长视频时长

        public int getLong_video_duration() {
            return long_video_duration;
        }

        public boolean isCan_publish_more_image() {
            return can_publish_more_image;
        }

        public void setCan_publish_more_image(boolean can_publish_more_image) {
            this.can_publish_more_image = can_publish_more_image;
        }

        public void setLong_video_duration(int long_video_duration) {
            this.long_video_duration = long_video_duration;
        }
    }


    /**
     * Holds the video red-packet switch together with a count and a list of video IDs.
     */
    public static class VideoRedPacketConfigDtoBean implements Serializable {
        /**
         * Kept as a separate field from the ID list, so it need not equal
         * red_packet_video_ids.size(); code that relies on either one must pick which to trust.
         */
        private int red_packet_video_count;
        /**
         * Null until set and returned by reference, so changes to the returned list change this
         * bean.
         */
        private List<String> red_packet_video_ids;
        private boolean red_packet_video_switch;

        public int getRed_packet_video_count() {
            return red_packet_video_count;
        }

        public List<String> getRed_packet_video_ids() {
            return red_packet_video_ids;
        }

        public boolean isRed_packet_video_switch() {
            return red_packet_video_switch;
        }

        public void setRed_packet_video_count(int red_packet_video_count) {
            this.red_packet_video_count = red_packet_video_count;
        }

        public void setRed_packet_video_ids(List<String> red_packet_video_ids) {
            this.red_packet_video_ids = red_packet_video_ids;
        }

        public void setRed_packet_video_switch(boolean red_packet_video_switch) {
            this.red_packet_video_switch = red_packet_video_switch;
        }
    }
}
