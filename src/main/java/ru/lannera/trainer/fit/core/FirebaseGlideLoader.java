/*
 * Adds Glide components by handing the registry the StorageReference and InputStream types
 * together with a FirebaseImageModelLoader.Factory.
 */
package ru.lannera.trainer.fit.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

public class FirebaseGlideLoader extends f3.a_2 {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.b(StorageReference.class, InputStream.class, new FirebaseImageModelLoader.Factory());
    }
}
