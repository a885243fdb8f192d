// Stand-in for the reader's SDK: listener for the reads of the folder reader.
package com.digitalpersona.onetouch.capture.event;

public class DPFPDataAdapter {
	public void dataAcquired(DPFPDataEvent e) {
	}
}
