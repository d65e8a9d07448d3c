/*
 * Lets the user edit a stack of question-and-answer flashcards belonging to one problem, one card
 * at a time, with optional images on each side. onCreate binds the views, wires the buttons,
 * builds the per-activity dependency component and asks the data source to load the cards. A
 * FlashcardDataListener registered on that source receives the results. The FlashCardPairState in
 * cardState holds the card being edited. The activity moves between cards by index into questions,
 * and saveCard sends create, update, image or delete requests through the data source. Before
 * moving, saveCard records a pending index so that onCardSaved can decide which card to show once
 * a save completes.
 */
package com.obvono.learningtools.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.common.data.User;
import com.obvono.common.ui.view.SvgImageView;
import com.obvono.common.util.CameraImageHelper;
import com.obvono.common.util.ContextUtil;
import com.obvono.common.util.ImageUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

import java.io.FileNotFoundException;
import java.util.List;

import unnamed.FlashcardCreatedCallback;
import unnamed.SubjectRepository;
import unnamed.DeleteCardClickListener;
import unnamed.ConceptStore;
import unnamed.AppComponent;
import unnamed.AnalyticsTracker;
import unnamed.FlashcardDeletedCallback;
import unnamed.FlashcardDataListener;
import unnamed.FlashcardUpdateErrorCallback;
import unnamed.CardTextWatcher;
import unnamed.FlashcardDeleteErrorCallback;
import unnamed.ActivityCallbacks;
import unnamed.ComponentHolder;
import unnamed.ActivityModule;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.Glide;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;
import unnamed.ViewFinder;
import unnamed.ApiErrorForwarder;
import unnamed.AnswerImageErrorCallback;
import unnamed.CourseRepository;
import unnamed.DiscardChangesClickListener;
import unnamed.ImageLoader;
import unnamed.ProblemTitleUtil;
import unnamed.FlashcardCreateErrorCallback;
import unnamed.DismissClickListener;
import unnamed.FlashcardDialogClickListener;
import unnamed.FlashCardSide;
import unnamed.ImageMenuClickListener;
import unnamed.ViewBindingHolder;
import unnamed.FlashcardDataSourceImpl;
import unnamed.FlashCardPairState;
import unnamed.LongClickHintListener;
import unnamed.FlashcardClickListener;
import unnamed.FlashcardDataSource;
import unnamed.ViewComponent;
import unnamed.FlashcardUpdatedCallback;
import timber.log.Timber;
import javax.inject.Provider;

public class FlashcardEditActivity extends SwipeActivity implements ActivityCallbacks {
    /**
     * Name shown in the action bar title and the subtitle, read from the "problemName" intent
     * extra.
     */
    public String problemName;
    /**
     * Loaded questions in display order. currentIndex, pendingCardIndex and the card-count
     * arithmetic all index into this list. It is null until loading fills it, so the null checks
     * in refreshViews, getCardCount and findQuestionById matter.
     */
    public List<ProblemQuestion> questions;
    public ViewBindingHolder binding;
    public Problem problem;
    public FlashcardDataSource dataSource;
    public FlashcardDataListener dataListener;
    public ImageLoader imageLoader;
    /**
     * Index into questions of the card being shown. It starts at -1, meaning no loaded card is
     * bound yet.
     */
    public int currentIndex = -1;
    /**
     * Target index for onCardSaved. A value of -1 makes it start a fresh blank card instead of
     * binding an existing one.
     */
    public int pendingCardIndex;
    /**
     * Side the image menu and image results act on: 1 is the question side, 2 the answer side.
     */
    public int currentSide = 1;
    /**
     * Full-strength icon colour for enabled controls. inactiveColor is derived from it by
     * getTweakedColor with 0.75, and the pair marks each nav and save button as usable or not.
     */
    public int activeColor;
    public int inactiveColor;
    public FlashCardPairState cardState;
    public ViewComponent dependencies;
    public CameraImageHelper cameraHelper;
    /**
     * Set by onFling and onScroll just before navigating. The navigation methods read and clear
     * it, so analytics can tell a swipe from a button press.
     */
    public boolean swipeInProgress = false;
    /**
     * Records that the user asked to leave with unsaved changes, set by onBackPressed and the home
     * item before they try to save.
     */
    public boolean exitRequested = false;
    public boolean finishOnSave = false;

    // shows a short hint just below the given view
    public static void showViewHint(FlashcardEditActivity activity, int viewId, int messageId) {
        // If the id is not in the current layout, no hint is shown. The toast is placed at the
        // view's left edge and its bottom, computed as top plus height in the parent's
        // coordinates. For example, a view with top 40 and height 30 gives a y offset of 70.
        View view = activity.findViewById(viewId);
        if (view != null) {
            int left = view.getLeft();
            int top = view.getTop();
            int bottom = view.getHeight() + top;
            Toast toast = Toast.makeText(activity, activity.getString(messageId), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.START, left, bottom);
            toast.show();
        }
    }

