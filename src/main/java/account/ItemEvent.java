package account;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The presenter of an account item; its texts are read lazily through its sources.
 */
public abstract class ItemEvent extends BasePresenter<Object> {
    /**
     * The host goes unchanged to the base presenter.
     */
    public ItemEvent(PresenterHost host) {
        super(host);
    }

    /** Reads the item's title. */
    public static final class TitleSource {
        /**
         * Each source holds only the presenter it belongs to and no text; the four sources share
         * this shape.
         */
        public final ItemEvent this$0;

        /**
         * The presenter must be the one whose texts this source reads.
         */
        public TitleSource(ItemEvent itemEvent) {
            this.this$0 = itemEvent;
        }
    }

    /** Reads the item's subtitle. */
    public static final class SubtitleSource {
        public final ItemEvent this$0;

        public SubtitleSource(ItemEvent itemEvent) {
            this.this$0 = itemEvent;
        }
    }

    /** Reads the item's hint. */
    public static final class HintSource {
        public final ItemEvent this$0;

        public HintSource(ItemEvent itemEvent) {
            this.this$0 = itemEvent;
        }
    }

    /** Reads the item's date text. */
    public static final class DateSource {
        public final ItemEvent this$0;

        public DateSource(ItemEvent itemEvent) {
            this.this$0 = itemEvent;
        }
    }
}
