package zjol.com.cn.list.listeners;

/**
 * Marker type of the channel second-level page activity: callers only test instanceof.
 */
public interface ChannelListActivityInterface {
}
