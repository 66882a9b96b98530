package app.delivery;

import java.util.regex.Pattern;

/**
 * A form with one text input; shows progress while the input is sent.
 */
public class InputFormPresenter {
    /**
     * What the input accepts: any text of one to 256 characters.
     */
    public static final Pattern INPUT_PATTERN = Pattern.compile(".{1,256}");

    /**
     * The pattern above rejects line breaks, since its dot does not match them.
     */
    public boolean processing;

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }
}
