// Stand-in for the reader's SDK: its factories, one object that makes every part of the stand-in.
package com.digitalpersona.onetouch;

import com.digitalpersona.onetouch.capture.DPFPCapture;
import com.digitalpersona.onetouch.processing.DPFPEnrollment;
import com.digitalpersona.onetouch.processing.DPFPFeatureExtraction;
import com.digitalpersona.onetouch.verification.DPFPVerification;
import com.machinezoo.sourceafis.FingerprintTemplate;

import java.awt.image.BufferedImage;

public class DPFPGlobal {
	/**
	 * Every getter returns this one shared Factory, whereas the SDK hands out a separate factory
	 * type for each getter.
	 */
	private static final Factory FACTORY = new Factory();

	public static Factory getCaptureFactory() {
		return FACTORY;
	}

	public static Factory getSampleConversionFactory() {
		return FACTORY;
	}

	public static Factory getFeatureExtractionFactory() {
		return FACTORY;
	}

	public static Factory getEnrollmentFactory() {
		return FACTORY;
	}

	public static Factory getTemplateFactory() {
		return FACTORY;
	}

	public static Factory getVerificationFactory() {
		return FACTORY;
	}

	public static class Factory {
		public DPFPCapture createCapture() {
			return new DPFPCapture();
		}

		public BufferedImage createImage(DPFPSample sample) {
			return sample.getImage();
		}

		public DPFPFeatureExtraction createFeatureExtraction() {
			return new DPFPFeatureExtraction();
		}

		public DPFPEnrollment createEnrollment() {
			return new DPFPEnrollment();
		}

		public DPFPTemplate createTemplate(byte[] bytes) {
			return new DPFPTemplate(new FingerprintTemplate(bytes));
		}

		public DPFPVerification createVerification() {
			return new DPFPVerification(0);
		}

		public DPFPVerification createVerification(int far) {
			return new DPFPVerification(far);
		}
	}
}
