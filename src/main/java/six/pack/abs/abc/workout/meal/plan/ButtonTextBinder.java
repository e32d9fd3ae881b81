package six.pack.abs.abc.workout.meal.plan;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.core.AppContext;

import java.util.List;

import jc.l_2;

import kc.m_2;

import res.R;

import wb.t_2;

/**
 * Sets the button's text and calls the factory's click listener on click.
 */
final class ButtonTextBinder extends m_2 implements l_2 {
    final MaterialButton button;
    final ButtonDelegateFactory factory;
    
    ButtonTextBinder(MaterialButton button, ButtonDelegateFactory factory) {
        super(1);
        this.button = button;
        this.factory = factory;
    }
    
    private static void onButtonClick(ButtonDelegateFactory factory, View it) {
        kc.l_2.f(factory, "this$0");
        // The click ignores the clicked view and the item, and calls the listener with no
        // arguments.
        ButtonDelegateFactory.getClickListener(factory).invoke();
    }

    public final void bind(List it) {
        kc.l_2.f(it, "it");

        // The text comes from AppContext.companion, not from the holder, so every button shows the
        // same string whatever its item.
        this.button.setText(AppContext.companion.getString(R.string.button_text));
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
        return t_2.a;
    }
}
