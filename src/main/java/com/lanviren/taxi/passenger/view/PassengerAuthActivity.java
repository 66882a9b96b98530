/*
 * Shows the phone sign-in screen and serves its widgets through the RegistrationTermsView getters.
 * It covers the phone input, country selector and image, terms checkbox, consent, request-code and
 * company-info buttons, a link navigator and a progress view, all built lazily. onCreate sets the
 * auth layout and the soft input mode. Every onResume moves focus to the phone field. showError
 * reports errors as a long Toast. getExitEvent and getAgreementField return null, so callers of
 * those two must accept a null result.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.widget.Toast;

import framework.Actor;
import framework.ChildManager;
import framework.LayoutDirectional;
import com.lanviren.taxi.passenger.R;
import views.ButtonView;
import views.SwitchView;
import contract.ButtonContract;
import contract.CollapseAnimatorView;
import contract.EditTextContract;
import contract.ImageContract;
import contract.SwitchContract;
import app.registration.terms.RegistrationTermsView;
import app.modal.BottomBarActivity;
import component.ContactSection;
import views.ProgressView;
import kotlin.Lazy;
import kotlin.LazyKt;
import contract.NavigatorContract;
import qf.WebLinkHandler;
import kotlin.jvm.functions.Function0;
import ui.ViewUtils;
import utils.ActivityUtils;
import kotlin.jvm.internal.Lambda;

/**
 * Phone sign-in screen showing the terms consent. The phone input, country code and country image
 * all come from one shared ContactSection, not from separate lookups.
 */
public final class PassengerAuthActivity extends BottomBarActivity<Actor<?>, ChildManager, LayoutDirectional.Callback<?>> implements RegistrationTermsView {
    /**
     * Each delegate builds its object on first access. The phone input, country code and country
     * image delegates take their parts from the phoneLayout delegate, so first touching any of the
     * three also builds the ContactSection.
     */
    public final Lazy companyInfoButton$delegate;
    public final Lazy countryCodeField$delegate;
    public final Lazy phoneInputField$delegate;
    public final Lazy phoneLayout$delegate;
    public final Lazy countryImageField$delegate;
    public final Lazy progressView$delegate;
    public final Lazy requestCodeButton$delegate;
    public final Lazy termsButton$delegate;
    public final Lazy termsCheckbox$delegate;
    public final Lazy webLinkHandler$delegate;

    public PassengerAuthActivity() {
        this.progressView$delegate = LazyKt.lazy(new ProgressViewInitializer());
        this.phoneLayout$delegate = LazyKt.lazy(new PhoneLayoutInitializer());
        this.phoneInputField$delegate = LazyKt.lazy(new PhoneInputFieldInitializer());
        this.countryCodeField$delegate = LazyKt.lazy(new CountryCodeFieldInitializer());
        this.countryImageField$delegate = LazyKt.lazy(new CountryImageFieldInitializer());
        this.termsCheckbox$delegate = LazyKt.lazy(new TermsCheckboxInitializer());
        this.termsButton$delegate = LazyKt.lazy(new TermsButtonInitializer());
        this.requestCodeButton$delegate = LazyKt.lazy(new RequestCodeButtonInitializer());
        this.companyInfoButton$delegate = LazyKt.lazy(new CompanyInfoButtonInitializer());
        this.webLinkHandler$delegate = LazyKt.lazy(new WebLinkHandlerInitializer());
    }

    /**
     * Static so the inner initializers can reach the section. The first call builds the section
     * and later calls return the same instance.
     */
    public static final ContactSection getPhoneLayout(PassengerAuthActivity activity) {
        return (ContactSection) activity.phoneLayout$delegate.getValue();
    }

    /**
     * Returns the ProgressView on auth_progress, typed as CollapseAnimatorView.
     */
    public CollapseAnimatorView getProgress() {
        return (CollapseAnimatorView) this.progressView$delegate.getValue();
    }

    @Override
    public ImageContract getCountryField() {
        // The value comes from the section's image part.
        return (ImageContract) this.countryImageField$delegate.getValue();
    }

    @Override
    public EditTextContract getNationalNumberField() {
        return (EditTextContract) this.phoneInputField$delegate.getValue();
    }

    @Override
    public ButtonContract getRequestCodeEvent() {
        return (ButtonContract) this.requestCodeButton$delegate.getValue();
    }

