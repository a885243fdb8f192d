package enrollment.enrollmentApp;

import com.digitalpersona.onetouch.DPFPCaptureFeedback;
import com.digitalpersona.onetouch.DPFPDataPurpose;
import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPGlobal;
import com.digitalpersona.onetouch.DPFPSample;
import com.digitalpersona.onetouch.capture.DPFPCapture;
import com.digitalpersona.onetouch.capture.event.DPFPDataAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPDataEvent;
import com.digitalpersona.onetouch.capture.event.DPFPImageQualityAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPImageQualityEvent;
import com.digitalpersona.onetouch.capture.event.DPFPReaderStatusAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPReaderStatusEvent;
import com.digitalpersona.onetouch.capture.event.DPFPSensorAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPSensorEvent;
import com.digitalpersona.onetouch.processing.DPFPFeatureExtraction;
import com.digitalpersona.onetouch.processing.DPFPImageQualityException;

import enrollment.utils.EnumCodigoRespuesta;
import enrollment.utils.RespuestasAppletEnrollment;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.image.RenderedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Base panel for one capture session. It sends reader, sensor, quality and sample events into the
 * shared response object. Subclasses override process to act on each captured sample.
 */
public class CaptureForm extends JPanel {
	private static final long serialVersionUID = 3553625591194108631L;
	/**
	 * Each form owns its own capture object. Listeners added here apply only to this form, and a
	 * new form starts an independent capture.
	 */
	private DPFPCapture capturer = DPFPGlobal.getCaptureFactory().createCapture();

	private RespuestasAppletEnrollment respEnrollmentApp; // aqui estan las respuestas de la ejecucion 
														   // de los metodos de enrollment y verificacion
	
	
	public CaptureForm() {
	}

