/*
 * Shows a survey form in a WebView under a toolbar. onCreate inflates the binding and makes the
 * toolbar the action bar, with a close icon tinted in the theme's primary colour as the up
 * indicator. It then enables JavaScript, installs a client that decides where each link opens, and
 * loads the form URL taken from the injected AppLinks. Selecting the up/close item finishes the
 * activity. appRepository and surveyHelper are public so SurveyActivityMembersInjector can assign
 * them.
 */
package six.pack.abs.abc.workout.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import analytics.TrackerBase;

import app.binding.SurveyBinding;

import app.core.AppLinks;

import kotlin.jvm.internal.Intrinsics;

import six.pack.abs.abc.workout.R;

import garverix.ThemeColors;

public final class SurveyActivity extends GeneratedSurveyActivity {
    /**
     * Set by SurveyActivityMembersInjector and read through getAppRepository, which throws while
     * it is still null.
     */
    public AppLinks appRepository;
    /**
     * Assigned by SurveyActivityMembersInjector.injectSurveyHelper.
     */
    public TrackerBase surveyHelper;
    private SurveyBinding binding;

    /**
     * Static accessor that lets the anonymous WebViewClient read the private binding field;
     * returns null until onCreate assigns it.
     */
    public static final SurveyBinding getBinding(SurveyActivity surveyActivity) {
        return surveyActivity.binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurveyBinding inflate = SurveyBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // The field is reread and null-checked before each use; a null would throw an
        // UninitializedPropertyAccessException naming binding.
        SurveyBinding surveyBinding = this.binding;
        if (surveyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            surveyBinding = null;
        }
        // The toolbar must be installed as the support action bar before getSupportActionBar()
        // below can return it.
        setSupportActionBar(surveyBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            // mutate() gives this drawable its own state, so tinting it leaves other users of the
            // same resource untouched. If the icon cannot be loaded, null is passed, which makes
            // the action bar use the theme's default up indicator.
            Drawable closeIcon = ContextCompat.getDrawable(this, R.drawable.ic_close_white_24dp);
            Drawable tintedIcon;
            if (closeIcon != null && (tintedIcon = closeIcon.mutate()) != null) {
                DrawableCompat.setTint(tintedIcon, ThemeColors.INSTANCE.getPrimary());
            } else {
                tintedIcon = null;
            }
            homeActionBar.setHomeAsUpIndicator(tintedIcon);
        }
        SurveyBinding surveyBinding2 = this.binding;
        if (surveyBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            surveyBinding2 = null;
        }
        // Enabled before the client is set and the form is loaded, so scripts run on the first
        // page load.
        surveyBinding2.webView.getSettings().setJavaScriptEnabled(true);
        SurveyBinding surveyBinding3 = this.binding;
        if (surveyBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            surveyBinding3 = null;
        }
        surveyBinding3.webView.setWebViewClient(new WebViewClient() {
            // A URI with both host and scheme is loaded in this WebView and returns true. Anything
            // else, such as mailto:a@b with no host, goes to an external VIEW intent and returns
            // true, so the WebView does not load it.
            public final boolean handleUrl(Uri uri) {
                Intrinsics.checkNotNullParameter(uri, "uri");
                String host = uri.getHost();
                String scheme = uri.getScheme();
                boolean handled = false;
                if (host != null && scheme != null) {
                    String url = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
                    SurveyActivity surveyActivity = SurveyActivity.this;
                    SurveyBinding binding = SurveyActivity.getBinding(surveyActivity);
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding = null;
                    }
                    binding.webView.loadUrl(url);
                    handled = true;
                } else {
                    try {
                        SurveyActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this link; it is ignored.
                    }
                    // handled is true on both branches, even when no installed app can open the
                    // link.
                    handled = true;
                }
                return handled;
            }

            @Override // android.webkit.WebViewClient
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                // Older string-based callback, routed through the same handleUrl logic as the
                // request-based one.
                Uri parse = Uri.parse(str);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                return handleUrl(parse);
            }

            @Override // android.webkit.WebViewClient
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // A null request or URL returns false, leaving the WebView to load as it normally
                // would.
                Uri url = webResourceRequest != null ? webResourceRequest.getUrl() : null;
                if (url == null) {
                    return false;
                }
                return handleUrl(url);
            }
        });
        SurveyBinding surveyBinding4 = this.binding;
        if (surveyBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            surveyBinding4 = null;
        }
        // getAppRepository() throws here if injection has not set appRepository.
        surveyBinding4.webView.loadUrl(getAppRepository().getSurveyFormUrl());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home is the tinted close button set up in onCreate; it ends the screen
        // rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lateinit-style getter that returns the injected links or throws
     * UninitializedPropertyAccessException; the trailing return null is never reached.
     */
    public final AppLinks getAppRepository() {
        AppLinks appLinks = this.appRepository;
        if (appLinks != null) {
            return appLinks;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appRepository");
        return null;
    }
}
