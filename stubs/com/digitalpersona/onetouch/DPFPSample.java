// Stand-in for the reader's SDK: one read of the folder reader, an 8-bit gray image.
package com.digitalpersona.onetouch;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class DPFPSample {
	private final BufferedImage image;

	public DPFPSample(BufferedImage image) {
		this.image = image;
	}

	public BufferedImage getImage() {
		return image;
	}

	public byte[] getPixels() {
		return ((DataBufferByte) image.getRaster().getDataBuffer()).getData();
	}

	/** A blank or near-uniform read: the standard deviation of its gray levels is under 20. */
	public boolean hasLowContrast() {
		byte[] pixels = getPixels();
		double sum = 0, squares = 0;
		for (byte b : pixels) {
			int v = b & 0xff;
			sum += v;
			squares += v * v;
		}
		double mean = sum / pixels.length;
		return squares / pixels.length - mean * mean < 20 * 20;
	}
}
