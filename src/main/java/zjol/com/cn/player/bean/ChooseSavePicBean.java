/*
 * Holds one image URL with two independent flags, selected and succeed, both false until set, so a
 * new instance starts unselected and not succeeded.
 */
package zjol.com.cn.player.bean;

import java.io.Serializable;

public class ChooseSavePicBean implements Serializable{
	private boolean selected;
	private boolean succeed;
	private String url;
	
	public String getUrl() {
		return url;
	}
	public boolean isSelected() {
		return selected;
	}
	public boolean isSucceed() {
		return succeed;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public void setSucceed(boolean succeed) {
		this.succeed = succeed;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
