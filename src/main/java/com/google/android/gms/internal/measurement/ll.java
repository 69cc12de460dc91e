/*
 * Passes a FileInputStream to the superclass and keeps the File given with it, which zza returns
 * unchanged.
 */
package com.google.android.gms.internal.measurement;

import java.io.File;
import java.io.FileInputStream;

public final class ll extends nl implements gl {
    public final File m;

    public ll(FileInputStream fileInputStream, File file) {
        super(fileInputStream);
        this.m = file;
    }

    @Override // com.google.android.gms.internal.measurement.gl
    public final File zza() {
        return this.m;
    }
}
