package cn.garretix.artools;

/**
 * Ids of the messages the app sends to the AR scene. The scene scripts are not in the project; the numbers are
 * this app's side of that protocol.
 */
public enum SendMessageID {
    LoadTarget(2001),
    LoadEzpFail(2002),
    LoadEzpSuccess(2003),
    CrsConfig(2004);

    private final int id;

    SendMessageID(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
