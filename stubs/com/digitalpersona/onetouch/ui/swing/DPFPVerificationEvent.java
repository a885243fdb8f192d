// Stand-in for the reader's SDK: one read of the verification control, with its listeners' answer.
package com.digitalpersona.onetouch.ui.swing;

import com.digitalpersona.onetouch.DPFPFeatureSet;

public class DPFPVerificationEvent {
	private final DPFPFeatureSet featureSet;
	private boolean matched;
	private boolean stopCapture;

	public DPFPVerificationEvent(DPFPFeatureSet featureSet) {
		this.featureSet = featureSet;
	}

	public DPFPFeatureSet getFeatureSet() {
		return featureSet;
	}

	public boolean getMatched() {
		return matched;
	}

	public void setMatched(boolean matched) {
		this.matched = matched;
	}

	public boolean getStopCapture() {
		return stopCapture;
	}

	public void setStopCapture(boolean stopCapture) {
		this.stopCapture = stopCapture;
	}
}
