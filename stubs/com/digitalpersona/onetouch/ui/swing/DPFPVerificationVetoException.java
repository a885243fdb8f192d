// Stand-in for the reader's SDK: a verification listener refusing a read.
package com.digitalpersona.onetouch.ui.swing;

public class DPFPVerificationVetoException extends Exception {
	private static final long serialVersionUID = 1L;
}
