/*
 * Asks the passenger for an identity code and tries to fill it in from an incoming SMS. onCreate
 * sets the layout, focuses the code field, starts SMS user consent and registers the helper's
 * broadcast receiver for retrieved messages, and onDestroy unregisters it. When a result for
 * request code 10 comes back, onActivityResult takes the first run of four or more digits from the
 * message text and passes it to a CodeConsumer built around this activity. The message, identity,
 * edit field and SMS client are lazy wrappers created on first access, while the receiver helper
 * is created in the constructor with this activity.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.lanviren.taxi.passenger.R;
import app.modal.ToolbarActivity;
import framework.ChildManager;
import callback.CodeConsumer;
import views.AddressLineView;
import contract.AddressLinePresenter;
import contract.EditTextContract;
import widgets.EditTextView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import sms.SmsCodeReceiver;
import com.google.android.gms.auth.api.phone.SmsRetrieverApi;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import utils.ActivityUtils;
import app.AppState;
import identitycode.IdentityCodeView;
import framework.LayoutDirectional;
import com.google.android.gms.auth.api.phone.SmsRetriever;

public final class PassengerIdentityCodeActivity extends ToolbarActivity<AppState, ChildManager, LayoutDirectional.Callback<?>> implements IdentityCodeView {
    public static final int defaultCode;
    public final Lazy message;
    public final Lazy identity;
    public final Lazy edit;
    public final Lazy smsRetriever;
    /**
     * Created in the constructor with this activity, so onCreate, onActivityResult and onDestroy
     * all work with the same helper and its receiver.
     */
    public final SmsCodeReceiver smsCodeReceiver;

    static { defaultCode = 0; }

    public PassengerIdentityCodeActivity() {
        final class MessageInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new AddressLineView<>(PassengerIdentityCodeActivity.this, R.id.identity_code_message);
            }

            public MessageInitializer() {
                super(0);
            }
        }
        MessageInitializer messageInitializer = new MessageInitializer();
        Intrinsics.checkNotNullParameter(messageInitializer, "initializer");
        Intrinsics.checkNotNullParameter(messageInitializer, "initializer");
        this.message = LazyKt.lazy(messageInitializer);

        final class IdentityInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new AddressLineView<>(PassengerIdentityCodeActivity.this, R.id.identity_code_identity);
            }

            public IdentityInitializer() {
                super(0);
            }
        }
        IdentityInitializer identityInitializer = new IdentityInitializer();
        Intrinsics.checkNotNullParameter(identityInitializer, "initializer");
        Intrinsics.checkNotNullParameter(identityInitializer, "initializer");
        this.identity = LazyKt.lazy(identityInitializer);

        final class EditInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new EditTextView(PassengerIdentityCodeActivity.this, R.id.identity_code_edit);
            }

            public EditInitializer() {
                super(0);
            }
        }
        EditInitializer editInitializer = new EditInitializer();
        Intrinsics.checkNotNullParameter(editInitializer, "initializer");
        Intrinsics.checkNotNullParameter(editInitializer, "initializer");
        this.edit = LazyKt.lazy(editInitializer);

        final class SmsRetrieverInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // This client is built from this activity on the first getSmsRetriever call;
                // onCreate gets its own client through SmsRetriever.getClient instead of this one.
                return new SmsRetrieverClient(PassengerIdentityCodeActivity.this);
            }

            public SmsRetrieverInitializer() {
                super(0);
            }
        }
        SmsRetrieverInitializer smsRetrieverInitializer = new SmsRetrieverInitializer();
        Intrinsics.checkNotNullParameter(smsRetrieverInitializer, "initializer");
        Intrinsics.checkNotNullParameter(smsRetrieverInitializer, "initializer");
        this.smsRetriever = LazyKt.lazy(smsRetrieverInitializer);

        this.smsCodeReceiver = new SmsCodeReceiver(this);
    }

    @Override
    public SmsRetrieverApi getSmsRetriever() {
        return (SmsRetrieverClient) this.smsRetriever.getValue();
    }

    @Override
    public AddressLinePresenter message() {
        return (AddressLinePresenter) this.message.getValue();
    }

    @Override
    public AddressLinePresenter identity() {
        return (AddressLinePresenter) this.identity.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SmsCodeReceiver helper = this.smsCodeReceiver;
        // A new consumer wrapping this activity is made on each result and is called only when a
        // code is found.
        CodeConsumer codeConsumer = new CodeConsumer(this);
        Objects.requireNonNull(helper);
        Intrinsics.checkNotNullParameter(codeConsumer, "codeConsumer");
        // Only request 10 with RESULT_OK and a non-null intent is read; every other result is
        // ignored.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            // An intent without the message extra is read as an empty text, which has no code.
            String stringExtra = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            // Takes the first group of four or more digits in the SMS text as the code
            Matcher matcher = Pattern.compile("\\b(\\d{4,})\\b").matcher(stringExtra != null ? stringExtra : "");
            // find() stops at the first group of four or more digits; for "Code 1234, ref 56789"
            // the code is 1234.
            if (matcher.find()) {
                String code = matcher.group(1);
                if (code != null) {
                    codeConsumer.accept(code);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setContentView(this, R.layout.identity_code);
        // Focus goes to the code field right after the layout is set, which also creates the edit
        // wrapper at this point.
        getEdit().requestInputFocus();
        SmsCodeReceiver helper = this.smsCodeReceiver;
        Activity activity = helper.activity;
        // Starts SMS retrieval, then listens for the retrieved message
        SmsRetrieverClient client = SmsRetriever.getClient(activity);
        // Passing null as the sender number places no restriction on which sender's message may be
        // offered for consent.
        client.startSmsUserConsent(null);
        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // The receiver is created by this getValue call, the point onDestroy checks with
        // isInitialized; the permission argument lets only broadcasters that hold that permission
        // reach it.
        helper.activity.registerReceiver(helper.receiver.getValue(), filter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SmsCodeReceiver helper = this.smsCodeReceiver;
        // This matches the registration in onCreate; the receiver is made only on its way to
        // registerReceiver, so if onCreate did not get there there is nothing to unregister.
        if (helper.receiver.isInitialized()) helper.activity.unregisterReceiver(helper.receiver.getValue());
    }

    /**
     * Typed accessor that onCreate uses to focus the field; editText() returns the same cached
     * instance through the contract type.
     */
    public final EditTextView getEdit() {
        return (EditTextView) this.edit.getValue();
    }

    @Override
    public EditTextContract editText() {
        return getEdit();
    }
}
