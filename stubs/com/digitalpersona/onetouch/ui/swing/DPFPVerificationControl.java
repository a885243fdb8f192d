// Stand-in for the reader's SDK: a panel that captures from the folder reader and hands each read to its listeners.
package com.digitalpersona.onetouch.ui.swing;

import com.digitalpersona.onetouch.DPFPDataPurpose;
import com.digitalpersona.onetouch.DPFPGlobal;
import com.digitalpersona.onetouch.capture.DPFPCapture;
import com.digitalpersona.onetouch.capture.event.DPFPDataAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPDataEvent;
import com.digitalpersona.onetouch.processing.DPFPImageQualityException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

/**
 * The panel draws nothing and takes its reads from the folder reader of DPFPCapture, unlike the
 * SDK control, which shows the state of a connected device.
 */
public class DPFPVerificationControl extends JPanel {
	private static final long serialVersionUID = 1L;
	private final List<DPFPVerificationListener> listeners = new CopyOnWriteArrayList<>();
	private final DPFPCapture capture = DPFPGlobal.getCaptureFactory().createCapture();

	public DPFPVerificationControl() {
		capture.addDataListener(new DPFPDataAdapter() {
			@Override
			public void dataAcquired(DPFPDataEvent e) {
				DPFPVerificationEvent event;
				try {
					event = new DPFPVerificationEvent(DPFPGlobal.getFeatureExtractionFactory().createFeatureExtraction()
							.createFeatureSet(e.getSample(), DPFPDataPurpose.DATA_PURPOSE_VERIFICATION));
				} catch (DPFPImageQualityException rejected) {
					return;
				}
				for (DPFPVerificationListener listener : listeners) {
					try {
						listener.captureCompleted(event);
					} catch (DPFPVerificationVetoException vetoed) {
						// the listener refused this read; the others still hear of it
					}
				}
				if (event.getStopCapture()) {
					stop();
				}
			}
		});
	}

	public void addVerificationListener(DPFPVerificationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		capture.startCapture();
	}

	public void stop() {
		capture.stopCapture();
	}
}
