package unnamed;

/**
 * Something that schedules the app's reminders (the question-of-the-day alarm).
 */
public interface NotificationScheduler {
}