    /**
     * Menu items are told apart by their order value, not their id, because showImageMenu adds
     * every item with id 0. Order 101 picks from the gallery with request code 1, 102 goes to the
     * camera, and any other order (103, remove) opens a removal confirmation.
     */
    public static void onImageMenuItemSelected(FlashcardEditActivity activity, MenuItem item) {
        if (item.getOrder() == 101) {
            // Request code 1 is the one onActivityResult treats as a gallery result.
            activity.startActivityForResult(new Intent("android.intent.action.PICK",
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        } else if (item.getOrder() == 102) {
            activity.imageFromCamera();
        } else {
            // The removal dialog cannot be dismissed by tapping outside. The cancel and remove
            // buttons share one listener class, told apart by the values 1 and 2.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.title_remove_image));
            builder.setCancelable(false);
            builder.setNegativeButton(activity.getString(com.obvono.common.R.string.button_cancel),
                    new FlashcardDialogClickListener(activity, 1));
            builder.setPositiveButton(activity.getString(R.string.button_flash_remove_image),
                    new FlashcardDialogClickListener(activity, 2));
            AlertDialog dialog = builder.create();
            View view = dialog.getLayoutInflater().inflate(R.layout.dialog_wrap_text, null);
            ((TextView) view.findViewById(R.id.wrap_text)).setText(activity.getString(R.string.message_delete_image));
            dialog.setView(view);
            dialog.show();
        }
    }

    public static void showImageMenu(FlashcardEditActivity activity, SvgImageView view) {
        // Builds the popup each time it opens, so the available items reflect the device and the
        // side shown right now.
        PopupMenu menu = new PopupMenu(activity, view);
        menu.getMenu().add(0, 0, 101, R.string.menu_from_gallery);
        // The camera entry only appears on devices reporting a camera feature, so order 102 can
        // never be chosen on devices without one.
        if (activity.getPackageManager().hasSystemFeature("android.hardware.camera")) {
            menu.getMenu().add(0, 0, 102, R.string.menu_from_camera);
        }
        FlashCardPairState editor = activity.cardState;
        // removing is only offered when the visible side has an image
        if (activity.currentSide == 1 ? editor.questionSide.bitmap != null : editor.answerSide.bitmap != null) {
            menu.getMenu().add(0, 0, 103, R.string.menu_remove_image);
        }
        menu.setOnMenuItemClickListener(new ImageMenuClickListener(0, activity));
        menu.show();
    }

    /**
     * Runs once a save completes and uses the pendingCardIndex that saveCard stored. For example,
     * with currentIndex 2, goToNextCard calls saveCard(3), and this method then binds
     * questions.get(3). A value of -1 clears the card for a new entry and focuses the question
     * field.
     */
    public static void onCardSaved(FlashcardEditActivity activity) {
        int pendingIndex = activity.pendingCardIndex;
        if (pendingIndex == -1) {
            activity.cardState.reset();
            ((EditText) activity.binding.questionText).requestFocus();
        } else {
            activity.currentIndex = pendingIndex;
            // An empty question list leaves nothing to bind, so the editor falls back to a blank
            // card instead of calling get on an empty list.
            if (activity.questions.isEmpty()) {
                activity.cardState.reset();
            } else {
                activity.cardState.bindQuestion(activity.questions.get(activity.currentIndex));
            }
        }
        activity.refreshViews();
    }

    @Override
    public final ViewComponent getComponent() {
        return dependencies;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The screen is set before super.onCreate, so the analytics screen is already known while
        // the base class initialises.
        setCurrentScreen(AnalyticsEvent.Screen.FlashcardEdit);
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_flashcard_edit, null, false);

        // every required child view must be present in the inflated layout
        ViewBindingHolder views = null;
        // missingId always holds the id being checked. When the labelled block is left early it
        // names the first view that was not found, and that name goes into the exception message.
        int missingId = com.obvono.common.R.id.action_bar_subtitle;
        findViews:
        {
            // Each lookup breaks out of findViews on null. views therefore stays null unless every
            // required child, including the ones only checked and not kept, is present.
            TextView subtitle = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (subtitle == null) break findViews;
            missingId = R.id.add_divider;
            if (ViewFinder.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.answer_card;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.answer_image;
            SvgImageView answerImage = (SvgImageView) ViewFinder.findChildViewById(view, missingId);
            if (answerImage == null) break findViews;
            missingId = R.id.answer_text;
            EditText answerText = (EditText) ViewFinder.findChildViewById(view, missingId);
            if (answerText == null) break findViews;
            missingId = R.id.close_divider;
            View closeDivider = ViewFinder.findChildViewById(view, missingId);
            if (closeDivider == null) break findViews;
            missingId = R.id.exit;
            SvgImageView exitButton = (SvgImageView) ViewFinder.findChildViewById(view, missingId);
            if (exitButton == null) break findViews;
            missingId = R.id.flashcard_add;
            SvgImageView addButton = (SvgImageView) ViewFinder.findChildViewById(view, missingId);
            if (addButton == null) break findViews;
            missingId = R.id.flashcard_delete;
            SvgImageView deleteButton = (SvgImageView) ViewFinder.findChildViewById(view, missingId);
            if (deleteButton == null) break findViews;
            missingId = R.id.flashcard_next;
            SvgImageView nextButton = (SvgImageView) ViewFinder.findChildViewById(view, missingId);
            if (nextButton == null) break findViews;
            missingId = R.id.flashcard_prev;
            SvgImageView previousButton = (SvgImageView) ViewFinder.findChildViewById(view, missingId);
            if (previousButton == null) break findViews;
            missingId = R.id.flashcard_save;
            SvgImageView saveButton = (SvgImageView) ViewFinder.findChildViewById(view, missingId);
            if (saveButton == null) break findViews;
            missingId = R.id.nav_divider;
            if (ViewFinder.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.question_card;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.question_image;
            SvgImageView questionImage = (SvgImageView) ViewFinder.findChildViewById(view, missingId);
            if (questionImage == null) break findViews;
            missingId = R.id.question_text;
            EditText questionText = (EditText) ViewFinder.findChildViewById(view, missingId);
            if (questionText == null) break findViews;
            missingId = R.id.zone_buttons;
            RelativeLayout zoneButtons = (RelativeLayout) ViewFinder.findChildViewById(view, missingId);
            if (zoneButtons == null) break findViews;
            // Only views the activity uses later are kept. The dividers and the card containers
            // are checked but not stored.
            views = new ViewBindingHolder((RelativeLayout) view, subtitle, answerImage, answerText, closeDivider,
                    exitButton, addButton, deleteButton, nextButton, previousButton, saveButton,
                    questionImage, questionText, zoneButtons);
        }
        // A layout missing any required view fails fast here, instead of failing later on a null
        // field.
        if (views == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        // binding must be set before setContentView and before any listener or refreshViews
        // touches it.
        binding = views;
        setContentView(view);

        if (CommonUser.getUser() == null) {
            // cannot function if user is not logged in...bad state
            finish();
        }

        ((EditText) binding.questionText).addTextChangedListener(new CardTextWatcher(this, 0));
        // The int passed to each FlashcardClickListener selects the action. The same listener
        // class serves next (0), previous (1), exit (2), save (3), question image (4), answer
        // image (5) and add (6); the delete button has its own listener.
        binding.exitButton.setOnClickListener(new FlashcardClickListener(this, 2));
        // Each button pairs a click action with a long-click hint. The int passed to
        // LongClickHintListener picks which hint is shown.
        binding.exitButton.setOnLongClickListener(new LongClickHintListener(4, this));
        ((SvgImageView) binding.saveButton).setOnClickListener(new FlashcardClickListener(this, 3));
        ((SvgImageView) binding.saveButton).setOnLongClickListener(new LongClickHintListener(5, this));
        ((SvgImageView) binding.questionImage).setOnClickListener(new FlashcardClickListener(this, 4));
        binding.answerImage.setOnClickListener(new FlashcardClickListener(this, 5));

        ((EditText) binding.answerText).addTextChangedListener(new CardTextWatcher(this, 1));
        // Delete has its own listener class instead of a FlashcardClickListener action code.
        binding.deleteButton.setOnClickListener(new DeleteCardClickListener(this));
        binding.deleteButton.setOnLongClickListener(new LongClickHintListener(0, this));
        ((SvgImageView) binding.nextButton).setOnClickListener(new FlashcardClickListener(this, 0));
        ((SvgImageView) binding.nextButton).setOnLongClickListener(new LongClickHintListener(1, this));

        ((SvgImageView) binding.previousButton).setOnClickListener(new FlashcardClickListener(this, 1));
        ((SvgImageView) binding.previousButton).setOnLongClickListener(new LongClickHintListener(2, this));
        ((SvgImageView) binding.addButton).setOnClickListener(new FlashcardClickListener(this, 6));
        ((SvgImageView) binding.addButton).setOnLongClickListener(new LongClickHintListener(3, this));

        // Get the dependencies for this view
        AppComponent appComponent = ComponentHolder.getInstance().getComponent();
        // The dependency component is created per activity, and getComponent hands it out.
        ActivityModule callback = new ActivityModule(29, this);
        // The activity-level ViewComponent is built on the root AppComponent, and getComponent
        // returns it. Repository and image loader fields are then taken from the root component's
        // providers.
        AppComponent rootComponent = (AppComponent) appComponent.appComponent;
        ViewComponent component = this.dependencies = new ViewComponent(rootComponent, callback);
        // appPreferences, userRepository and ratingPromptHelper are not declared here. They come
        // from the superclass and are filled from the root component.
        this.appPreferences = rootComponent.subjectRepositoryProvider.get();
        userRepository = rootComponent.courseRepositoryProvider.get();
        ratingPromptHelper = rootComponent.conceptStoreProvider.get();
        // The data source comes from the per-activity component, not the root one. saveCard,
        // deleteCurrentCard and onDestroy all cast it to FlashcardDataSourceImpl.
        this.dataSource = (FlashcardDataSource) ((Provider) component.dataSourceProvider).get();
        this.imageLoader = rootComponent.imageLoaderProvider.get();

        // The listener is added before loadFlashcards is called, so the loaded results have a
        // receiver. onDestroy removes the same instance.
        dataListener = new FlashcardDataListener(this);
        ((FlashcardDataSourceImpl) dataSource).listeners.add(dataListener);

        // cardState wraps the four card views together with the data source and image loader.
        // Every later read or write of card text, images and ids goes through it.
        cardState = new FlashCardPairState(this, dataSource, imageLoader,
                (EditText) binding.questionText, (SvgImageView) binding.questionImage,
                (EditText) binding.answerText, binding.answerImage);

        problemName = getIntent().getStringExtra("problemName");
        // A missing extra gives -1. That value is passed unchanged to loadFlashcards.
        long problemId = getIntent().getLongExtra("problemId", -1L);

        // start loading problem data
        showIndeterminateProgress(R.string.progress_loading_cards);
        User user = CommonUser.getUser();
        ((FlashcardDataSourceImpl) dataSource).loadFlashcards(user, problemId);

        setActionBarTitle(getString(R.string.title_flash_edit, problemName));

        Timber.d("Editing card stack %d %s", problemId, problemName);

        // The exit button's current icon colour becomes the active colour. getTweakedColor with
        // 0.75 derives the inactive one from it.
        activeColor = binding.exitButton.getSvgColor();
        inactiveColor = ImageUtil.getTweakedColor(activeColor, 0.75f);

        // After recreation, the card's edits are restored before the first refreshViews, so the
        // views show restored text instead of a blank card.
        if (savedInstanceState != null) {
            cardState.restoreState(savedInstanceState);
        }

        refreshViews();
    }

    @Override
    public final void onDestroy() {
        // Undoes the listener registration from onCreate so the data source no longer calls back
        // into this activity.
        if (dataSource != null) {
            ((FlashcardDataSourceImpl) dataSource).listeners.remove(dataListener);
        }
        FlashCardPairState editor = cardState;
        if (editor != null) {
            // stop any image loads still targeting the card views
            FlashCardSide questionSide = editor.questionSide;
            SvgImageView questionImage = questionSide.imageView;
            if (questionImage != null) {
                Glide.with(questionSide.owner.session.context).clear(questionImage);
            }
            FlashCardSide answerSide = editor.answerSide;
            SvgImageView answerImage = answerSide.imageView;
            if (answerImage != null) {
                Glide.with(answerSide.owner.session.context).clear(answerImage);
            }
            // Once callback and session are null, saveCard must not run on this editor, because it
            // casts editor.callback to reach the API.
            editor.callback = null;
            editor.session = null;
        }
        super.onDestroy();
    }

    /**
     * Sends the card to the server and remembers pendingIndex for onCardSaved. A new card is
     * created in one POST carrying both texts, and its bitmaps are handed to
     * FlashcardCreatedCallback. An existing card gets a PUT for its texts and then, for each side
     * marked modified, either an image upload or an image delete.
     */
    public final void saveCard(int pendingIndex) {
        showIndeterminateProgress(R.string.progress_saving_card);
        FlashCardPairState editor = cardState;
        boolean adding = editor.isNew();
        FlashCardSide answerSide = editor.answerSide;
        FlashCardSide questionSide = editor.questionSide;
        if (adding) {
            FlashcardDataSourceImpl repository = (FlashcardDataSourceImpl) editor.callback;
            long problemId = editor.problemId;
            String question = questionSide.getText();
            String answer = answerSide.getText();
            Bitmap questionImage = questionSide.bitmap;
            Bitmap answerImage = answerSide.bitmap;
            // Only the texts go in the create request. Both bitmaps, possibly null, travel in the
            // success callback together with the problem id.
            repository.api.postFlashcardsQuestions(problemId, question, answer,
                    new FlashcardCreatedCallback(repository, problemId, questionImage, answerImage),
                    new FlashcardCreateErrorCallback(repository));
        } else {
            FlashcardDataSourceImpl repository = (FlashcardDataSourceImpl) editor.callback;
            long problemId = editor.problemId;
            long questionId = editor.questionId;
            String question = questionSide.getText();
            String answer = answerSide.getText();
            // The text update is sent whether or not the text changed, so an image-only edit still
            // issues a PUT.
            repository.api.putFlashcardsQuestions(problemId, questionId, question, answer,
                    new FlashcardUpdatedCallback(repository, problemId, 2),
                    new FlashcardUpdateErrorCallback(repository));
            // A modified side with a bitmap uploads it as image slot 1 (question). A modified side
            // without one deletes the stored image by its imageId.
            if (questionSide.modified) {
                Bitmap image = questionSide.bitmap;
                if (image != null) {
                    FlashcardDataSourceImpl imageRepository = (FlashcardDataSourceImpl) editor.callback;
                    imageRepository.api.postFlashcardsImage(editor.problemId, editor.questionId, 1, image,
                            new FlashcardUpdatedCallback(imageRepository, editor.problemId, 1),
                            new ApiErrorForwarder(imageRepository));
                } else {
                    ((FlashcardDataSourceImpl) editor.callback).deleteImage(editor.problemId, questionSide.imageId);
                }
            }
            // Same as the question side, using image slot 2 and its own error callback.
            if (answerSide.modified) {
                Bitmap image = answerSide.bitmap;
                if (image != null) {
                    FlashcardDataSourceImpl imageRepository = (FlashcardDataSourceImpl) editor.callback;
                    imageRepository.api.postFlashcardsImage(editor.problemId, editor.questionId, 2, image,
                            new FlashcardUpdatedCallback(imageRepository, editor.problemId, 3),
                            new AnswerImageErrorCallback(imageRepository));
                } else {
                    ((FlashcardDataSourceImpl) editor.callback).deleteImage(editor.problemId, answerSide.imageId);
                }
            }
        }
        // pendingCardIndex is stored after the requests are issued. For example, goToPreviousCard
        // on a new card passes getCardCount() - 2, the last saved card's index.
        pendingCardIndex = pendingIndex;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LearningToolsApplication.enabled = false;

        // Any result other than RESULT_OK, including a back-out from the picker or camera, is
        // logged as cancelled and leaves the card unchanged. Request code 2 counts as the camera
        // and everything else as the gallery.
        if (resultCode != RESULT_OK) {
            analyticsService.sendEvent(new AnalyticsEvent.Builder()
                    .setScreen(AnalyticsEvent.Screen.FlashcardEdit)
                    .setEvent(AnalyticsEvent.Event.Selected)
                    .setAction(requestCode == 2 ? AnalyticsEvent.Action.Camera : AnalyticsEvent.Action.Gallery)
                    .setResult(AnalyticsEvent.Result.Cancelled)
                    .build());

            return;
        }

        // Request code 1 is the gallery pick started by onImageMenuItemSelected.
        if (requestCode == 1) {
            if (data != null && data.getData() != null) {
                analyticsService.sendEvent(new AnalyticsEvent.Builder()
                        .setScreen(AnalyticsEvent.Screen.FlashcardEdit)
                        .setEvent(AnalyticsEvent.Event.Selected)
                        .setAction(AnalyticsEvent.Action.Gallery)
                        .setResult(AnalyticsEvent.Result.Success)
                        .build());

                try {
                    // The saving progress is shown only for a card that already exists on the
                    // server. A new card's image is simply held until it is saved.
                    if (!cardState.isNew()) {
                        showIndeterminateProgress(R.string.progress_saving_card);
                    }

                    // The image is scaled and rotated to fit within 500 by 500 before it is stored
                    // on the side the user is viewing.
                    Bitmap image = ImageUtil.scaleAndRotateImageFromUri(this, data.getData(), 500, 500);

                    cardState.setImage(currentSide, image);

                    // force menu item color to update
                    ((SvgImageView) binding.saveButton).setSvgColor(hasUnsavedChanges() ? activeColor : inactiveColor);

                } catch (FileNotFoundException e) {
                    // If the URI cannot be opened, the current side's image is cleared.
                    Timber.e("Unable to process this URI %s", data.getData());
                    cardState.setImage(currentSide, null);
                }
            } else {
                Timber.e("Did not get a URI from the gallery");
                cardState.setImage(currentSide, null);
            }

        } else if (requestCode == 2) {
            // Request code 2 is the camera capture that imageFromCamera started. With no helper,
            // for example after it was disposed, the result is ignored.
            if (cameraHelper != null) {
                Bitmap image = cameraHelper.getScaledAndRotatedBitmap();
                // A null bitmap means the capture failed. The helper's error message is reported
                // and the side's image is cleared.
                if (image == null) {
                    showCameraResult(cameraHelper.getErrorMessage());
                    cardState.setImage(currentSide, null);
                } else {
                    if (!cardState.isNew()) {
                        showIndeterminateProgress(R.string.progress_saving_card);
                    }
                    cardState.setImage(currentSide, image);
                    showCameraResult(null);
                }
                // The helper is disposed and dropped whether the capture worked or not, so a later
                // capture starts with a new one.
                cameraHelper.dispose();
                cameraHelper = null;

                // force menu item color to update
                ((SvgImageView) binding.saveButton).setSvgColor(hasUnsavedChanges() ? activeColor : inactiveColor);
            }
        }
    }

    /**
     * Redraws the controls and card contents from questions, currentIndex and cardState. It is
     * called after every navigation, save completion, delete of an unsaved card and creation.
     */
    public final void refreshViews() {

        // getCardCount includes a pending new card. With 3 saved questions plus a new one,
        // numCards is 4.
        int numCards = getCardCount();

        if (problem != null && questions != null && !questions.isEmpty()) {
            // if we have pending add, the 'previous' control will be active
            if (cardState.isNew() && numCards > 1) {
                ((SvgImageView) binding.previousButton).setSvgColor(activeColor);
            } else {
                ((SvgImageView) binding.previousButton).setSvgColor(currentIndex == 0 ? inactiveColor : activeColor);
            }

            // not much to go forward too if no more questions
            ((SvgImageView) binding.nextButton).setSvgColor(!cardState.isNew() && currentIndex != questions.size() - 1 ? activeColor : inactiveColor);

            // if a deck exists, the add control is always active
            ((SvgImageView) binding.addButton).setSvgColor(activeColor);
        } else {
            ((SvgImageView) binding.previousButton).setSvgColor(inactiveColor);
            ((SvgImageView) binding.nextButton).setSvgColor(inactiveColor);
            ((SvgImageView) binding.addButton).setSvgColor(inactiveColor);
        }

        // save menu item active if changes exist
        ((SvgImageView) binding.saveButton).setSvgColor(hasUnsavedChanges() ? activeColor : inactiveColor);

        // force text changed event handlers to ignore actual change
        ((EditText) binding.questionText).setTag("ignoreText");
        ((EditText) binding.answerText).setTag("ignoreText");

        ((EditText) binding.questionText).setText(cardState.questionSide.getText());
        ((EditText) binding.answerText).setText(cardState.answerSide.getText());

        // A new card is shown as the last one, using the count. For example, 3 saved cards plus a
        // new one gives position 4 of 4. A saved card shows currentIndex + 1.
        binding.subtitle.setText(getString(R.string.flashcard_edit_subtitle,
                (cardState.isNew() ? getCardCount() : currentIndex + 1),
                getCardCount(),
                problemName));

    }

    /**
     * Compares the editor with the loaded model. A side counts as changed if its modified flag is
     * set or its text differs from the stored question or first answer. Changes are reported
     * unless both sides are unchanged and complete.
     */
    public final boolean hasUnsavedChanges() {

        // find the underlying question model for this card
        ProblemQuestion card = findQuestionById(cardState.questionId);

        // With no answers, the stored answer is compared as the empty string.
        List<ProblemQuestionAnswer> answers = card == null ? null : card.getProblemQuestionAnswers();
        String answer;

        if (answers == null || answers.isEmpty()) {
            answer = "";
        } else {
            answer = answers.get(0).getAnswer();
        }

        // For a new card there is no model, so question is null. String.equals(null) is false,
        // which makes qModified true, so a new card always reports unsaved changes.
        String question = card == null ? null : card.getQuestion();

        boolean qModified = !(!cardState.questionSide.modified && cardState.questionSide.getText().equals(question));
        boolean aModified = !(!cardState.answerSide.modified && cardState.answerSide.getText().equals(answer));

        // nothing modified and both sides filled in
        if (!qModified && !aModified && cardState.questionSide.isComplete() && cardState.answerSide.isComplete()) {
            return false;
        }

        return true;
    }

    public final void goToNextCard() {
        // The swipe flag is read and then cleared straight away, so a later button press is not
        // logged as a swipe even if this call returns early.
        boolean swiped = swipeInProgress;
        swipeInProgress = false;

        // The upper bound comes from ProblemTitleUtil.getQuestions(problem), not from questions.
        // At the last index, or with an empty list, nothing happens and nothing is logged.
        if (currentIndex >= ProblemTitleUtil.getQuestions(problem).size() - 1) {
            return;
        }

        analyticsService.sendEvent(new AnalyticsEvent.Builder()
                .setScreen(AnalyticsEvent.Screen.FlashcardEdit)
                .setEvent(AnalyticsEvent.Event.Selected)
                .setAction(AnalyticsEvent.Action.NextCard)
                .addParameter(AnalyticsEvent.Key.Value, (swiped ? AnalyticsEvent.Action.SwipeLeft : AnalyticsEvent.Action.Button).getDescription())
                .build());

        // With unsaved changes the card does not move here. A complete card is saved with target
        // currentIndex + 1 and onCardSaved moves after the save. An incomplete one shows the
        // dialog from confirmLeaveCard instead.
        if (hasUnsavedChanges()) {
            if (confirmLeaveCard(false)) {
                saveCard(currentIndex + 1);
            }

            // do nothing if answer is no
            return;
        }

        // The index is advanced before binding, so bindQuestion receives the next card.
        currentIndex++;
        cardState.bindQuestion(questions.get(currentIndex));
        refreshViews();
    }

    public final void goToPreviousCard() {
        boolean swiped = swipeInProgress;
        swipeInProgress = false;

        // Going back is blocked at index 0 or below, unless the shown card is a new one and a
        // saved card exists behind it.
        if (currentIndex <= 0 && !(cardState.isNew() && getCardCount() > 1)) {
            return;
        }

        analyticsService.sendEvent(new AnalyticsEvent.Builder()
                .setScreen(AnalyticsEvent.Screen.FlashcardEdit)
                .setEvent(AnalyticsEvent.Event.Selected)
                .setAction(AnalyticsEvent.Action.PreviousCard)
                .addParameter(AnalyticsEvent.Key.Value, (swiped ? AnalyticsEvent.Action.SwipeRight : AnalyticsEvent.Action.Button).getDescription())
                .build());

        if (hasUnsavedChanges()) {
            if (confirmLeaveCard(false)) {
                // For a new card, the target is the last saved card. For example, 3 saved plus 1
                // new gives 4 - 2 = 2. For a saved card, the target is the previous index.
                saveCard(cardState.isNew() ? getCardCount() - 2 : currentIndex - 1);
            }

            // do nothing if answer is no
            return;
        }

        // For a new card with no unsaved changes this would decrement, but hasUnsavedChanges
        // returns true for new cards, so those cases always leave through the branch above.
        currentIndex--;
        cardState.bindQuestion(questions.get(currentIndex));
        refreshViews();
    }

    /**
     * A new card has nothing on the server, so deleting it only drops the local edits and shows
     * the last saved card, or a blank card if none exist. A saved card is deleted through the API.
     */
    public final void deleteCurrentCard() {
        if (cardState.isNew()) {
            if (questions.isEmpty()) {
                cardState.reset();
            } else {
                currentIndex = questions.size() - 1;
                cardState.bindQuestion(questions.get(currentIndex));
            }
            refreshViews();
        } else {
            showIndeterminateProgress(R.string.progress_removing_card);
            // The question id and both image ids are read now and passed to
            // FlashcardDeletedCallback, because the editor may show another card by the time the
            // request finishes.
            FlashcardDataSourceImpl repository = (FlashcardDataSourceImpl) dataSource;
            long problemId = problem.getProblemId();
            long questionId = cardState.questionId;
            long questionImageId = cardState.questionSide.imageId;
            long answerImageId = cardState.answerSide.imageId;
            repository.api.deleteFlashcardsQuestions(problemId, questionId,
                    new FlashcardDeletedCallback(repository, questionImageId, answerImageId, problemId, questionId),
                    new FlashcardDeleteErrorCallback(repository));
        }
    }

    /**
     * Counts loaded questions plus one for a card being added. For example, an empty stack with a
     * new card gives 1. No problem or no list counts as 0 saved cards.
     */
    public final int getCardCount() {
        int count = problem == null || questions == null ? 0 : questions.size();

        return cardState.isNew() ? ++count : count;
    }

    public final ProblemQuestion findQuestionById(long questionId) {
        // -1 is the id of a card that has not been saved, so it is never matched. Null entries in
        // the list are skipped.
        if (questionId != -1 && questions != null) {
            for (ProblemQuestion question : questions) {
                if (question != null && question.getProblemQuestionId() == questionId) {
                    return question;
                }
            }
        }

        return null;
    }

    /**
     * Shown when leaving with no saved cards and an empty editor. The dialog cannot be cancelled,
     * so the user must either keep editing or delete the stack.
     */
    public final void showEmptyStackDialog() {
        // prompt to delete this stack
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The positive button keeps editing and the negative one deletes the stack.
        builder.setTitle(R.string.title_empty_stack);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.card_continue_editing, new DismissClickListener(0));
        builder.setNegativeButton(R.string.button_flash_delete_stack, new FlashcardDialogClickListener(this, 0));
        AlertDialog dialog = builder.create();
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_wrap_text, null);
        ((TextView) view.findViewById(R.id.wrap_text)).setText(R.string.message_no_cards_delete_stack);
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Returns true straight away when both sides are complete, and the caller then saves.
     * Otherwise it shows a dialog and returns false, and the dialog's buttons decide what happens
     * next. showExitPrompt is passed to the discard listener.
     */
    public final boolean confirmLeaveCard(boolean showExitPrompt) {
        // prompt to continue editing or discard changes
        if (cardState.questionSide.isComplete() && cardState.answerSide.isComplete()) {
            return true;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_incomplete_card));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.card_continue_editing), new DismissClickListener(1));
        // The discard label depends on whether the card is new: cancelling an add or undoing
        // changes to a saved card.
        builder.setNegativeButton(getString(cardState.isNew() ? R.string.card_cancel_add : R.string.card_undo_changes),
                new DiscardChangesClickListener(this, showExitPrompt));
        AlertDialog dialog = builder.create();
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_wrap_text, null);
        ((TextView) view.findViewById(R.id.wrap_text)).setText(getString(R.string.message_incomplete_card));
        dialog.setView(view);
        dialog.show();
        return false;
    }

    /**
     * A null message means the capture worked and is only logged as a success. Any other message
     * is shown in a closable alert and logged as an error.
     */
    public final void showCameraResult(String errorMessage) {

        if (errorMessage == null) {
            analyticsService.sendEvent(new AnalyticsEvent.Builder()
                    .setScreen(AnalyticsEvent.Screen.FlashcardEdit)
                    .setEvent(AnalyticsEvent.Event.Selected)
                    .setAction(AnalyticsEvent.Action.Camera)
                    .setResult(AnalyticsEvent.Result.Success)
                    .build());

            return;
        }

        ContextUtil.showAlertWithCloseButton(this, getString(R.string.title_camera), errorMessage);

        analyticsService.sendEvent(new AnalyticsEvent.Builder()
                .setScreen(AnalyticsEvent.Screen.FlashcardEdit)
                .setEvent(AnalyticsEvent.Event.Selected)
                .setAction(AnalyticsEvent.Action.Camera)
                .setError(errorMessage)
                .build());
    }

    /**
     * Request code 3 ties this method to EasyPermissions, which calls it again once the camera
     * permission is granted.
     */
    @AfterPermissionGranted(3)
    private void imageFromCamera() {
        String[] supermanArray = new String[]{"android.permission.CAMERA"};

        if (EasyPermissions.hasPermissions(this, supermanArray)) {
            // Request code 2 matches the camera branch in onActivityResult. The helper stays in
            // cameraHelper until that result arrives.
            cameraHelper = new CameraImageHelper(this, LearningToolsApplication.FILE_PROVIDER_AUTH, 2, 80, 1024);
            // If the temporary capture file cannot be set up, the error is shown and the helper is
            // dropped straight away. No result will arrive to clean it up later.
            if (!cameraHelper.createTempFileCaptureImage()) {
                showCameraResult(cameraHelper.getErrorMessage());
                cameraHelper.dispose();
                cameraHelper = null;
            }
        } else {
            String rationale = getString(R.string.message_allow_camera_permission);
            PermissionHelper helper = PermissionHelper.newInstance(this);
            // Falls back to the library's default rationale text when no message is given. The
            // buttons use the platform OK and Cancel labels.
            String message = rationale == null
                    ? helper.getContext().getString(com.obvono.common.R.string.rationale_ask) : rationale;
            String positiveText = helper.getContext().getString(android.R.string.ok);
            String negativeText = helper.getContext().getString(android.R.string.cancel);
            String[] requested = supermanArray.clone();

            if (EasyPermissions.hasPermissions(helper.getContext(), requested.clone())) {
                // already granted: report every permission as granted
                String[] granted = requested.clone();
                // 0 is PackageManager.PERMISSION_GRANTED. Every permission is reported as granted
                // so the annotated method runs without asking again.
                int[] results = new int[granted.length];
                for (int i = 0; i < granted.length; i++) {
                    results[i] = 0;
                }
                EasyPermissions.onRequestPermissionsResult(3, granted, results, helper.getHost());
                return;
            }

            String[] pending = requested.clone();
            boolean showRationale = false;
            for (String permission : pending) {
                // If any permission needs an explanation, the rationale dialog is shown first.
                // Otherwise the system request is made directly, both under request code 3.
                if (helper.shouldShowRequestPermissionRationale(permission)) {
                    showRationale = true;
                    break;
                }
            }
            if (showRationale) {
                helper.showRequestPermissionRationale(message, positiveText, negativeText, -1, 3, pending);
                return;
            }
            helper.directRequestPermissions(3, pending);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted camera permission re-enters imageFromCamera through its annotation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onBackPressed() {
        // Leaving an empty stack with an empty editor offers to delete the stack. With unsaved
        // changes, the card is saved if complete or the incomplete-card dialog appears. Otherwise
        // the screen closes normally.
        if (questions != null && questions.size() == 0 && cardState.isEmpty()) {
            showEmptyStackDialog();
        } else if (hasUnsavedChanges()) {
            exitRequested = true;
            if (confirmLeaveCard(true)) {
                saveCard(currentIndex);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home item follows the same three cases as onBackPressed, but calls
        // finish directly for a clean exit. Any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            if (questions != null && questions.size() == 0 && cardState.isEmpty()) {
                showEmptyStackDialog();
            } else if (hasUnsavedChanges()) {
                exitRequested = true;
                if (confirmLeaveCard(true)) {
                    saveCard(currentIndex);
                }
            } else {
                finish();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The keys read here are the ones written in onSaveInstanceState. The stored side is
        // stored as currentSide - 1.
        currentIndex = savedInstanceState.getInt("currentCard");
        // cardSide is stored as an index (side - 1). 0 restores the question
        // side (1), and any other value restores the answer side (2).
        currentSide = savedInstanceState.getInt("cardSide") == 0 ? 1 : 2;

        // cardState may not exist yet, so it is checked before its fields are restored from the
        // same bundle.
        if (cardState != null) {
            cardState.restoreState(savedInstanceState);
        }

        // show save menu item as active if unsaved changes exist
        ((SvgImageView) binding.saveButton).setSvgColor(hasUnsavedChanges() ? activeColor : inactiveColor);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("currentCard", currentIndex);
        // The side is stored as an index, so 1 becomes 0 and 2 becomes 1. onRestoreInstanceState
        // converts it back.
        outState.putInt("cardSide", currentSide - 1);

        if (cardState != null) {
            outState.putLong("problemId", cardState.problemId);
            outState.putLong("questionId", cardState.questionId);

            // Text is saved trimmed and read straight from the EditText, so it includes edits not
            // yet copied into the side.
            outState.putString("dataQuestionText", cardState.questionSide.editText.getText().toString().trim());
            outState.putBoolean("dataQuestionModified", cardState.questionSide.modified);
            outState.putLong("dataQuestionImageId", cardState.questionSide.imageId);

            // Image URLs are written only when present, so a restore finds no key for a side
            // without one. Bitmaps are not stored, only ids and URLs.
            if (cardState.questionSide.imageUrl != null) {
                outState.putString("dataQuestionImageUrl", cardState.questionSide.imageUrl);
            }

            outState.putString("dataAnswerText", cardState.answerSide.editText.getText().toString().trim());
            outState.putBoolean("dataAnswerModified", cardState.answerSide.modified);
            outState.putLong("dataAnswerImageId", cardState.answerSide.imageId);

            if (cardState.answerSide.imageUrl != null) {
                outState.putString("dataAnswerImageUrl", cardState.answerSide.imageUrl);
            }
        }
    }

    @Override
    public final void onFling(MotionEvent e1, MotionEvent e2) {
        // A fling always moves forward, and the flag makes goToNextCard log it as a swipe.
        swipeInProgress = true;
        goToNextCard();
    }

    @Override
    public final void onScroll(MotionEvent e1, MotionEvent e2) {
        // A scroll gesture moves back, logged as a swipe through the flag read in
        // goToPreviousCard.
        swipeInProgress = true;
        goToPreviousCard();
    }
}
