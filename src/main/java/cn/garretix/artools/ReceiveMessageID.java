package cn.garretix.artools;

/**
 * Ids of the messages the AR scene sends to the app (see SendMessageID).
 */
public enum ReceiveMessageID {
    FoundTarget(1010);

    private final int id;

    ReceiveMessageID(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
