/*
 * Renders the configured QR content into a 500-pixel-square black-and-white bitmap once, at
 * construction time. Any failure while encoding or drawing leaves bitmap null, so callers must
 * check for null before drawing it.
 */
package qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import config.AppConfig;

public final class QrCodeBitmap {
    private static final int QR_CODE_SIZE = 500;

    public Bitmap bitmap;

    public QrCodeBitmap() {
        Bitmap bitmap2;
        try {
            AppConfig appConfig = AppConfig.INSTANCE;
            String url = AppConfig.qrContent;
            BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
            // 500 x 500 as the older account screen drew it.
            BitMatrix matrix = new MultiFormatWriter().encode(url, barcodeFormat, QR_CODE_SIZE, QR_CODE_SIZE);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Pixels are stored row by row, so pixel (x, y) sits at y*width + x.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int rowOffset = y * width;
                for (int x = 0; x < width; x++) {
                    // Set modules become opaque black (0xFF000000) and clear modules become opaque
                    // white (0xFFFFFFFF) in ARGB.
                    pixels[rowOffset + x] = matrix.get(x, y) ? -16777216 : -1;
                }
            }
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because the rows are packed with no padding.
            createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            bitmap2 = createBitmap;
        } catch (Exception e) {
            bitmap2 = null;
        }
        this.bitmap = bitmap2;
    }
}
