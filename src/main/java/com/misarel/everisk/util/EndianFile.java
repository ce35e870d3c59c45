package com.misarel.everisk.util;

import com.misarel.andJni.JniLib1512723589;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class EndianFile extends RandomAccessFile {
    private boolean bigEndian;

    public EndianFile(File file, String mode) throws IOException {
        super(file, mode);
    }

    /**
     * 以指定字节序顺序读取字节队列
     */
    public final void readOrderedBytes(byte[] b) throws IOException {
        super.readFully(b);
        if (bigEndian) {
            for (int i = 0; i < b.length / 2; i++) {
                byte temp = b[i];
                b[i] = b[b.length - i - 1];
                b[b.length - i - 1] = temp;
            }
        }
    }

    public void setBigEndian(boolean bigEndian) {
        this.bigEndian = bigEndian;
    }

    /**
     * 以指定字节序顺序读取一个 int值
     */
    public final int readOrderedInt() throws IOException {
        return JniLib1512723589.cI(new Object[] { this, Integer.valueOf(81) });
    }

    public final short readOrderedShort() throws IOException {
        return JniLib1512723589.cS(new Object[] { this, Integer.valueOf(82) });
    }
}
