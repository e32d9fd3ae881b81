/*
 * Shows the list of products not to eat. The screen reuses the recommendations layout, sets its
 * title texts and hides the continue button. The view model's recommendations stream is observed
 * on the main thread, each emitted list goes to the adapter through submitList, and errors go to a
 * consumer that drops them. The subscription is held in a CompositeDisposable that is disposed in
 * onDestroy.
 */
package six.pack.abs.abc.workout.ui.harmful;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelLazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecommendationsBinding;
import app.core.AppContext;
import harmful.HarmfulProductsAdapter;
import ui.decoration.DividerDecoration;

import six.pack.abs.abc.workout.R;

public final class HarmfulProductsActivity extends HarmfulProductsActivityBase {
	/**
	 * Uses the same lazy, activity-scoped view model setup as the language screen, with null
	 * extras so the default creation extras apply.
	 */
	private final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HarmfulViewModel.class), new HarmfulProductsActivityViewModelStoreProvider(this), new HarmfulProductsActivityViewModelFactoryProvider(this), new HarmfulProductsActivityCreationExtrasProvider(null, this));

	private final CompositeDisposable disposables = new CompositeDisposable();
	private RecommendationsBinding binding;

	/**
	 * The adapter is created with the activity and shared with the products consumer, so the
	 * emitted lists reach the same instance that the RecyclerView shows.
	 */
	private final HarmfulProductsAdapter productsAdapter = new HarmfulProductsAdapter();

	private HarmfulViewModel getViewModel() {
		return (HarmfulViewModel) viewModelLazy.getValue();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = RecommendationsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		setSupportActionBar(binding.toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		setTitle(AppContext.Companion.getString(R.string.channel_recommendation));
		binding.titleLabel.setText(AppContext.Companion.getString(R.string.recommendation_donot_eat));
		// The recommendations layout's continue button has no role on this read-only list.
		binding.buttonContinue.setVisibility(View.GONE);

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
			@Override
			public boolean supportsPredictiveItemAnimations() {
				return false;
			}
		});
		(binding.recyclerView).setItemAnimator(new DefaultItemAnimator() {{
			setSupportsChangeAnimations(false);
		}});
		binding.recyclerView.setAdapter(productsAdapter);

		// observeOn moves delivery to the Android main thread, so the adapter is touched there
		// whatever thread the subject emits on. Adding the subscription to disposables ties its
		// lifetime to the activity.
		DisposableKt.plusAssign(disposables, getViewModel().getRecommendationsSubject()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new HarmfulProductsActivityProductsConsumer(productsAdapter), HarmfulProductsActivityErrorConsumer.INSTANCE));
		binding.recyclerView.addItemDecoration(new DividerDecoration(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Disposing stops any later emissions from reaching the adapter of the destroyed activity.
		disposables.dispose();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar up arrow finishes the screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
