// Stand-in for the reader's SDK: four feature sets of one finger, matched with SourceAFIS, make a template.
package com.digitalpersona.onetouch.processing;

import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPTemplate;
import com.machinezoo.sourceafis.FingerprintMatcher;

import java.util.ArrayList;
import java.util.List;

public class DPFPEnrollment {
	public enum TemplateStatus {
		TEMPLATE_STATUS_INSUFFICIENT, TEMPLATE_STATUS_READY, TEMPLATE_STATUS_FAILED
	}

	private static final int FEATURES_REQUIRED = 4;
	private static final double SAME_FINGER_SCORE = 40;
	private final List<DPFPFeatureSet> features = new ArrayList<>();
	private TemplateStatus status = TemplateStatus.TEMPLATE_STATUS_INSUFFICIENT;

	public int getFeaturesNeeded() {
		return FEATURES_REQUIRED - features.size();
	}

	public void addFeatures(DPFPFeatureSet featureSet) throws DPFPImageQualityException {
		features.add(featureSet);
		if (features.size() == FEATURES_REQUIRED) {
			FingerprintMatcher first = new FingerprintMatcher(features.get(0).getTemplate());
			status = TemplateStatus.TEMPLATE_STATUS_READY;
			for (DPFPFeatureSet other : features.subList(1, FEATURES_REQUIRED)) {
				if (first.match(other.getTemplate()) < SAME_FINGER_SCORE) {
					status = TemplateStatus.TEMPLATE_STATUS_FAILED;
				}
			}
		}
	}

	public TemplateStatus getTemplateStatus() {
		return status;
	}

	public DPFPTemplate getTemplate() {
		// The template is just the first read's features, where the SDK builds one from all four
		// reads.
		return status == TemplateStatus.TEMPLATE_STATUS_READY ? new DPFPTemplate(features.get(0).getTemplate()) : null;
	}

	public void clear() {
		features.clear();
		status = TemplateStatus.TEMPLATE_STATUS_INSUFFICIENT;
	}
}
