package unnamed;

public interface TaskListener {

    /**
     * Receives the finished result of the task.
     */
    void onResult(Context2 result);

}
