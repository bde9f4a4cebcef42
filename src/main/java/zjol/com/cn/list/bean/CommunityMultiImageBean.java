/*
 * Serializable pair of one picture string and a moreCount number; the constructor sets only the
 * picture, so moreCount reads 0 until setMoreCount() is called.
 */
package zjol.com.cn.list.bean;

import java.io.Serializable;

public class CommunityMultiImageBean implements Serializable{
    private String pic;
    private int moreCount;

    public CommunityMultiImageBean(String pic){
        this.pic=pic;
    }

    public int getMoreCount() {
        return moreCount;
    }

    public String getPic() {
        return pic;
    }

    public void setMoreCount(int moreCount) {
        this.moreCount = moreCount;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
