package cn.garretix.player;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): a message between app and scene.
 */
public class Message {
    private final int id;
    private final Dictionary body;

    public Message(int id, Dictionary body) {
        this.id = id;
        this.body = body;
    }

    public int getId() {
        return id;
    }

    public Dictionary getBody() {
        return body;
    }
}
