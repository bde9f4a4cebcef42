package cn.com.jalvimex.biz.core.nav;

/**
 * Marker for activities that need a logged-in user: Nav runs the login first and opens the
 * activity only after it succeeds.
 */
public interface MakeLogin {
}
