// Stand-in for the reader's SDK: listener for the quality of each read of the folder reader.
package com.digitalpersona.onetouch.capture.event;

public class DPFPImageQualityAdapter {
	public void onImageQuality(DPFPImageQualityEvent e) {
	}
}
