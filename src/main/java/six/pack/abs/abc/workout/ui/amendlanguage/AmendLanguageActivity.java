/*
 * Shows a language picker as a vertical list and applies the user's choice. The adapter gets this
 * activity as its LanguageSelectionListener and the stored language from the view model. When a
 * language is picked, onLanguageSelected sets the locale on the app context, saves the choice
 * through the view model, posts EVENT_2 through NotificationCenter and closes the screen. Between
 * onCreate and onDestroy the activity also observes EVENT_2, and it re-reads its title string each
 * time that event arrives.
 */
package six.pack.abs.abc.workout.ui.amendlanguage;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import app.binding.AmendLanguageBinding;
import app.core.App;
import app.core.AppContext;
import app.core.LanguageOption;
import app.core2.NotificationCenter;
import language.LanguageSelectionListener;
import ui.decoration.SimpleDividerDecoration;

import six.pack.abs.abc.workout.R;

public final class AmendLanguageActivity extends AmendLanguageBaseActivity implements LanguageSelectionListener, NotificationCenter.Observer {

	/**
	 * The view model is built on the first getValue call and lives in this activity's
	 * ViewModelStore, so it survives configuration changes. Its factory comes from the base
	 * class's Hilt-wrapped default, and the null extras provider means the activity's default
	 * creation extras are used.
	 */
	private final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AmendLanguageViewModel.class), new AmendLanguageActivityViewModelStoreProvider(this), new AmendLanguageActivityViewModelFactoryProvider(this), new AmendLanguageActivityCreationExtrasProvider(null, this));

	private final CompositeDisposable disposables = new CompositeDisposable();
	private AmendLanguageBinding binding;

	private AmendLanguageViewModel getViewModel() {
		return (AmendLanguageViewModel) viewModelLazy.getValue();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = AmendLanguageBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		setSupportActionBar(binding.toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// The item animator, the layout animation and predictive item animations are all switched
		// off, so adapter changes are drawn directly without animation.
		binding.recyclerView.setItemAnimator(null);
		binding.recyclerView.setLayoutAnimation(null);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
			@Override
			public boolean supportsPredictiveItemAnimations() {
				return false;
			}
		});
		binding.recyclerView.addItemDecoration(new SimpleDividerDecoration(this));
		// The activity itself is passed as the selection listener, with the stored language, which
		// resolves to ENGLISH when no option matches.
		binding.recyclerView.setAdapter(new AmendLanguageAdapter(this, getViewModel().getCurrentLanguage()));

		setTitle(AppContext.Companion.getString(R.string.label_settings_language));

		// The activity observes the same EVENT_2 that it posts itself in onLanguageSelected.
		NotificationCenter.getInstance().addObserver(this, NotificationCenter.EVENT_2);
	}

	@Override
	protected void onDestroy() {
		disposables.dispose();
		// This must pair with the addObserver in onCreate, so a destroyed activity gets no further
		// language-change (EVENT_2) callbacks.
		NotificationCenter.getInstance().removeObserver(this, NotificationCenter.EVENT_2);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar up arrow (android.R.id.home) finishes the screen, and the item is still
		// passed on to super for its return value.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onLanguageSelected(LanguageOption newLanguage) {
		// The order matters: the locale is applied to the application context first, then saved,
		// and only then are observers told, so strings they reload come from the new locale.
		AppContext.Companion.setLocale(App.INSTANCE.getContext(), newLanguage.toString());
		getViewModel().setLanguage(newLanguage);
		NotificationCenter.getInstance().postNotification(NotificationCenter.EVENT_2);

		finish();
	}

	@Override
	public void onNotification(int id, Object... args) {
		// Only the language change (EVENT_2) updates the title; other ids are ignored.
		if (id == NotificationCenter.EVENT_2) {
			setTitle(AppContext.Companion.getString(R.string.label_settings_language));
		}
	}
}
