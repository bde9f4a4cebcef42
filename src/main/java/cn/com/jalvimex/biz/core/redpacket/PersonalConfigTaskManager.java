/*
 * Keeps the latest personal configuration in one lazily created, process-wide instance and answers
 * feature questions from it: video and audio red packets, medal lookup, forced certification
 * before publishing, and the video upload time limit. Every query checks for a null bean, so until
 * setPersonalConfigBean runs they report disabled, null or defaults. setPersonalConfigBean also
 * saves the upload limit in shared preferences, and getUploadLimitTime reads it back when no bean
 * is held. The recorded red packet video ids and the left count sit on top of the bean, and
 * clearRedPacketVideoId resets both.
 */
package cn.com.jalvimex.biz.core.redpacket;

import android.net.Uri;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.MedalBean;
import cn.com.jalvimex.biz.core.model.PersonalConfigBean;

import com.selrovel.core.db.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class PersonalConfigTaskManager {
    /**
     * Floor for the upload limit: smaller configured values are raised to it, and it is also the
     * fallback when nothing was saved.
     */
    public static final int DEFAULT_VIDEO_UPLOAD_LIMIT_TIME = 180;

    /**
     * Starts at 1 and returns to 1 in clearRedPacketVideoId; setLeftCount is the only other
     * writer.
     */
    private int mLeftCount = 1;
    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile PersonalConfigTaskManager mInstance;
    private PersonalConfigBean mPersonalConfigBean;

    private PersonalConfigTaskManager() {
    }

    public static PersonalConfigTaskManager getInstance() {
        if (mInstance == null) {
            synchronized (PersonalConfigTaskManager.class) {
                if (mInstance == null) {
                    mInstance = new PersonalConfigTaskManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Does nothing unless the video red packet switch is on; the list is created on first use and
     * duplicates are ignored, so adding the same id twice leaves one entry.
     */
    public void addRedPacketVideo(String id) {
        if (!isRedPacketEnable()) {
            return;
        }
        if (mPersonalConfigBean.getVideo_red_packet_config_dto().getRed_packet_video_ids() == null) {
            mPersonalConfigBean.getVideo_red_packet_config_dto().setRed_packet_video_ids(new ArrayList<>());
        }
        if (!mPersonalConfigBean.getVideo_red_packet_config_dto().getRed_packet_video_ids().contains(id)) {
            mPersonalConfigBean.getVideo_red_packet_config_dto().getRed_packet_video_ids().add(id);
        }
    }

    public void clearRedPacketVideoId() {
        if (mPersonalConfigBean != null && mPersonalConfigBean.getVideo_red_packet_config_dto() != null) {
            mPersonalConfigBean.getVideo_red_packet_config_dto().setRed_packet_video_ids(null);
        }
        mLeftCount = 1;
    }

    public int getLeftCount() {
        return mLeftCount;
    }

    /**
     * 获取勋章url
     */
    public List<MedalBean> getMediaList(String urls) {
        // Returns null for an empty argument and when no bean or no medals are configured.
        if (TextUtils.isEmpty(urls) || mPersonalConfigBean == null || mPersonalConfigBean.getMedal_pic_urls() == null || mPersonalConfigBean.getMedal_pic_urls().isEmpty()) {
            return null;
        }
        try {
            // Only the medal query parameter is read: a value of 3,7 yields ids 3 and 7, each
            // matched against the configured medal ids as text. Medals with an empty picture url
            // are skipped, and results follow the order of the query ids.
            Uri uri = Uri.parse(urls);
            String ids = uri.getQueryParameter("medal");
            String[] idArray = ids != null ? ids.split(",") : null;
            // 存在勋章ID
            List<MedalBean> medalUrls = new ArrayList<>();
            if (idArray != null) {
                for (String id : idArray) {
                    for (MedalBean medalBean : mPersonalConfigBean.getMedal_pic_urls()) {
                        if (TextUtils.equals(id, String.valueOf(medalBean.getId())) && !TextUtils.isEmpty(medalBean.getMedal_pic_url())) {
                            medalUrls.add(medalBean);
                        }
                    }
                }
            }
            // Returns null rather than an empty list, so every failure looks the same to callers.
            if (medalUrls.isEmpty()) {
                return null;
            } else {
                return medalUrls;
            }
        } catch (Exception exception) {
            // Any parse failure is printed and ends in the null return below.
            exception.printStackTrace();
        }
        return null;
    }

    public PersonalConfigBean getPersonalConfigBean() {
        return mPersonalConfigBean;
    }

    public int getUploadLimitTime() {
        if (mPersonalConfigBean != null) {
            // A configured value of 120 gives 180, and 300 gives 300.
            return Math.max(mPersonalConfigBean.getVideo_upload_limit_time(), DEFAULT_VIDEO_UPLOAD_LIMIT_TIME);
        }
        // Without a bean, this falls back to the value last saved by setPersonalConfigBean, or 180
        // if none was saved.
        return SPHelper.getInstance().getInt("sp_key_video_upload_limit_time", DEFAULT_VIDEO_UPLOAD_LIMIT_TIME);
    }

    /**
     * Both modes need the bean, the audio info, its switch on and a non-empty info list. With
     * isCheckCurrentRedPacket true, at least one entry must also be unfinished, so a list holding
     * only finished packets gives false.
     */
    public boolean isAudioRedPacketEnable(boolean isCheckCurrentRedPacket) {
        if (isCheckCurrentRedPacket) {
            if (mPersonalConfigBean != null && mPersonalConfigBean.getAudio_redpacket_info() != null &&
                    mPersonalConfigBean.getAudio_redpacket_info().isRedpacket_switch() &&
                    mPersonalConfigBean.getAudio_redpacket_info().getRedpacket_info_list() != null &&
                    !mPersonalConfigBean.getAudio_redpacket_info().getRedpacket_info_list().isEmpty()) {
                for (PersonalConfigBean.AudioRedPacketInfo redPacketInfo :
                        mPersonalConfigBean.getAudio_redpacket_info().getRedpacket_info_list()) {
                    if (!redPacketInfo.redpacket_finished) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        } else {
            return !(mPersonalConfigBean == null ||
                    mPersonalConfigBean.getAudio_redpacket_info() == null ||
                    !mPersonalConfigBean.getAudio_redpacket_info().isRedpacket_switch() ||
                    mPersonalConfigBean.getAudio_redpacket_info().getRedpacket_info_list() == null ||
                    mPersonalConfigBean.getAudio_redpacket_info().getRedpacket_info_list().isEmpty());
        }
    }

    /**
     * 认证用户强制发布
     */
    public boolean isPublishMustCert() {
        if (mPersonalConfigBean != null) {
            return mPersonalConfigBean.isPublish_must_cert();
        }
        return false;
    }


    /**
     * Gate for addRedPacketVideo and isRedPacketVideo: true only when the bean and its video red
     * packet config exist and the switch is on.
     */
    public boolean isRedPacketEnable() {
        return mPersonalConfigBean != null && mPersonalConfigBean.getVideo_red_packet_config_dto() != null && mPersonalConfigBean.getVideo_red_packet_config_dto().isRed_packet_video_switch();
    }

    public boolean isRedPacketVideo(String id) {
        if (!isRedPacketEnable()) {
            return false;
        }
        // When enabled, an id counts as a red packet video until addRedPacketVideo records it. A
        // null or empty list gives true for every id, and a recorded id gives false.
        if (mPersonalConfigBean.getVideo_red_packet_config_dto().getRed_packet_video_ids() != null && !mPersonalConfigBean.getVideo_red_packet_config_dto().getRed_packet_video_ids().isEmpty()) {
            return !mPersonalConfigBean.getVideo_red_packet_config_dto().getRed_packet_video_ids().contains(id);
        }
        return true;
    }


    public void setLeftCount(int leftCount) {
        mLeftCount = leftCount;
    }

    public void setPersonalConfigBean(PersonalConfigBean personalConfigBean) {
        mPersonalConfigBean = personalConfigBean;
        // Only limits of at least 180 are saved, so a smaller value keeps the earlier saved limit.
        // A null bean drops the held config but leaves the saved value.
        if (mPersonalConfigBean != null && mPersonalConfigBean.getVideo_upload_limit_time() >= DEFAULT_VIDEO_UPLOAD_LIMIT_TIME) {
            // 存上一次的配置
            SPHelper.getInstance().put("sp_key_video_upload_limit_time", mPersonalConfigBean.getVideo_upload_limit_time()).applyChanges();
        }
    }

    public String getFirstMedalUrl(String mediaUrls) {
        return null;
    }

    public String getAvatarBorder(String mediaUrls) {
        return null;
    }

}
