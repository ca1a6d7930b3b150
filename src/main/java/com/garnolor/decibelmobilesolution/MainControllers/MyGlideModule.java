/*
 * Glide library module that registers no extra components, so Glide keeps its built-in loaders and
 * decoders.
 */
package com.garnolor.decibelmobilesolution.MainControllers;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.LibraryGlideModule;

public class MyGlideModule extends LibraryGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {}
}
