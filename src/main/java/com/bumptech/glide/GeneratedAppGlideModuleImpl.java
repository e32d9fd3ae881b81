package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app (no processors run in this build): Glide
 * finds this class by name at start, and its request manager factory makes every
 * {@code Glide.with(..)} an app.core.AppRequestManager, which app.core.GlideViewHelper casts to.
 * The app's own module, ru.lannera.trainer.fit.core.FirebaseGlideLoader, is not in the build yet;
 * once it is, applyOptions / registerComponents / isManifestParsingEnabled delegate to it.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
