package cn.torvavel.news.listen.callback;

/**
 * Told when a choice in a dialog has been stored.
 */
public interface ChooseListener {
    void onChoose();
}
