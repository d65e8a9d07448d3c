package unnamed;

public interface ResultListener {

    /**
     * Callback receiving a result together with its sender and event.
     */
    void deliver(Sender sender, Payload payload, Event event);
}
