package com.alibaba.android.arouter.utils;

import android.content.Context;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Stand-in for ARouter's dex scanner (com.alibaba:arouter-api), which reads the classes.dex files of an installed APK
 * and cannot run here: it finds the route classes of a package on the class path (class folders and jars) instead.
 * It replaces the library's own ClassUtils in the build; ARouter's LogisticsCenter is its only caller.
 */
public class ClassUtils {
    /** The names of the top-level classes in this package (and below it) that the class path holds. */
    public static Set<String> getFileNameByPackageName(Context context, String packageName) {
        Set<String> classNames = new HashSet<>();
        String folder = packageName.replace('.', '/');
        try {
            Enumeration<URL> urls = ClassUtils.class.getClassLoader().getResources(folder);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(URLDecoder.decode(url.getFile(), "UTF-8")).listFiles();
                    for (File file : files == null ? new File[0] : files) {
                        add(classNames, packageName + "." + file.getName());
                    }
                } else {
                    URLConnection connection = url.openConnection();
                    if (connection instanceof JarURLConnection) {
                        JarFile jar = ((JarURLConnection) connection).getJarFile();
                        for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                            String name = entries.nextElement().getName();
                            if (name.startsWith(folder + "/")) {
                                add(classNames, name.replace('/', '.'));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            android.util.Log.e("ARouter", "Scan map file in class path made error.", e);
        }
        return classNames;
    }

    private static void add(Set<String> classNames, String fileName) {
        if (fileName.endsWith(".class")) {
            classNames.add(fileName.substring(0, fileName.length() - ".class".length()));
        }
    }
}
