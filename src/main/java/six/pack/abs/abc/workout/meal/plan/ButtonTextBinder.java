package six.pack.abs.abc.workout.meal.plan;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.core.AppContext;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import six.pack.abs.abc.workout.R;

import kotlin.Unit;

/**
 * Sets the button's text and calls the factory's click listener on click.
 */
final class ButtonTextBinder extends Lambda implements Function1 {
    final MaterialButton button;
    final ButtonDelegateFactory factory;
    
    ButtonTextBinder(MaterialButton button, ButtonDelegateFactory factory) {
        super(1);
        this.button = button;
        this.factory = factory;
    }
    
    private static void onButtonClick(ButtonDelegateFactory factory, View it) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        // The click ignores the clicked view and the item, and calls the listener with no
        // arguments.
        ButtonDelegateFactory.getClickListener(factory).invoke();
    }

    public final void bind(List it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // The text comes from AppContext.Companion, not from the holder, so every button shows the
        // same string whatever its item.
        this.button.setText(AppContext.Companion.getString(R.string.button_text));
        // The listener is reset on every bind, so a recycled button never keeps an older listener.
        this.button.setOnClickListener(
                view-> onButtonClick(
                        this.factory,
                        view
                )
        );
    }

    @Override
    public Object invoke(Object p1) {
        bind((List) p1);
        return Unit.INSTANCE;
    }
}
