/*
 * Estimates how red a camera frame is by converting each pixel of a YUV 4:2:0 frame to RGB with
 * integer coefficients and averaging the red channel. The frame holds the Y plane followed by
 * interleaved V,U pairs, one pair per two pixels and two rows. averageRed calls sumRed and divides
 * the total by the pixel count.
 */
package com.obdavia.hospital.patient.ui.hm.xl;

public abstract class YuvUtils {
    private static int sumRed(byte[] data, int width, int height) {
        if (data == null)
            return 0;
        final int frameSize = width * height;           //yuv格式中每个像素的Y值排布完成后才是紧接着的U,V
        int sum = 0;
        for (int j = 0, yp = 0; j < height; j++) {
            int uvp = frameSize + (j >> 1) * width;     //U,V是交错排布,宽度与Y的宽度一致
            int u = 0, v = 0;                           //Y:U:V == 4:2:0

            for (int i = 0; i < width; i++, yp++) {
                int y = (data[yp] & 0xff) - 16;         //将YUV格式数据按照公式转为RGB
                if (y < 0)
                    y = 0;
                if ((i & 1) == 0) {                     //Y:U:V == 4:2:0,由于一个U,V对应两个Y，所以每隔一个Y进行一次UV的读取。
                    v = (data[uvp++] & 0xff) - 128;     //(i & 1) == 0 表示偶数
                    u = (data[uvp++] & 0xff) - 128;
                }

                int y1192 = 1192 * y;
                int r = (y1192 + 1634 * v);
                int g = (y1192 - 833 * v - 400 * u);
                int b = (y1192 + 2066 * u);
                int a = 255;
                // Each channel is kept in 0..262143, an 18-bit range, so that dropping its low 10
                // bits leaves 8 bits.
                r = r < 0 ? 0 : ((r > 262143) ? 262143 : r);
                g = g < 0 ? 0 : ((g > 262143) ? 262143 : g);
                b = b < 0 ? 0 : ((b > 262143) ? 262143 : b);

                // r << 6 & 0xff0000 puts r >> 10 into bits 16-23, so red is the top 8 of its 18
                // bits; r = 262143 gives 255.
                int rgbValue = (a << 24 & 0xff000000) | (r << 6 & 0xff0000) | (g >> 2 & 0xff00) | (b >> 10 & 0xff);
                int red = (rgbValue >> 16) & 0XFF;

                sum += red;
            }
        }

        return sum;
    }

    public static int averageRed(byte[] data, int width, int height) {
        if (data == null)
            return 0;

        final int sum = sumRed(data, width, height);
        // Integer division truncates the average: a sum of 1000 over 3 pixels gives 333.
        return sum / (width * height);
    }
}
