/*
 * Contract for loading a user's stack and deleting a stored card image, implemented by
 * FlashcardDataSourceImpl.
 */
package unnamed;

import com.obvono.common.data.User;

/**
 * The cards of one of the user's own stacks: read from the local database, and each change sent to
 * the server at once (FlashcardDataSourceImpl).
 */
public interface FlashcardDataSource {
    void loadFlashcards(User user, long problemId);

    void deleteImage(long problemId, long imageId);
}
