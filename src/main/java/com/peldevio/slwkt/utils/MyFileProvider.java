package com.peldevio.slwkt.utils;

import android.support.v4.content.FileProvider;

/**
 * The app's own FileProvider (authority "com.peldevio.zsjs.fileprovider", paths in
 * res/xml/file_paths.xml), through which the downloaded update APK is handed to the installer.
 */
public class MyFileProvider extends FileProvider {
}
