/*
 * Contract for layouts that play, stop, hide and cap a sequence of animated views.
 */
package zjol.com.cn.player.ui.widget;

import java.util.List;

public interface IAnimationLayout {

    void playAnimations(List<Integer> sequence);

    void stopAnimations();

    void hideViews(Integer... views);

    void setMaxViews(int maxViews);
}
