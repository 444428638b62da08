// Stand-in for net.codecision.glidebarcode (not served here): the Glide model loader that draws a
// Barcode with zxing into a black-on-white bitmap of the size the target asks for.
package net.codecision.glidebarcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import net.codecision.glidebarcode.model.Barcode;

public class BarcodeModelLoader implements ModelLoader<Barcode, Bitmap> {
    private static final int DEFAULT_SIZE = 512;

    @Override
    public LoadData<Bitmap> buildLoadData(@NonNull Barcode barcode, int width, int height, @NonNull Options options) {
        int w = width > 0 ? width : DEFAULT_SIZE;
        int h = height > 0 ? height : DEFAULT_SIZE;
        return new LoadData<>(new ObjectKey(barcode), new DataFetcher<Bitmap>() {
            @Override
            public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Bitmap> callback) {
                try {
                    BitMatrix matrix = new MultiFormatWriter().encode(barcode.getContents(), barcode.getFormat(), w, h);
                    int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
                    for (int y = 0; y < matrix.getHeight(); y++) {
                        for (int x = 0; x < matrix.getWidth(); x++) {
                            pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                        }
                    }
                    callback.onDataReady(Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888));
                } catch (WriterException | IllegalArgumentException e) {
                    callback.onLoadFailed(e);
                }
            }

            @Override
            public void cleanup() {
            }

            @Override
            public void cancel() {
            }

            @NonNull
            @Override
            public Class<Bitmap> getDataClass() {
                return Bitmap.class;
            }

            @NonNull
            @Override
            public DataSource getDataSource() {
                return DataSource.LOCAL;
            }
        });
    }

    @Override
    public boolean handles(@NonNull Barcode barcode) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<Barcode, Bitmap> {
        @NonNull
        @Override
        public ModelLoader<Barcode, Bitmap> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new BarcodeModelLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
