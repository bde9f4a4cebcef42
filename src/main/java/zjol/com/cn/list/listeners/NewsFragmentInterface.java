/*
 * Callbacks letting a fragment-based page react to resume and pause.
 */
package zjol.com.cn.list.listeners;

public interface NewsFragmentInterface {

    void onFragmentResume();

    void onFragmentPause();
}
