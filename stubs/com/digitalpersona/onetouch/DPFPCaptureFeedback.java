// Stand-in for the reader's SDK: the quality of one read, good or too little contrast.
package com.digitalpersona.onetouch;

public enum DPFPCaptureFeedback {
	CAPTURE_FEEDBACK_GOOD, CAPTURE_FEEDBACK_LOW_CONTRAST
}
