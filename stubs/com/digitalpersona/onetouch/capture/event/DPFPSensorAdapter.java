// Stand-in for the reader's SDK: listener for a finger touching or leaving the folder reader.
package com.digitalpersona.onetouch.capture.event;

public class DPFPSensorAdapter {
	public void fingerTouched(DPFPSensorEvent e) {
	}

	public void fingerGone(DPFPSensorEvent e) {
	}
}
