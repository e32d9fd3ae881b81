package app.di;

/**
 * Abstract grouping type that only lists the interfaces it implements.
 */
public abstract class ReceiverInjectionMarkers implements ka.d_2, oa.d_2.b_2, qa.a_2 {
}
