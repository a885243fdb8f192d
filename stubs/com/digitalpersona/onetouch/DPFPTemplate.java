// Stand-in for the reader's SDK: an enrolled fingerprint, a SourceAFIS template.
package com.digitalpersona.onetouch;

import com.machinezoo.sourceafis.FingerprintTemplate;

public class DPFPTemplate {
	private final FingerprintTemplate template;

	public DPFPTemplate(FingerprintTemplate template) {
		this.template = template;
	}

	public FingerprintTemplate getTemplate() {
		return template;
	}

	public byte[] serialize() {
		return template.toByteArray();
	}
}
