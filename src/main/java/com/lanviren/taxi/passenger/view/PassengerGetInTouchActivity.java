/*
 * Shows a contact screen under a toolbar with a title, a message and two lists, one of contact
 * items and one of social links, and carries out contact actions for whoever drives
 * GetInTouchView. Each view wrapper is created lazily on first access and then cached. Each list
 * gets its own adapter class, with its own row layout and holder type. The three action methods
 * check only their required argument and hand the work to ViewUtils with this activity. onCreate
 * sets the content view that the wrappers' ids belong to, so the accessors are meant to be used
 * after it.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.passenger.R;
import app.modal.ToolbarActivity;
import inflation.ViewInflater;
import adapter.SimpleItemFactory;
import views.AddressLineView;
import views.ImageViewWrapper;
import contract.AddressLinePresenter;
import contract.ImageContract;
import contract.ItemsListContract;
import list.SimpleListRecyclerView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.ViewUtils;
import contact.GetInTouchView;
import app.AppComponent;
import app.AppState;
import core.LayoutDirectional;
import utils.ActivityUtils;

public final class PassengerGetInTouchActivity extends ToolbarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>> implements GetInTouchView {
    public final Lazy title;
    public final Lazy message;
    public final Lazy itemsList;
    public final Lazy socialsList;

    public PassengerGetInTouchActivity() {
        final class TitleInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new AddressLineView<>(PassengerGetInTouchActivity.this, R.id.get_in_touch_title);
            }

            public TitleInitializer() {
                super(0);
            }
        }
        TitleInitializer titleInitializer = new TitleInitializer();
        Intrinsics.checkNotNullParameter(titleInitializer, "initializer");
        Intrinsics.checkNotNullParameter(titleInitializer, "initializer");
        this.title = LazyKt.lazy(titleInitializer);

        final class MessageInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new AddressLineView<>(PassengerGetInTouchActivity.this, R.id.get_in_touch_message);
            }

            public MessageInitializer() {
                super(0);
            }
        }
        MessageInitializer messageInitializer = new MessageInitializer();
        Intrinsics.checkNotNullParameter(messageInitializer, "initializer");
        Intrinsics.checkNotNullParameter(messageInitializer, "initializer");
        this.message = LazyKt.lazy(messageInitializer);

        final class ItemsListInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Each list wrapper gets a fresh adapter on first access, so the items list and
                // the socials list never share an adapter.
                return new SimpleListRecyclerView<>(PassengerGetInTouchActivity.this, R.id.get_in_touch_items_list, new PassengerGetInTouchActivity.ItemAdapter(), 0, false, null, 56);
            }

            public ItemsListInitializer() {
                super(0);
            }
        }
        ItemsListInitializer itemsListInitializer = new ItemsListInitializer();
        Intrinsics.checkNotNullParameter(itemsListInitializer, "initializer");
        Intrinsics.checkNotNullParameter(itemsListInitializer, "initializer");
        this.itemsList = LazyKt.lazy(itemsListInitializer);

        final class SocialsListInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new SimpleListRecyclerView<>(PassengerGetInTouchActivity.this, R.id.get_in_touch_socials_list, new PassengerGetInTouchActivity.SocialAdapter(), 0, false, null, 56);
            }

            public SocialsListInitializer() {
                super(0);
            }
        }
        SocialsListInitializer socialsListInitializer = new SocialsListInitializer();
        Intrinsics.checkNotNullParameter(socialsListInitializer, "initializer");
        Intrinsics.checkNotNullParameter(socialsListInitializer, "initializer");
        this.socialsList = LazyKt.lazy(socialsListInitializer);
    }

    /**
     * Each accessor forces its Lazy and casts the cached wrapper; the first call creates it and
     * later calls return the same instance.
     */
    @Override
    public AddressLinePresenter title() {
        return (AddressLineView) this.title.getValue();
    }

    @Override
    public AddressLinePresenter message() {
        return (AddressLineView) this.message.getValue();
    }

    @Override
    public ItemsListContract socialsList() {
        return (SimpleListRecyclerView) this.socialsList.getValue();
    }

    @Override
    public ItemsListContract itemsList() {
        return (SimpleListRecyclerView) this.itemsList.getValue();
    }

    @Override
    public void sendEmail(String email, String subject, String body) {
        // Only email is checked for null; subject and body go to ViewUtils.composeEmail exactly as
        // received, null included.
        Intrinsics.checkNotNullParameter(email, "email");
        ViewUtils.composeEmail(this, email, subject, body);
    }

    @Override
    public void openUrl(String url) {
        // The url is handed on unchanged; this method does no parsing or checking of its own.
        Intrinsics.checkNotNullParameter(url, "url");
        ViewUtils.openUrl(this, url);
    }

    @Override
    public void callPhone(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        // The phone string is passed to ViewUtils.dial as received, with no formatting here.
        ViewUtils.dial(this, phone);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sets the layout whose ids the title, message and list wrappers look for when they are
        // first created.
        ActivityUtils.setContentView(this, R.layout.passenger_get_in_touch);
    }

    /**
     * Makes contact item rows; it takes no view type, so every row in the items list uses the same
     * layout and holder.
     */
    public static final class ItemAdapter implements SimpleItemFactory {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            return new ContactItemViewHolder(ViewInflater.inflate(parent, R.layout.passenger_get_in_touch_item, parent, false, "from(parent.context).inf\u2026ouch_item, parent, false)"));
        }

        /**
         * The text line is bound once when the holder is created; RecyclerView reuses the holder
         * for later items, which are shown through this same wrapper.
         */
        public static final class ContactItemViewHolder extends RecyclerView.ViewHolder implements GetInTouchView.ItemContract {
            public final AddressLinePresenter text;

            public ContactItemViewHolder(View view) {
                super(view);
                this.text = new AddressLineView<>(view, R.id.get_in_touch_item_text);
            }

            @Override
            public AddressLinePresenter getText() {
                return this.text;
            }
        }
    }

    /**
     * Makes the social rows, each with an image and a name, for the socials list.
     */
    public static final class SocialAdapter implements SimpleItemFactory {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            return new SocialViewHolder(ViewInflater.inflate(parent, R.layout.passenger_get_in_touch_social, parent, false, "from(parent.context).inf\u2026ch_social, parent, false)"));
        }

        public static final class SocialViewHolder extends RecyclerView.ViewHolder implements GetInTouchView.SocialContract {
            public final ImageContract image;
            public final AddressLinePresenter name;

            public SocialViewHolder(View view) {
                super(view);
                // Image and name are bound once per holder, so a recycled row is updated through
                // these same two wrappers.
                this.image = new ImageViewWrapper<>(view, R.id.get_in_touch_social_image);
                this.name = new AddressLineView<>(view, R.id.get_in_touch_social_name);
            }

            @Override
            public AddressLinePresenter getName() {
                return this.name;
            }

            @Override
            public ImageContract getImage() {
                return this.image;
            }
        }
    }
}