	/**
	 * 
	 * @param owner
	 * @param respEnrollmentApp
	 */
	public CaptureForm(JPanel owner, RespuestasAppletEnrollment respEnrollmentApp) {
		// Every callback writes into this object, so it must be set before initDispositivo or init
		// is called. The no-argument constructor leaves it null.
		this.respEnrollmentApp = respEnrollmentApp;
		owner.setLayout(new BorderLayout());
		owner.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		JPanel center = new JPanel(new BorderLayout());
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.TRAILING));

		owner.add(center, BorderLayout.CENTER);
		owner.add(bottom, BorderLayout.PAGE_END);

		this.setBorder(BorderFactory.createEtchedBorder());

	}

	/**
	 * Registra el listener que informa si el lector esta conectado o desconectado.
	 */
	public void initDispositivo() {
		capturer.addReaderStatusListener(new DPFPReaderStatusAdapter() {
			@Override
			public void readerConnected(final DPFPReaderStatusEvent e) {
				// Reader events arrive off the Swing event thread. invokeLater queues these
				// updates so they run in order on that thread.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						respEnrollmentApp.setMensajeDispositivo("¡Lector biometrico Conectado!");
						respEnrollmentApp.setCodRepuestaDsipositivo(EnumCodigoRespuesta.BIOMETRICO_CONECTADO.getIdCodigo());
					}
				});
			}

			@Override
			public void readerDisconnected(final DPFPReaderStatusEvent e) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						respEnrollmentApp.setMensajeDispositivo("¡Lector biometrico desconectado!");
						respEnrollmentApp.setCodRepuestaDsipositivo(EnumCodigoRespuesta.BIOMETRICO_DESCONECTADO.getIdCodigo());
					}
				});
			}
		});
	}

	/**
	 * Registra los listeners de captura, sensor y calidad de imagen.
	 */
	public void init() {

		// cuando se captura una muestra de la huella se ejecuta esta funcion
		capturer.addDataListener(new DPFPDataAdapter() {
			@Override
			public void dataAcquired(final DPFPDataEvent e) {
				// process runs inside this Runnable. Extraction and storing happen on the event
				// thread, after the message and code for the read are set.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						respEnrollmentApp.setMensajePorLectura("La muestra de la huella dactilar fue capturada. Vuelva a capturar la misma huella.");
						respEnrollmentApp.setCodLectura(EnumCodigoRespuesta.LECTURA_CORRECTA.getIdCodigo());
						process(e.getSample());
					}
				});
			}
		});

		// cuando el dedo se acerca o se retira del lector de la huella se ejecuta esta funcion
		capturer.addSensorListener(new DPFPSensorAdapter() {
			@Override
			public void fingerTouched(final DPFPSensorEvent e) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						respEnrollmentApp.setMensajeInformativo("Inicio de lectura de huella dactilar.");
					}
				});
			}

			@Override
			public void fingerGone(final DPFPSensorEvent e) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						respEnrollmentApp.setMensajePorLectura("Coloque nuevamente el dedo para continuar el escaneo");
					}
				});
			}
		});

		// segun la calidad de la imagen se muestra un mensaje
		capturer.addImageQualityListener(new DPFPImageQualityAdapter() {
			@Override
			public void onImageQuality(final DPFPImageQualityEvent e) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						// Any feedback other than good is reported the same way, as an incorrect
						// read.
						if (e.getFeedback().equals(DPFPCaptureFeedback.CAPTURE_FEEDBACK_GOOD)) {
							respEnrollmentApp.setCodLectura(EnumCodigoRespuesta.LECTURA_CORRECTA.getIdCodigo());
							respEnrollmentApp.setMensajeInformativo("La calidad de la muestra de huellas dactilares es buena.");
						} else {
							respEnrollmentApp.setCodLectura(EnumCodigoRespuesta.LECTURA_INCORRECTA.getIdCodigo());
							respEnrollmentApp.setMensajeInformativo("La calidad de la muestra de huellas dactilares es pobre.");
						}
					}
				});
			}
		});

	}

	/**
	 * Permite obtener las lecturas de la huella dactilar
	 */
	protected void process(DPFPSample sample) {
		
		// The stored image is JPEG bytes. It becomes null if encoding throws IOException.
		Image image = convertSampleToBitImage(sample);
		respEnrollmentApp.setImagenPorLectura(convertImageToByteArray(image));
	}

	/**
	 * Permite iniciar la lectura de la huella dactilar.
	 */

	public boolean start() {
		capturer.startCapture();

		respEnrollmentApp.setMensajeInicializacion("Uso del lector de huellas digitales, escanee su huella digital.");
		// Always true; callers store it directly as the read-started flag.
		return true;
	}

	/**
	 * Permite detener la lectura de la huella dactilar.
	 */

	public boolean stop() {
		capturer.stopCapture();
		// Always false, so callers can store it directly as the read-started flag.
		return false;
	}

	/**
	 * Permite determinar las caracteristicas que se van a extrear las lecturas de las huellas dactilares.
	 * @param sample
	 * @param purpose
	 * @return
	 */
	protected DPFPFeatureSet extractFeatures(DPFPSample sample, DPFPDataPurpose purpose) {
		// A new extractor is created on every call. Null is returned when the sample's quality is
		// rejected, so callers must check for null.
		DPFPFeatureExtraction extractor = DPFPGlobal.getFeatureExtractionFactory().createFeatureExtraction();
		try {
			return extractor.createFeatureSet(sample, purpose);
		} catch (DPFPImageQualityException e) {
			return null;
		}
	}
	
	/**
	 * Permite convertir la muestra en una imagen
	 * @param sample
	 * @return
	 */
	protected Image convertSampleToBitImage(DPFPSample sample) {
		return DPFPGlobal.getSampleConversionFactory().createImage(sample);
	}

	/**
	 * Permite convertir el BufferImage en byte[]
	 * @param imagen
	 * @return
	 */
	protected byte[] convertImageToByteArray(Image imagen) {
		try {
			// The cast requires the converted image to also be a RenderedImage. Any other Image
			// type throws ClassCastException, which is not caught here.
			RenderedImage render = (RenderedImage) imagen;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// If no JPEG writer accepts the image, ImageIO.write writes nothing and returns false.
			// The result is then an empty array, not null.
			ImageIO.write(render, "jpg", baos);
			return baos.toByteArray();
		} catch (IOException e) {
			System.out.println("ERROR: " + e.getMessage() + " **********FIN MENSAJE ERROR");
		}
		return null;
	}
}
