package contact;

import contract.AddressLinePresenter;
import contract.ImageContract;
import contract.ItemsListContract;

/**
 * The contact-us screen as its binder sees it: the title, the message, the list of contacts and
 * the list of social pages; and the mail app, the browser and the dialer it opens.
 */
public interface GetInTouchView {
    AddressLinePresenter title();

    AddressLinePresenter message();

    /**
     * Its rows are SocialContract holders, which the binder casts to.
     */
    ItemsListContract socialsList();

    /**
     * Its rows are ItemContract holders, which the binder casts to.
     */
    ItemsListContract itemsList();

    /**
     * subject and body may be null; the binder passes null for both.
     */
    void sendEmail(String email, String subject, String body);

    void openUrl(String url);

    void callPhone(String phone);

    /**
     * A row of the contacts list: its text.
     */
    interface ItemContract {
        AddressLinePresenter getText();
    }

    /**
     * A row of the social pages list: its image and name.
     */
    interface SocialContract {
        AddressLinePresenter getName();

        ImageContract getImage();
    }
}
