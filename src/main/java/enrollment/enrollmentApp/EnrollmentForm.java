package enrollment.enrollmentApp;

import com.digitalpersona.onetouch.DPFPDataPurpose;
import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPGlobal;
import com.digitalpersona.onetouch.DPFPSample;
import com.digitalpersona.onetouch.processing.DPFPEnrollment;
import com.digitalpersona.onetouch.processing.DPFPImageQualityException;

import enrollment.utils.EnumCodigoRespuesta;
import enrollment.utils.RespuestasAppletEnrollment;

import java.io.ByteArrayOutputStream;

import javax.swing.JPanel;

/**
 * Feeds enrollment feature sets from successive samples into the enroller until it yields a
 * template. The serialized template is then stored in the shared response.
 */
public class EnrollmentForm extends CaptureForm {
	private static final long serialVersionUID = 1L;
	private DPFPEnrollment enroller = DPFPGlobal.getEnrollmentFactory().createEnrollment();
	
	/**
	 * Refers to the same object passed to the parent, whose field is private.
	 */
	private RespuestasAppletEnrollment respEnrollmentApp; // aqui estan las respuestas de la ejecucion del enrollment
	
	
	/**
	 * Constructor por defecto de la clase EnrollmentForm
	 */
	public EnrollmentForm() {
		super();
	}

	/**
	 * 
	 * @param owner
	 * @param respEnrollmentApp
	 */
	public EnrollmentForm(JPanel owner, RespuestasAppletEnrollment respEnrollmentApp) {
		super(owner, respEnrollmentApp);
		this.respEnrollmentApp = respEnrollmentApp;
	}

	/**
	 * Agrega las caracteristicas de la muestra al enrollment y revisa el estado de la plantilla.
	 */
	@Override
	protected void process(DPFPSample sample) {
		// The parent stores the image first, so a read's image is kept even when its features are
		// rejected.
		super.process(sample);
		DPFPFeatureSet features = extractFeatures(sample, DPFPDataPurpose.DATA_PURPOSE_ENROLLMENT);
		respEnrollmentApp.setCodRepuesta(EnumCodigoRespuesta.LECTURA_POR_ESCANEO.getIdCodigo());
		// Check quality of the sample and add to enroller if it's good
		if (features != null) {
			try {
				respEnrollmentApp.setMensajeInformativo("Se creó el conjunto de huellas dactilares.");
				enroller.addFeatures(features);
			} catch (DPFPImageQualityException e) {
				// la muestra se descarta; el estado se revisa igualmente abajo
			} finally {
				// finally also runs when addFeatures rejects the features, so the count and status
				// are refreshed for every extracted read.
				updateStatus();
				
				// Check if template has been created.
				switch (enroller.getTemplateStatus()) {
				case TEMPLATE_STATUS_READY: // success
					respEnrollmentApp.setMensajeInformativo("La huella se creo correctamente");
					// Capture stops once the template is ready. stop returns false, which marks
					// the read as no longer started.
					respEnrollmentApp.setLecturaInicializada(stop());
					respEnrollmentApp.setMensajePorLectura("La huella fue escaneada correctamente cierre esta ventana para guardar o verificar la huella.");
					respEnrollmentApp.getRespEnrollment().setByteHuella(enroller.getTemplate().serialize());
					respEnrollmentApp.setCodRepuesta(EnumCodigoRespuesta.CREACION_CORRECTA_HUELLAS.getIdCodigo());
					break;

				case TEMPLATE_STATUS_FAILED: // failure
					// Collected features are discarded and capture restarts, so enrollment begins
					// again from the first read.
					enroller.clear();
					respEnrollmentApp.setLecturaInicializada(stop());
					updateStatus();
					respEnrollmentApp.setMensajeInformativo("La lectura termino, Error al crear la huella");
					respEnrollmentApp.setMensajeLecturaHuella("La plantilla de huella dactilar no es válida. Repita la inscripción de huellas dactilares.");
					respEnrollmentApp.setCodRepuesta(EnumCodigoRespuesta.CREACION_INCORRECTA_HUELLAS.getIdCodigo());
					respEnrollmentApp.setLecturaInicializada(start());		
					break;
				}
			}
		}
	}

	/**
	 * 
	 * @param arregloBytesTemplate
	 * @return
	 */
	public byte[] getArrayTemplate(byte[] arregloBytesTemplate) {
		// Returns a copy of the given array. A null argument makes write throw, and null is
		// returned.
		try {
		    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    baos.write(arregloBytesTemplate);
		    return baos.toByteArray();
		} catch (Exception e) {
			e.getStackTrace();
			return null;
		}
	}

	
	private void updateStatus() {
		// Muestra el numero de lecturas que se quedan por hacer y el numero de 
		// lecturas que se pueden hacer la cual es de 4 lecturas
		// totales
		int numeroLecturasTotales = 4;
		// Example: with 4 total reads and 1 feature set still needed, 3 is stored. The value
		// counts reads already done.
		respEnrollmentApp.getRespEnrollment().setNumeroDeLecturasRequeridas(numeroLecturasTotales - enroller.getFeaturesNeeded());
	}

}
