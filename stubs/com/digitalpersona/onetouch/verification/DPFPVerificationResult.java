// Stand-in for the reader's SDK: the outcome of one comparison.
package com.digitalpersona.onetouch.verification;

public class DPFPVerificationResult {
	private final boolean verified;
	private final int falseAcceptRate;

	public DPFPVerificationResult(boolean verified, int falseAcceptRate) {
		this.verified = verified;
		this.falseAcceptRate = falseAcceptRate;
	}

	public boolean isVerified() {
		return verified;
	}

	public int getFalseAcceptRate() {
		return falseAcceptRate;
	}
}
