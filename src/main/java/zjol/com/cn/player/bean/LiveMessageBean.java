package zjol.com.cn.player.bean;

/**
 * One line of a live room's chat: the sender's name and the message.
 */
public class LiveMessageBean {
    private final String name;
    private final String message;

    public LiveMessageBean(String name, String message) {
        this.name = name;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
