package com.lanviren.taxi.passenger.presentation.presenter.documents;

import java.util.function.Consumer;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.EditTextContract;
import contract.ListContract;
import contract.RatingBarContract;

import image.ImageData;

/**
 * The documents screen as its binder sees it: the title, the message, the list of image and text
 * documents, the save button and the level bar; and the camera or gallery that gives a document's
 * photo.
 */
public interface PassengerDocumentsView {
    AddressLinePresenter title();

    ListContract documents();

    AddressLinePresenter message();

    ButtonContract saveButton();

    RatingBarContract ratingBar();

    /**
     * Opens the source that gives a document's photo.
     */
    void launchSource(media.ImageSource.Source source);

    /**
     * Takes the consumer that receives what the launched source returns.
     */
    void setResultListener(Consumer consumer);

    /**
     * A row of an image document: its name, the text that says it is required, and its photo.
     */
    interface ImageDocumentItem {
        AddressLinePresenter name();

        AddressLinePresenter requiredText();

        /**
         * The row's photo, driven by an ImageDocumentState.
         */
        RatingBarContract<ImageDocumentState> image();
    }

    /**
     * A row of a text document: its field.
     */
    interface TextDocumentItem {
        EditTextContract textField();
    }

    /**
     * What an image document's row shows: its status (1 no image, 2 uploading, 3 uploaded, see
     * enums.EnumHelper) and its photo.
     */
    class ImageDocumentState {
        /**
         * One of the statuses listed above: 1, 2 or 3.
         */
        public final int status;
        public final ImageData image;

        public ImageDocumentState(int status, ImageData image) {
            this.status = status;
            this.image = image;
        }
    }
}
