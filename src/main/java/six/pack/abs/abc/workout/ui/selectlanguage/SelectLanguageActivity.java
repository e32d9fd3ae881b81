/*
 * Language picker screen. It inflates a binding, lists the options through SelectLangAdapter, and
 * reserves space under the list for the continue button. On continue, the selected index is mapped
 * to a locale code and saved through a lazily obtained SelectLanguageViewModel. The locale stored
 * there is then applied, MainActivity is started and this screen finishes.
 */
package six.pack.abs.abc.workout.ui.selectlanguage;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SelectLanguageBinding;
import app.core.AppContext;
import app.core.LanguageOption;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.adapters.SelectLangAdapter;
import six.pack.abs.abc.workout.ui.main.MainActivity;

import ui.decoration.LastItemSpacingDecoration;

import app.util2.DimensionUtils;

public final class SelectLanguageActivity extends SelectLanguageBaseActivity {

    private SelectLanguageBinding binding;

    /**
     * Nothing is built until getValue is first called. The ViewModel then comes from this
     * activity's store, its factory (the wrapped one from the base class) and its default extras.
     */
    private final Lazy viewModelDelegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(SelectLanguageViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this),
            new CreationExtrasProvider(null, this)
    );

    private SelectLanguageViewModel getViewModel() {
        return (SelectLanguageViewModel) viewModelDelegate.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: super.onCreate dispatches the context-available callback that injects
        // this activity.
        super.onCreate(savedInstanceState);

        binding = SelectLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        setTitle(AppContext.Companion.getString(R.string.activity_select_language));

        // Item animations, layout animation, the scrollbar and predictive animations are all
        // switched off, so list changes redraw without animating.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutAnimation(null);
        binding.recyclerView.setVerticalScrollBarEnabled(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });

        SelectLangAdapter mAdapter = new SelectLangAdapter(this);
        binding.recyclerView.setAdapter(mAdapter);

        // The lambda captures the adapter, so confirmation reads whichever row is selected at
        // click time.
        binding.continueButton.setOnClickListener(v -> onConfirmClicked(mAdapter));

        // A listener can only be added while the observer is alive; otherwise no bottom spacing is
        // added.
        if (binding.continueButton.getViewTreeObserver().isAlive()) {
            binding.continueButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver obs = binding.continueButton.getViewTreeObserver();
                    if (obs != null) {
                        // Removed on the first layout so the decoration is added only once. A
                        // later re-layout would otherwise stack more spacing.
                        obs.removeOnGlobalLayoutListener(this);
                    }

                    // Space the list by the button's measured height plus 8dp
                    float height = DimensionUtils.dpToPx(8.0F) + binding.continueButton.getHeight();
                    // For example, a button measured at 120px plus 8dp converted to 16px gives
                    // 136px of spacing.
                    binding.recyclerView.addItemDecoration(new LastItemSpacingDecoration(height));
                }
            });
        }
    }

    private void onConfirmClicked(SelectLangAdapter adapter) {
        confirmLanguage(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Finishes on the toolbar's home button but still passes the item to super.
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void confirmLanguage(SelectLangAdapter mAdapter) {
        // A selected position of -1 means no row is chosen. The user sees a toast and stays on
        // this screen.
        if (mAdapter.getSelectedPosition() == -1) {
            Toast.makeText(this, AppContext.Companion.getString(R.string.toast_must_select_language), Toast.LENGTH_SHORT).show();
        } else {
            String localeCode = LanguageOption.fromIndex(mAdapter.getSelectedPosition());

            // Throws NullPointerException if the index maps to no locale, before anything is
            // saved.
            Objects.requireNonNull(localeCode);
            getViewModel().saveLocale(localeCode);

            // Applies the locale read back from the repository after saving, not localeCode
            // directly.
            AppContext.Companion.setLocale(this, getViewModel().getCurrentLocale());

            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the picker, so back from MainActivity does not return here.
            finish();
        }
    }
}
