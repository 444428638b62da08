// Stand-in for net.codecision.glidebarcode (not served here): a barcode to show with Glide; the
// app's Glide module registers BarcodeModelLoader, which draws it with zxing.
package net.codecision.glidebarcode.model;

import com.google.zxing.BarcodeFormat;

import java.util.Objects;

public class Barcode {
    private final String contents;
    private final BarcodeFormat format;

    public Barcode(String contents, BarcodeFormat format) {
        this.contents = contents;
        this.format = format;
    }

    public String getContents() {
        return contents;
    }

    public BarcodeFormat getFormat() {
        return format;
    }

    // Glide keys its caches on the model
    @Override
    public boolean equals(Object o) {
        return o instanceof Barcode && ((Barcode) o).contents.equals(contents) && ((Barcode) o).format == format;
    }

    @Override
    public int hashCode() {
        return Objects.hash(contents, format);
    }
}
