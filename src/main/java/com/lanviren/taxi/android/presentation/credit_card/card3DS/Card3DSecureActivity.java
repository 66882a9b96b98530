package com.lanviren.taxi.android.presentation.credit_card.card3DS;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.lanviren.taxi.passenger.R;

import contract.ButtonContract;

/**
 * Shows the card issuer's 3-D Secure page of a new card (the address in the {@link #EXTRA_URL}
 * extra) in the screen's web view; the close button leaves the screen.
 */
public abstract class Card3DSecureActivity extends AppCompatActivity {
    /**
     * The intent extra with the address of the issuer's page.
     */
    public static final String EXTRA_URL = "card_3d_secure_url";

    public abstract ButtonContract closeButton();

    /**
     * Sets the screen's layout, which has the web view card_3d_secure_webview.
     */
    public abstract void setContentLayout();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the web view lookup below finds nothing.
        setContentLayout();
        closeButton().setClickAction(this::finish);
        WebView page = findViewById(R.id.card_3d_secure_webview);
        // A plain WebViewClient keeps pages the issuer navigates to inside this web view instead
        // of handing them to a browser.
        page.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without the extra the page stays empty, but the screen still opens and can be closed.
        if (url != null) {
            page.loadUrl(url);
        }
    }
}
