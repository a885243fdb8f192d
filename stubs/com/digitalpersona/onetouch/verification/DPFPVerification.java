// Stand-in for the reader's SDK: compares a read with a template by SourceAFIS score; 40 is one false accept in 10^4.
package com.digitalpersona.onetouch.verification;

import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPTemplate;
import com.machinezoo.sourceafis.FingerprintMatcher;

public class DPFPVerification {
	private final int farRequested;

	/** A rate of 0 or less asks for the default, one in ten thousand. */
	public DPFPVerification(int farRequested) {
		this.farRequested = farRequested > 0 ? farRequested : Integer.MAX_VALUE / 10000;
	}

	public DPFPVerificationResult verify(DPFPFeatureSet featureSet, DPFPTemplate template) {
		double score = new FingerprintMatcher(featureSet.getTemplate()).match(template.getTemplate());
		int far = (int) (Integer.MAX_VALUE * Math.pow(10, -score / 10));
		return new DPFPVerificationResult(far <= farRequested, far);
	}
}
