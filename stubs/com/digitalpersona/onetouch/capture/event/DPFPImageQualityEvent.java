// Stand-in for the reader's SDK: the quality of a read taken by the folder reader.
package com.digitalpersona.onetouch.capture.event;

import com.digitalpersona.onetouch.DPFPCaptureFeedback;

public class DPFPImageQualityEvent {
	private final DPFPCaptureFeedback feedback;

	public DPFPImageQualityEvent(DPFPCaptureFeedback feedback) {
		this.feedback = feedback;
	}

	public DPFPCaptureFeedback getFeedback() {
		return feedback;
	}
}
