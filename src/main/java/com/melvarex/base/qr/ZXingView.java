/*
 * QRCodeView subclass that decodes each preview frame it is given with one reused
 * MultiFormatReader.
 */
package com.melvarex.base.qr;

import android.content.Context;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.melvarex.base.qr.core.QRCodeView;

/**
 * The scanner view: decodes preview frames with ZXing.
 */
public class ZXingView extends QRCodeView {

    private final MultiFormatReader mReader = new MultiFormatReader();

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String processData(byte[] data, int width, int height) {
        // Reads only the first width*height bytes, the luminance plane, over the whole frame
        // without a crop or mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // NotFoundException, ChecksumException and FormatException are all ReaderExceptions,
            // so any frame without a readable code gives null.
            return null;
        } finally {
            // Clears the reader's state after every frame, success or failure.
            mReader.reset();
        }
    }
}
