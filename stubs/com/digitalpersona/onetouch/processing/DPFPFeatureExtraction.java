// Stand-in for the reader's SDK: makes the features of a read with SourceAFIS.
package com.digitalpersona.onetouch.processing;

import com.digitalpersona.onetouch.DPFPDataPurpose;
import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPSample;
import com.machinezoo.sourceafis.FingerprintImage;
import com.machinezoo.sourceafis.FingerprintTemplate;

public class DPFPFeatureExtraction {
	public DPFPFeatureSet createFeatureSet(DPFPSample sample, DPFPDataPurpose purpose) throws DPFPImageQualityException {
		// Only low contrast is rejected here, unlike the SDK, which judges the read's quality more
		// fully.
		if (sample.hasLowContrast()) {
			throw new DPFPImageQualityException();
		}
		return new DPFPFeatureSet(new FingerprintTemplate(
				new FingerprintImage(sample.getImage().getWidth(), sample.getImage().getHeight(), sample.getPixels())));
	}
}
