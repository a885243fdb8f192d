/*
 * Runs an applet that checks a live fingerprint against stored templates. inicializarHuella loads
 * up to ten Base64 templates; init builds the panel, whose verification control starts when the
 * applet is shown and stops when it is hidden. Each completed capture is compared with the loaded
 * templates until one matches, sets hasHuella, counts failures in contadorIntentos and fires
 * Matched and FAR property changes.
 */
package mx.com.cyberio.controlasistencia.lectorhuella;

import biz.source_code.base64Coder.Base64Coder;

import com.digitalpersona.onetouch.DPFPGlobal;
import com.digitalpersona.onetouch.DPFPTemplate;
import com.digitalpersona.onetouch.ui.swing.DPFPVerificationControl;
import com.digitalpersona.onetouch.ui.swing.DPFPVerificationEvent;
import com.digitalpersona.onetouch.ui.swing.DPFPVerificationListener;
import com.digitalpersona.onetouch.ui.swing.DPFPVerificationVetoException;
import com.digitalpersona.onetouch.verification.DPFPVerification;
import com.digitalpersona.onetouch.verification.DPFPVerificationResult;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LectorHuella extends JApplet {
	private static final long serialVersionUID = 1L;
	private DPFPVerificationControl verificationControl;
	private JPanel center;
	private JPanel center2;
	private JLabel mensaje;
	/**
	 * Fixed at ten slots; null slots are skipped by the capture loop.
	 */
	public DPFPTemplate[] templates = new DPFPTemplate[10];
	/**
	 * Read on each capture to create the verifier, so it must be set before captures begin.
	 */
	public int farRequested;
	public int farAchieved;
	public boolean matched;
	static final String FAR_PROPERTY = "FAR";
	static final String MATCHED_PROPERTY = "Matched";
	private Boolean hasHuella;
	private Integer contadorIntentos = 0;

	public void init() {
		hasHuella = false;
		verificationControl = new DPFPVerificationControl();
		getContentPane().setLayout(new GridLayout(1, 1));
		addComponentListener(new ComponentAdapter() {
			public void componentHidden(ComponentEvent evt) {
				formComponentHidden(evt);
			}

			public void componentShown(ComponentEvent evt) {
				formComponentShown(evt);
			}
		});

		center = new JPanel();
		center2 = new JPanel();
		center.setBackground(Color.WHITE);
		center.setBorder(BorderFactory.createEtchedBorder());
		center2.setBackground(Color.WHITE);
		mensaje = new JLabel("¡ Verifica tu identidad !");

		center.add(verificationControl);
		center.add(mensaje);

		getContentPane().add(center);
		verificationControl.setBorder(BorderFactory.createEtchedBorder());
		verificationControl.addVerificationListener(new DPFPVerificationListener() {

			public void captureCompleted(DPFPVerificationEvent e)
					throws DPFPVerificationVetoException {
				DPFPVerification verification = DPFPGlobal
						.getVerificationFactory()
						.createVerification(farRequested);
				e.setStopCapture(false);
				// Starts at Integer.MAX_VALUE, so with no templates loaded the reported FAR stays
				// MAX_VALUE.
				int bestFAR = Integer.MAX_VALUE;
				hasHuella = false;
				for (DPFPTemplate template : templates) {
					if (template == null) {
						continue;
					}
					DPFPVerificationResult result =
					verification.verify(e.getFeatureSet(), template);
					e.setMatched(result.isVerified());
					bestFAR = Math.min(bestFAR, result.getFalseAcceptRate());
					// Stops at the first match, so bestFAR covers only the templates tried so far.
					if (e.getMatched()) {
						hasHuella = true;
						break;
					}
				}
				if (!hasHuella) {
					contadorIntentos++;
				}
				setMatched(getHasHuella());
				setFAR(bestFAR);
			}
		});
	}

	public int getFAR() {
		return farAchieved;
	}

	protected void setFAR(int far) {
		int old = getFAR();
		farAchieved = far;
		firePropertyChange(FAR_PROPERTY, old, getFAR());
	}

	public boolean getMatched() {
		return matched;
	}

	/**
	 * firePropertyChange skips equal values, so after a match two failed captures in a row fire
	 * Matched once (true to false) and then nothing.
	 */
	protected void setMatched(boolean matched) {
		boolean old = getMatched();
		this.matched = matched;
		firePropertyChange(MATCHED_PROPERTY, old, getMatched());
	}

	private void formComponentHidden(ComponentEvent evt) {
		verificationControl.stop();
	}

	private void formComponentShown(ComponentEvent evt) {
		verificationControl.start();
	}

	/**
	 * Carga las plantillas recibidas en Base64, separadas por "|".
	 */
	public void inicializarHuella(String huella) {

		// Replaces the array on each call, so templates from an earlier call are dropped; with
		// "a|b" two templates land in slots 0 and 1 and slots 2 to 9 stay null.
		templates = new DPFPTemplate[10];
		if (huella != null) {
			String[] huellas = huella.split("\\|");
			// More than ten pieces overflow the array and throw ArrayIndexOutOfBoundsException.
			for (int i = 0; i < huellas.length; i++) {
				byte[] data = Base64Coder.decode(huellas[i]);
				templates[i] = DPFPGlobal.getTemplateFactory()
						.createTemplate(data);
			}
		} else { 
			// With null input no templates load, so each later capture fails and raises
			// contadorIntentos.
			hasHuella = false;
		}
	}

	/**
	 * Unboxes hasHuella directly, so it throws NullPointerException when hasHuella is null, for
	 * example after setHasHuella(null); getHasHuella returns false instead.
	 */
	public boolean recuperaValor() {
		return hasHuella;
	}

	public Boolean getHasHuella() {
		if(hasHuella != null) {
			if(hasHuella) {
				return hasHuella;
			}else {
				return false;
			}
		} else {
			return false;
		}
		
	}

	public void setHasHuella(Boolean hasHuella) {
		this.hasHuella = hasHuella;
	}

	public Integer getContadorIntentos() {
		return contadorIntentos;
	}

	public void setContadorIntentos(Integer contadorIntentos) {
		this.contadorIntentos = contadorIntentos;
	}

}
