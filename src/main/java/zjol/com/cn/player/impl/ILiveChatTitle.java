/*
 * Contract for a chat title that can be shown or hidden and shows an unread-message count.
 */
package zjol.com.cn.player.impl;

public interface ILiveChatTitle {

     void setVisible(boolean  visible);

     void setUnreadCount(int count);
}
