/*
 * Abstract type that only merges three interfaces, adding no members.
 */
package app.di;

public abstract class ServiceInjectionMarkers implements qa.a_2, ve.a_2, ve.c_2 {
}
