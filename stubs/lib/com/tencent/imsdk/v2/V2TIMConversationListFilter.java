// Stand-in: the conversation filter of later IM SDKs, absent from the served com.tencent.imsdk 5.1.62.
package com.tencent.imsdk.v2;

public class V2TIMConversationListFilter {
    private int conversationType;

    public void setConversationType(int type) {
        conversationType = type;
    }

    public int getConversationType() {
        return conversationType;
    }
}
