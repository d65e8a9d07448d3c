package unnamed;

/** Posted when a test result was submitted: the test lists reload their scores when next shown. */
public final class TestsReloadEvent {
}
