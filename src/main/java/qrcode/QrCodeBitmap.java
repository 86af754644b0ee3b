package qrcode;

import android.graphics.Bitmap;

import matrix.BitMatrix;
import barcode.BarcodeFormat;
import encoder.QrEncoder;
import config.AppConfig;

public final class QrCodeBitmap {
    public Bitmap bitmap;

    public QrCodeBitmap() {
        Bitmap bitmap2;
        try {
            AppConfig appConfig = AppConfig.INSTANCE;
            // The QR content comes from shared config; an encoding failure leaves bitmap null
            // instead of throwing.
            String url = AppConfig.qrContent;
            BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
            QrEncoder qrEncoder = new QrEncoder(null);
            BitMatrix matrix = qrEncoder.encode(url, barcodeFormat);
            int width = matrix.width;
            int height = matrix.height;
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int rowOffset = y * width;
                for (int x = 0; x < width; x++) {
                    // Set modules become opaque black (0xFF000000) and clear ones opaque white
                    // (0xFFFFFFFF).
                    pixels[rowOffset + x] = matrix.get(x, y) ? -16777216 : -1;
                }
            }
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Stride equals width because pixels is packed row by row with no padding.
            createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            bitmap2 = createBitmap;
        } catch (Exception e) {
            bitmap2 = null;
        }
        this.bitmap = bitmap2;
    }
}
