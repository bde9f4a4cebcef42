package zjol.com.cn.list.listeners;

/**
 * Marker type of the community list fragment: callers only test instanceof.
 */
public interface CommunityFragmentInterface {
}
