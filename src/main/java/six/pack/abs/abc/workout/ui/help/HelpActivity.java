/*
 * Shows the help screen: it inflates a view binding, installs its toolbar with an up arrow, labels
 * three buttons and hides one of them. One button opens the harmful products screen and another
 * opens the feedback form URL from AppLinks in an outside viewer. In both cases the help screen
 * then finishes, as it does when the up arrow is tapped.
 */
package six.pack.abs.abc.workout.ui.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.core.AppContext;
import app.core.AppLinks;

import app.binding.HelpBinding;

import kotlin.jvm.internal.Intrinsics;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.harmful.HarmfulProductsActivity;

public final class HelpActivity extends HelpActivityBase {

    private HelpBinding binding;
    /**
     * Public so it can be set from outside; getAppRepository throws Kotlin's
     * UninitializedPropertyAccessException while it is still null.
     */
    public AppLinks appRepository;

    /**
     * Any exception from building or starting the view intent, such as no app able to handle it,
     * is swallowed. The screen still finishes, so the user leaves help either way.
     */
    private static final void openExternalLink(HelpActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            Intent browserIntent =
                    new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getAppRepository().getFeedbackFormUrl()));
            activity.startActivity(browserIntent);
        } catch (Exception ignored) {
        }
        activity.finish();
    }

    /**
     * Finishing here removes help from the back stack, so backing out of the harmful products
     * screen does not return to it.
     */
    private static final void openHarmfulProducts(HelpActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent(activity, HarmfulProductsActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpBinding helpBinding = HelpBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(helpBinding, "inflate(...)");
        binding = helpBinding;
        // The binding was just assigned from a non-null value, so this check and the ones after it
        // do not throw here. Every later call goes through the local helpBinding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            helpBinding = null;
        }

        setContentView(helpBinding.getRoot());
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            helpBinding = null;
        }

        setSupportActionBar(helpBinding.toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            helpBinding = null;
        }

        // Button labels come from AppContext strings, overriding whatever the layout sets.
        helpBinding.buttonSharper.setText(AppContext.Companion.getString(R.string.label_how_lose_weight));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            helpBinding = null;
        }
        helpBinding.buttonCancelSub.setText(AppContext.Companion.getString(R.string.label_how_cancel));

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            helpBinding = null;
        }

        helpBinding.buttonGetDiscount.setText(AppContext.Companion.getString(R.string.label_how_get_discount));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            helpBinding = null;
        }

        // The discount button gets its text but stays hidden, so only two buttons show.
        helpBinding.buttonGetDiscount.setVisibility(View.GONE);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            helpBinding = null;
        }

        helpBinding.buttonSharper.setOnClickListener(view -> openHarmfulProducts(this, view));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            helpBinding = null;
        }

        helpBinding.buttonCancelSub.setOnClickListener(view -> openExternalLink(this, view));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up arrow closes the screen, but the call still reaches super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public final AppLinks getAppRepository() {
        AppLinks infoRepository = this.appRepository;
        if (infoRepository != null) {
            return infoRepository;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appRepository");
            return null;
        }
    }

}
