// Stand-in for the reader's SDK: the features of one read, a SourceAFIS template.
package com.digitalpersona.onetouch;

import com.machinezoo.sourceafis.FingerprintTemplate;

public class DPFPFeatureSet {
	private final FingerprintTemplate template;

	public DPFPFeatureSet(FingerprintTemplate template) {
		this.template = template;
	}

	public FingerprintTemplate getTemplate() {
		return template;
	}
}
