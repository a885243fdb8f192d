// Stand-in for the reader's SDK: listener for the folder reader appearing or going.
package com.digitalpersona.onetouch.capture.event;

public class DPFPReaderStatusAdapter {
	public void readerConnected(DPFPReaderStatusEvent e) {
	}

	public void readerDisconnected(DPFPReaderStatusEvent e) {
	}
}
