/*
 * Pairs a ChannelRecommendData with a CirclesData. Both are plain references that start out null.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class ChannelRecommendCircleSelectedBean implements Serializable {

    private ChannelRecommendData recommendData;
    private CirclesData circle;

    public CirclesData getCircle() {
        return circle;
    }

    public ChannelRecommendData getRecommendData() {
        return recommendData;
    }

    public void setCircle(CirclesData circle) {
        this.circle = circle;
    }

    public void setRecommendData(ChannelRecommendData recommendData) {
        this.recommendData = recommendData;
    }
}
