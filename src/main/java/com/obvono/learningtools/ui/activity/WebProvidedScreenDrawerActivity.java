/*
 * Builds a drawer screen around one WebView. The analytics screen is taken from the intent before
 * super.onCreate; then the drawer layout is inflated, the title is set, and a WebView filling the
 * fragment container loads the page. Because onCreate is final, a subclass cannot change this
 * order.
 */
package com.obvono.learningtools.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.obvono.common.analytics.AnalyticsEvent;

import unnamed.ActivityDrawerBinding;

/**
 * The drawer screen of a page the server provides (drawer item 12, or a push notification): the
 * page of VtNSPRepository.getNSPUrl() under the title getPageTitle(). The extra
 * "webScreenAnalyticsScreen" names the analytics screen (Nsp when absent).
 */
public class WebProvidedScreenDrawerActivity extends DrawerActivity {
    public ActivityDrawerBinding binding;
    public WebView webView;

    @Override
    public final void onCreate(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        AnalyticsEvent.Screen screen = extras != null
                ? (AnalyticsEvent.Screen) extras.getSerializable("webScreenAnalyticsScreen") : null;
        setCurrentScreen(screen != null ? screen : AnalyticsEvent.Screen.Nsp);
        super.onCreate(bundle);
        binding = ActivityDrawerBinding.inflate(getLayoutInflater());
        setContentView((DrawerLayout) binding.root);
        // No ScreenName stands for this screen, so every drawer entry leaves it.
        setupDrawer((DrawerLayout) binding.root, null);
        setActionBarTitle(nspRepository.getPageTitle());
        // Made in code and added to the fragment container, matching it in both directions.
        webView = new WebView(this);
        // With a WebViewClient set, links open inside this WebView rather than in another app.
        webView.setWebViewClient(new WebViewClient());
        ((FrameLayout) binding.fragment).addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(nspRepository.getNSPUrl());
    }
}
