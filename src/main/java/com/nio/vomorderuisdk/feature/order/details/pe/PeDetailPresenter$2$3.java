package com.nio.vomorderuisdk.feature.order.details.pe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.functions.Function;

/** Writes the downloaded contract into its file. */
class PeDetailPresenter$2$3 implements Function<InputStream, File> {
    final PeDetailPresenter$2 permissionCallback;
    final File file;

    PeDetailPresenter$2$3(PeDetailPresenter$2 permissionCallback, File file) {
        this.permissionCallback = permissionCallback;
        this.file = file;
    }

    @Override
    public File apply(InputStream in) throws Exception {
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }
}
