package com.jalvimex.video.bean;

import android.net.Uri;

import cn.com.jalvimex.biz.core.model.MentionUserBean;

import com.selrovel.core.model.ScanEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One publish job (video or moments post), kept as JSON while it uploads so a failed one can be resumed
 * (PublishHelper); PublishOpt fills in the upload ids.
 */
public class StoreBean implements Serializable {
    /** 12 moments (images); anything else a video. */
    public int docType;
    public Uri videoUri;
    public String coverPath;
    public List<ScanEntity> needUploadImages;
    public String title;
    public List<MentionUserBean> userList;
    public List<String> topicList;
    public long circlesId;
    public long boardId;
    public String location;
    public String longitude;
    public String latitude;
    public CommunityTopicH5Bean communityTopicH5Bean;
    public String md5;
    public boolean useWaterMark;
    public long uploadTokenId;
    public String coverId;
    public String videoId;
}
