package zjol.com.cn.list.listeners;

/**
 * Marker type of the follow list fragment: callers only test instanceof.
 */
public interface FollowFragmentInterface {
}
