package com.misarel.everisk.util;

import com.misarel.andJni.JniLib1512723589;

import java.io.File;
import java.io.IOException;

public class ArchiveReader {
	private EndianFile file;

	private UnitValueFormatter centralDirectory;

	private String name;

	public ArchiveReader(File file) throws IOException {
		try {
			this.file = new EndianFile(file, "r");
			this.centralDirectory = new UnitValueFormatter(this.file);
			this.name = file.getName();
		} finally {
			if (this.centralDirectory == null) {
				close();
			}
		}
	}

	public UnitValueFormatter getCentralDirectory() throws IOException {
		return this.centralDirectory;
	}

	static long computeChecksum(EndianFile file) throws IOException {
		return JniLib1512723589.cJ(new Object[] { file, Integer.valueOf(87) });
	}

	static long computeChecksum(byte[] b) {
		return JniLib1512723589.cJ(new Object[] { b, Integer.valueOf(85) });
	}

	static long computeHash(byte[] b) {
		return JniLib1512723589.cJ(new Object[] { b, Integer.valueOf(86) });
	}

	public void close() {
		JniLib1512723589.cV(new Object[] { this, Integer.valueOf(83) });
	}

	@Override
	protected void finalize() throws Throwable {
		JniLib1512723589.cV(new Object[] { this, Integer.valueOf(84) });
	}
}
