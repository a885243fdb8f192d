// Stand-in for the reader's SDK: told of each read that the verification control takes.
package com.digitalpersona.onetouch.ui.swing;

public interface DPFPVerificationListener {
	void captureCompleted(DPFPVerificationEvent e) throws DPFPVerificationVetoException;
}
