/*
 * Runs the passenger documents screen: a title, a message, a save button, a rating bar and a list
 * of document rows, each reached through a lazy field built on first use. DocumentsAdapter picks a
 * text-field row or an image row from the view type, and each image row draws its state through
 * ImageDocumentStatusPresenter, which redraws only when the status changes. Photos go through one
 * shared ImagePickerHelper: setResultListener gives it a consumer, launchSource starts a source,
 * and onActivityResult passes results back to it. The layout is set in onCreate unless the
 * activity is already finishing.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.presentation.presenter.documents.PassengerDocumentsView;

import adapters.TypedViewHolderFactory;
import app.imagepicker.ImagePickerHelper;
import app.modal.ToolbarActivity;
import inflation.ViewInflater;
import base.Screen;
import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.EditTextContract;
import contract.ListContract;
import contract.RatingBarContract;
import core.AppComponent;
import core.AppState;
import enums.EnumHelper;
import image.ImageData;
import java.util.function.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import lists.RecyclerList;
import model.ImageKind;
import utils.ActivityUtils;
import views.AddressLineView;
import views.ButtonView;
import views.ImageViewWrapper;
import views.RatingBarView;

public final class PassengerDocumentsActivity extends ToolbarActivity<AppState, AppComponent, Screen.Callback<?>> implements PassengerDocumentsView {
    public static final int NONE = 0;
    public final Lazy titleView = LazyKt.lazy(() -> new AddressLineView<>(this, R.id.passenger_documents_title));
    /**
     * The document list, built on the first documents() call or in onCreate; the other arguments
     * go to RecyclerList unchanged.
     */
    public final Lazy defaultValue = LazyKt.lazy(() -> new RecyclerList<>(this, R.id.passenger_documents_list,
            new DocumentsAdapter(), null, false, null, null, 104));
    public final Lazy messageView = LazyKt.lazy(() -> new AddressLineView<>(this, R.id.passenger_documents_message));
    public final Lazy saveButton = LazyKt.lazy(() -> new ButtonView<>(this, R.id.passenger_documents_save_button));
    public final Lazy ratingBarView = LazyKt.lazy(() -> new RatingBarView<>(this, R.id.passenger_documents_rating_bar));
    /**
     * The picker is built with 1024 and false, and is created on first use; setResultListener
     * gives it its listener.
     */
    public final Lazy imagePicker = LazyKt.lazy(() -> new ImagePickerHelper(this, 1024, false));

    /**
     * Chooses the row type from the view type: ImageKind index 0 gives an image row and index 1 a
     * text-field row.
     */
    public static final class DocumentsAdapter implements TypedViewHolderFactory {

        public static final class ImageDocumentViewHolder extends RecyclerView.ViewHolder implements PassengerDocumentsView.ImageDocumentItem {
            public final AddressLinePresenter nameView;
            public final AddressLinePresenter requiredTextView;
            public final ImageDocumentStatusPresenter statusPresenter;

            public ImageDocumentViewHolder(View view) {
                super(view);
                this.nameView = new AddressLineView<>(view, R.id.passenger_document_image_item_name);
                this.requiredTextView = new AddressLineView<>(view, R.id.passenger_document_image_item_required_text);
                this.statusPresenter = new ImageDocumentStatusPresenter(view);
            }

            @Override
            public AddressLinePresenter name() {
                return this.nameView;
            }

            @Override
            public AddressLinePresenter requiredText() {
                return this.requiredTextView;
            }

            @Override
            public RatingBarContract<PassengerDocumentsView.ImageDocumentState> image() {
                return this.statusPresenter;
            }
        }

        /**
         * Shows one image document's status on the row's image button and icon. Only setValue
         * changes anything; setVisible, setListener and setEnabled leave the views as they are.
         */
        public static final class ImageDocumentStatusPresenter implements RatingBarContract {
            public final ImageButton imageButton;
            public final ImageViewWrapper<ImageButton> imageButtonBinding;
            public final ImageView imageIcon;
            /**
             * The status last drawn, or 1 when the last state was null or had status 0; setValue
             * compares against it to skip redrawing.
             */
            public int lastStatus;

            @Override
            public void setVisible(boolean z) {
            }

            @Override
            public void setListener(Consumer consumer) {
            }

            @Override
            public void setEnabled(boolean z) {
            }

            public ImageDocumentStatusPresenter(View view) {
                View findViewById = view.findViewById(R.id.passenger_document_image_item_image);
                this.imageButton = (ImageButton) findViewById;
                this.imageButtonBinding = new ImageViewWrapper<>(this.imageButton);
                findViewById = view.findViewById(R.id.passenger_document_image_item_image_icon);
                this.imageIcon = (ImageView) findViewById;
                // Starts at 1, so a first setValue whose status is 1 is skipped and the row keeps
                // its inflated look.
                this.lastStatus = 1;
                // Clipping to the outline, available from API 21, keeps the picture inside the
                // button's background shape.
                if (Build.VERSION.SDK_INT >= 21) {
                    this.imageButton.setClipToOutline(true);
                }
            }

            @Override
            public void setValue(Object value) {
                PassengerDocumentsView.ImageDocumentState imageDocumentState = (PassengerDocumentsView.ImageDocumentState) value;
                int emptyStatus = 1;
                int newStatus = 0;
                // A missing state counts as status 0
                int kind = imageDocumentState != null ? imageDocumentState.status : 0;
                // Example: with lastStatus 3, a state with status 3 changes nothing, while a null
                // state has kind 0, differs, and is drawn as empty.
                if (kind != this.lastStatus) {
                    int status;
                    if (imageDocumentState == null) {
                        status = 0;
                    } else {
                        status = imageDocumentState.status;
                    }
                    // Status 0 goes straight to the empty branch; any other status becomes an
                    // index into WhenMappings, whose table yields branch 1, 2 or 3, or 0 for later
                    // entries, which falls to default.
                    int branch = status == 0 ? -1 : WhenMappings.mapping[EnumHelper.ordinal(status)];
                    switch (branch) {
                        // Empty look: plain background, no picture, a camera icon tinted
                        // technical_1, and any spinning animation stopped.
                        case -1:
                        case 1:
                            this.imageButton.setBackgroundResource(R.drawable.document_image_background_empty);
                            this.imageButtonBinding.setValue(null);
                            this.imageIcon.setImageResource(R.drawable.ic_camera);
                            this.imageIcon.setColorFilter(ContextCompat.getColor(this.imageIcon.getContext(), R.color.technical_1), PorterDuff.Mode.SRC_IN);
                            this.imageIcon.clearAnimation();
                            break;
                        // Spinning icon: it turns from 0 to 360 degrees about its own centre
                        // (pivot type 1 with 0.5, 0.5) every 500 ms, repeating forever (-1) at
                        // constant speed; any earlier animation is cleared before the new one
                        // starts.
                        case 2:
                            this.imageButton.setBackgroundResource(R.drawable.document_image_background_empty);
                            this.imageButtonBinding.setValue(null);
                            this.imageIcon.setImageResource(R.drawable.ic_onde);
                            this.imageIcon.setColorFilter(ContextCompat.getColor(this.imageIcon.getContext(), R.color.technical_4), PorterDuff.Mode.SRC_IN);
                            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                            rotateAnimation.setDuration(500L);
                            rotateAnimation.setRepeatCount(-1);
                            rotateAnimation.setInterpolator(new LinearInterpolator());
                            this.imageIcon.clearAnimation();
                            this.imageIcon.startAnimation(rotateAnimation);
                            break;
                        // Only reached with a non-null state, because a null state yields status 0
                        // and branch -1; the picture replaces the icon, which is emptied and
                        // stopped.
                        case 3:
                            ImageData imageData = imageDocumentState.image;
                            this.imageButton.setBackgroundResource(R.drawable.document_image_background);
                            this.imageButtonBinding.setValue(imageData);
                            this.imageIcon.setImageDrawable(null);
                            this.imageIcon.clearAnimation();
                            break;
                        default:
                            break;
                    }
                    // Status 0 and a null state are both stored as 1, the same value lastStatus
                    // starts with.
                    if (imageDocumentState != null) {
                        newStatus = imageDocumentState.status;
                    }
                    this.lastStatus = newStatus != 0 ? newStatus : emptyStatus;
                }
            }

            public static final class WhenMappings {
                public static final int[] mapping;

                static {
                    // Sized to the number of status values; only the first three entries are
                    // filled, so any later value maps to 0 and leaves the views untouched while
                    // lastStatus is still updated.
                    int[] table = new int[EnumHelper.imageDocumentStatusValues().length];
                    table[0] = 1;
                    table[1] = 2;
                    table[2] = 3;
                    mapping = table;
                }
            }
        }

        public static final class TextDocumentViewHolder extends RecyclerView.ViewHolder implements PassengerDocumentsView.TextDocumentItem {
            public final EditTextContract textField;

            public TextDocumentViewHolder(View view) {
                super(view);
                this.textField = new TextDocumentField(view, R.id.passenger_document_text_item_textfield);
            }

            @Override
            public EditTextContract textField() {
                return this.textField;
            }
        }

        @Override
        public RecyclerView.ViewHolder create(ViewGroup viewGroup, int i) {
            // values()[i].ordinal() equals i, so the view type must be a valid ImageKind index; a
            // larger one throws ArrayIndexOutOfBoundsException, and the default case is reached
            // only for a third or later kind.
            switch (ImageKind.values()[i].ordinal()) {
                case 1:
                    // Rows are inflated without attaching, as RecyclerView attaches them itself.
                    return new TextDocumentViewHolder(ViewInflater.inflate(viewGroup, R.layout.passenger_document_text_item, viewGroup, false, "from(parent.context).inf…text_item, parent, false)"));
                case 0:
                    return new ImageDocumentViewHolder(ViewInflater.inflate(viewGroup, R.layout.passenger_document_image_item, viewGroup, false, "from(parent.context).inf…mage_item, parent, false)"));
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    @Override
    public AddressLinePresenter title() {
        return (AddressLineView) this.titleView.getValue();
    }

    @Override
    public ListContract documents() {
        return (RecyclerList) this.defaultValue.getValue();
    }

    @Override
    public AddressLinePresenter message() {
        return (AddressLineView) this.messageView.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the activity is already finishing after super.onCreate, no layout is set and the
        // list is not built here.
        if (!isFinishing()) {
            ActivityUtils.setContentView(this, R.layout.passenger_documents);
            ((RecyclerList) this.defaultValue.getValue()).enabled = false;
        }
    }

    @Override
    public ButtonContract saveButton() {
        return (ButtonView) this.saveButton.getValue();
    }

    @Override
    public RatingBarContract ratingBar() {
        return (RatingBarView) this.ratingBarView.getValue();
    }

    @Override
    public void launchSource(media.ImageSource.Source source) {
        // Reads the shared picker through getImagePicker, so it is created here if nothing has
        // touched it before.
        getImagePicker().launchSource(source);
    }

    public final ImagePickerHelper getImagePicker() {
        return (ImagePickerHelper) this.imagePicker.getValue();
    }

    @Override
    public void setResultListener(Consumer consumer) {
        // Replaces the consumer on the same picker instance that launchSource and onActivityResult
        // use.
        getImagePicker().setResultListener(consumer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result, whatever its request code, is forwarded to the picker after the
        // base handling.
        super.onActivityResult(requestCode, resultCode, data);
        getImagePicker().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The field of a text document's row.
     */
    public static final class TextDocumentField extends widgets.EditTextView {
        public TextDocumentField(View parent, int id) {
            super(parent, id);
        }
    }
}