    @Override
    public NavigatorContract getTermsNavigator() {
        // The cast matches the WebLinkHandler that WebLinkHandlerInitializer builds with this
        // activity.
        return (WebLinkHandler) this.webLinkHandler$delegate.getValue();
    }

    @Override
    public ButtonContract getCompanyInfoEvent() {
        return (ButtonContract) this.companyInfoButton$delegate.getValue();
    }

    @Override
    public SwitchContract getTermsCheckbox() {
        return (SwitchContract) this.termsCheckbox$delegate.getValue();
    }

    @Override
    public ButtonContract getConsentEvent() {
        return (ButtonContract) this.termsButton$delegate.getValue();
    }

    @Override
    public ButtonContract getCountryEvent() {
        // Returns the section's button, which is held in the countryCodeField delegate.
        return (ButtonContract) this.countryCodeField$delegate.getValue();
    }

    public void openUrl(String url) {
        // Passes the url on to ViewUtils, with this activity as the context.
        ViewUtils.openUrl(this, url);
    }

    /**
     * This screen has no exit button: the user leaves it with the system back.
     */
    @Override
    public ButtonContract getExitEvent() {
        return null;
    }

    /**
     * This screen shows no mark of accepted terms beyond its ticked box.
     */
    @Override
    public CollapseAnimatorView getAgreementField() {
        return null;
    }

    @Override
    public void showError(String err) {
        // The message is shown as given, for the long Toast duration.
        Toast.makeText(this, err, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResume() {
        // Focus is requested on every resume, not only the first one. If the section has not been
        // built yet, this call also builds it.
        super.onResume();
        ((EditTextContract) this.phoneInputField$delegate.getValue()).requestFocus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before any resume, so the wrappers first touched in onResume find
        // their ids in it.
        ActivityUtils.setContentView(this, R.layout.auth);
        getWindow().setSoftInputMode(2);
    }

    /**
     * Each initializer is a Kotlin function of no arguments. Its Lazy calls invoke once and keeps
     * the result.
     */
    final class ProgressViewInitializer extends Lambda implements Function0 {
        ProgressViewInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ProgressView(PassengerAuthActivity.this, R.id.auth_progress);
        }
    }

    final class PhoneLayoutInitializer extends Lambda implements Function0 {
        PhoneLayoutInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ContactSection(PassengerAuthActivity.this, R.id.edit_phone_layout);
        }
    }

    /**
     * Returns the section's existing field rather than a new wrapper, building the section first
     * if it is needed.
     */
    final class PhoneInputFieldInitializer extends Lambda implements Function0 {
        PhoneInputFieldInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return PassengerAuthActivity.getPhoneLayout(PassengerAuthActivity.this).field;
        }
    }

    final class CountryCodeFieldInitializer extends Lambda implements Function0 {
        CountryCodeFieldInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return PassengerAuthActivity.getPhoneLayout(PassengerAuthActivity.this).button;
        }
    }

    final class CountryImageFieldInitializer extends Lambda implements Function0 {
        CountryImageFieldInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return PassengerAuthActivity.getPhoneLayout(PassengerAuthActivity.this).image;
        }
    }

    final class TermsCheckboxInitializer extends Lambda implements Function0 {
        TermsCheckboxInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new SwitchView(PassengerAuthActivity.this, R.id.auth_checkbox);
        }
    }

    final class TermsButtonInitializer extends Lambda implements Function0 {
        TermsButtonInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ButtonView<>(PassengerAuthActivity.this, R.id.auth_terms_and_conditions_button);
        }
    }

    final class RequestCodeButtonInitializer extends Lambda implements Function0 {
        RequestCodeButtonInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ButtonView<>(PassengerAuthActivity.this, R.id.auth_request_code_button);
        }
    }

    final class CompanyInfoButtonInitializer extends Lambda implements Function0 {
        CompanyInfoButtonInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ButtonView<>(PassengerAuthActivity.this, R.id.auth_company_info_button);
        }
    }

    final class WebLinkHandlerInitializer extends Lambda implements Function0 {
        WebLinkHandlerInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Built with this activity and served as the terms navigator.
            return new WebLinkHandler(PassengerAuthActivity.this);
        }
    }
}
