/*
 * Holds the editing state of one flash card: a question side and an answer side, each tied to an
 * EditText and an SvgImageView. A questionId of -1 marks a card not yet saved, and its images stay
 * as local bitmaps. For a saved card, image changes are deleted and posted through
 * FlashcardDataSourceImpl, and images are loaded by each side. restoreState and a non-null
 * bindQuestion both end in refreshViews, which cancels pending Glide loads before showing images.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.common.data.ProblemQuestionImage;
import com.obvono.common.ui.view.SvgImageView;
import com.obvono.common.util.ImageUtil;
import com.obvono.learningtools.gmat.R;

import java.util.Iterator;
import java.util.List;

public final class FlashCardPairState {
    /**
     * Cast to FlashcardDataSourceImpl for every server call, so a different implementation fails
     * there with ClassCastException.
     */
    public FlashcardDataSource callback;
    public ImageLoader session;
    public final FlashCardSide questionSide;
    public final FlashCardSide answerSide;
    public final Drawable loadingDrawable;
    /**
     * -1 means the card is new. reset puts it back to -1, bindQuestion replaces it with the server
     * id, and restoreState reads it from the bundle.
     */
    public long questionId = -1L;
    /**
     * Used only as the parent id in server calls; reset leaves it unchanged.
     */
    public long problemId = -1L;

    public FlashCardPairState(Context context, FlashcardDataSource callback, ImageLoader session,
                              EditText questionEditText, SvgImageView questionImageView,
                              EditText answerEditText,
                              SvgImageView answerImageView
    ) {
        this.callback = callback;
        this.session = session;
        this.questionSide = new FlashCardSide(
                this,
                questionEditText,
                questionImageView
        );

        this.answerSide = new FlashCardSide(
                this,
                answerEditText,
                answerImageView
        );

        this.loadingDrawable = ImageUtil.loadSVGDrawable(
                context,
                "loading_text.svg",
                context.getResources().getDimensionPixelSize(R.dimen.flash_card_edit_svg)
        );
    }

    public final boolean isNew() {
        return questionId == -1L;
    }

    public final void setImage(int type, Bitmap bitmap) {
        // type 1 targets the question side and any other value the answer side. commitSide runs
        // first, so a saved card drops its current server image and the old image is cleared
        // before the new bitmap is stored.
        this.commitSide(type);
        if (type == 1) {
            this.questionSide.bitmap = bitmap;
            this.questionSide.imageUrl = null;
            // An imageId of -1 and a null URL mean the side's image now exists only as the bitmap,
            // and modified marks the side as changed.
            this.questionSide.imageId = -1L;
            this.questionSide.modified = true;
            // A null bitmap removes the image and shows the camera placeholder instead.
            if (bitmap == null) {
                this.questionSide.imageView.setSvgName("camera.svg");
            } else {
                this.questionSide.imageView.setImageBitmap(bitmap);
            }

            // Only saved cards upload; a new card keeps the bitmap locally. The side number passed
            // here, 1, and the 2 below match the display orders that bindQuestion uses to sort
            // images into sides.
            if (!this.isNew()) {
                FlashcardDataSource currentCallback = this.callback;
                long currentProblemId = this.problemId;
                long currentQuestionId = this.questionId;
                FlashcardDataSourceImpl presenter = (FlashcardDataSourceImpl) currentCallback;
                presenter.api.postFlashcardsImage(currentProblemId, currentQuestionId, 1, bitmap, new FlashcardUpdatedCallback(presenter,
                        currentProblemId, 1),
                        new ApiErrorForwarder(presenter)
                );
            }
        } else {
            this.answerSide.bitmap = bitmap;
            this.answerSide.imageUrl = null;
            this.answerSide.imageId = -1L;
            this.answerSide.modified = true;
            if (bitmap == null) {
                this.answerSide.imageView.setSvgName("camera.svg");
            } else {
                this.answerSide.imageView.setImageBitmap(bitmap);
            }

            if (!this.isNew()) {
                FlashcardDataSource currentCallback = this.callback;
                long currentProblemId = this.problemId;
                long currentQuestionId = this.questionId;
                FlashcardDataSourceImpl presenter = (FlashcardDataSourceImpl) currentCallback;
                // The answer upload passes its own update code and error callback, different from
                // the question branch.
                presenter.api.postFlashcardsImage(currentProblemId, currentQuestionId, 2, bitmap, new FlashcardUpdatedCallback(presenter, currentProblemId, 3), new AnswerImageErrorCallback(presenter));
            }
        }

    }

    /**
     * Makes the card new again and empties both sides; problemId is kept.
     */
    public final void reset() {
        this.questionId = -1L;
        this.questionSide.clear();
        this.answerSide.clear();
    }

    /**
     * Bundle.getLong returns 0 and getString returns null for absent keys, so a bundle without
     * questionId yields 0, which isNew treats as a saved card. Local bitmaps are not part of the
     * bundle.
     */
    public final void restoreState(Bundle bundle) {
        this.problemId = bundle.getLong("problemId");
        this.questionId = bundle.getLong("questionId");
        this.questionSide.text = bundle.getString("dataQuestionText");
        this.questionSide.imageId = bundle.getLong("dataQuestionImageId");
        this.questionSide.imageUrl = bundle.getString("dataQuestionImageUrl");
        this.questionSide.modified = bundle.getBoolean("dataQuestionModified");
        this.answerSide.text = bundle.getString("dataAnswerText");
        this.answerSide.imageId = bundle.getLong("dataAnswerImageId");
        this.answerSide.imageUrl = bundle.getString("dataAnswerImageUrl");
        this.answerSide.modified = bundle.getBoolean("dataAnswerModified");
        this.refreshViews();
    }

    public final void onImageLoaded(int side, ProblemQuestionImage image) {
        // Images for any other question are ignored, so a load that finishes after the card was
        // rebound does not overwrite it. On a match the side takes the server URL and id, and is
        // no longer marked modified.
        if (image.getProblemQuestionId() == this.questionId) {
            String imagePath;
            if (side == 1) {
                imagePath = image.getImagePath();
                String path = imagePath;
                this.questionSide.imageUrl = path;
                questionSide.imageId = image.getProblemQuestionImageId();
                questionSide.modified = false;
            } else {
                imagePath = image.getImagePath();
                String path = imagePath;
                this.answerSide.imageUrl = path;
                answerSide.imageId = image.getProblemQuestionImageId();
                answerSide.modified = false;
            }

            this.refreshViews();
        }

    }

    /**
     * Cancels any Glide request on both image views, using the session context, before new content
     * is set, so an earlier load that finishes later cannot replace it.
     */
    public final void refreshViews() {
        SvgImageView questionImage = this.questionSide.imageView;
        if (questionImage != null) {
            Context context = this.questionSide.owner.session.context;
            RequestManager questionRequests = Glide.with(context);
            questionRequests.clear(questionImage);
        }

        SvgImageView answerImage = this.answerSide.imageView;
        if (answerImage != null) {
            Context answerContext = this.answerSide.owner.session.context;
            RequestManager answerRequests = Glide.with(answerContext);
            answerRequests.clear(answerImage);
        }

        // New cards have no server images, so only local bitmaps are shown; saved cards have each
        // side load its own image.
        if (this.isNew()) {
            Bitmap questionImageBitmap = this.questionSide.bitmap;
            if (questionImageBitmap != null) {
                this.questionSide.imageView.setImageBitmap(questionImageBitmap);
            }

            Bitmap answerImageBitmap = this.answerSide.bitmap;
            if (answerImageBitmap != null) {
                this.answerSide.imageView.setImageBitmap(answerImageBitmap);
            }
        } else {
            this.questionSide.loadImage();
            this.answerSide.loadImage();
        }
    }

    /**
     * True only when both sides have empty or null text and no bitmap; a side that has only a
     * server image URL still counts as empty.
     */
    public final boolean isEmpty() {
        FlashCardSide question = this.questionSide;
        boolean questionTextEmpty = TextUtils.isEmpty(question.getText());
        if (questionTextEmpty && question.bitmap == null) {
            FlashCardSide answer = this.answerSide;
            if (TextUtils.isEmpty(answer.getText()) && answer.bitmap == null) {
                return true;
            }
        }
        return false;
    }

    public final void bindQuestion(ProblemQuestion question) {
        List answers;
        // Both sides are cleared even for a null question, which otherwise leaves questionId and
        // the views unchanged.
        this.questionSide.clear();
        this.answerSide.clear();
        if (question != null) {
            List<ProblemQuestionImage> images = question.getProblemQuestionImages();
            if (images != null) {
                Iterator<ProblemQuestionImage> iterator = images.iterator();

                while (iterator.hasNext()) {
                    ProblemQuestionImage image = iterator.next();
                    // Display order 1 feeds the question side and 2 the answer side, and other
                    // orders are skipped. A later image with the same order overwrites an earlier
                    // one, and an empty path becomes a null URL.
                    if (image.getDisplayOrder() == 1L) {
                        questionSide.imageId = image.getProblemQuestionImageId();
                        String imagePath = image.getImagePath();
                        questionSide.imageUrl = !TextUtils.isEmpty(imagePath) ? image.getImagePath() : null;
                    } else if (image.getDisplayOrder() == 2L) {
                        answerSide.imageId = image.getProblemQuestionImageId();
                        String imagePath = image.getImagePath();
                        answerSide.imageUrl = !TextUtils.isEmpty(imagePath) ? image.getImagePath() : null;
                    }
                }
            }

            questionId = question.getProblemQuestionId();
            questionSide.text = question.getQuestion();
            answers = question.getProblemQuestionAnswers();
            // Only the first answer is used; a null or empty list gives an empty answer text.
            answerSide.text = answers != null && !answers.isEmpty() ? ((ProblemQuestionAnswer) answers.get(0)).getAnswer() : "";
            // The tag is set before setText, so it is already present when setText notifies text
            // listeners of the bound text.
            questionSide.editText.setTag("ignoreText");
            answerSide.editText.setTag("ignoreText");
            questionSide.editText.setText(questionSide.text);
            answerSide.editText.setText(answerSide.text);
            this.refreshViews();
        }
    }

    /**
     * side 1 is the question and any other value the answer. For a saved card whose side still has
     * a server image id, the image is deleted on the server first. The local image is cleared in
     * every case.
     */
    public final void commitSide(int side) {
        if (side == 1) {
            if (!this.isNew()) {
                long imageId = this.questionSide.imageId;
                if (imageId != -1L) {
                    FlashcardDataSource currentCallback = this.callback;
                    long currentProblemId = this.problemId;
                    long questionImageId = this.questionSide.imageId;
                    ((FlashcardDataSourceImpl) currentCallback).deleteImage(currentProblemId, questionImageId);
                }
            }

            this.questionSide.clearImage();
        } else {
            if (!this.isNew()) {
                long imageId = this.answerSide.imageId;
                if (imageId != -1L) {
                    FlashcardDataSource currentCallback = this.callback;
                    long currentProblemId = this.problemId;
                    long answerImageId = this.answerSide.imageId;
                    ((FlashcardDataSourceImpl) currentCallback).deleteImage(currentProblemId, answerImageId);
                }
            }

            this.answerSide.clearImage();
        }

    }
}
