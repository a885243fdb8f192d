package enrollment.enrollmentApp;

import com.digitalpersona.onetouch.DPFPDataPurpose;
import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPGlobal;
import com.digitalpersona.onetouch.DPFPSample;
import com.digitalpersona.onetouch.DPFPTemplate;
import com.digitalpersona.onetouch.verification.DPFPVerification;
import com.digitalpersona.onetouch.verification.DPFPVerificationResult;

import enrollment.utils.EnumCodigoRespuesta;
import enrollment.utils.RespVerificacion;
import enrollment.utils.RespuestasAppletEnrollment;

import java.util.List;

import javax.swing.JPanel;

/**
 * Clase que verifica la huella dactilar
 *
 */
public class VerificationForm extends CaptureForm {
    private static final long serialVersionUID = 8205345809956416811L;
    private DPFPVerification verificator = DPFPGlobal.getVerificationFactory().createVerification();
    /**
     * Each form has a fresh result object, and init attaches it to the shared response. The
     * attempt count therefore starts over for each verification session.
     */
    private RespVerificacion respVerificion = new RespVerificacion();
    private RespuestasAppletEnrollment respEnrollmentApp;
	private List<DPFPTemplate> listTemplates;

    
    /**
     * 
     * @return
     */
	public RespuestasAppletEnrollment getRespEnrollmentApp() {
		return respEnrollmentApp;
	}

	/**
	 * 
	 * @param respEnrollmentApp
	 */
	public void setRespEnrollmentApp(RespuestasAppletEnrollment respEnrollmentApp) {
		this.respEnrollmentApp = respEnrollmentApp;
	}

    public VerificationForm() {
		super();
	}

	/**
     * 
     * @param owner
     * @param respEnrollmentApp
     * @param listTemplates 
     */
    VerificationForm(JPanel owner, RespuestasAppletEnrollment respEnrollmentApp, List<DPFPTemplate> listTemplates) {
    	super(owner, respEnrollmentApp);
    	this.respEnrollmentApp = respEnrollmentApp;
        this.listTemplates = listTemplates;
    }

    @Override
    public void init() {
        super.init();
        respEnrollmentApp.setMensajeInicializacion("Verificacion de Huellas Dactilares");
        respEnrollmentApp.setCodRepuesta(EnumCodigoRespuesta.VERIFICACION_INICIADA.getIdCodigo());
        // seteamos los valores de la clase RespVerificacion para su uso
        respEnrollmentApp.setRespVerificion(respVerificion);
        // process reads getRespVerificion, which now returns this form's own result object.
        respEnrollmentApp.getRespVerificion().setCodVerificacion(EnumCodigoRespuesta.VERIFICACION_INICIADA.getIdCodigo());
    }

    
    /**
     * Permite extraer las caracteristicas de cada huella y verificar con las emplantillas guardadas
     */
    @Override
	protected void process(DPFPSample sample) {
        super.process(sample);
        // checkea la calidad de la huella dactilar e intenta verificarla  
    	// con alguno de los plantillas de las huellas guardadas en la BD
        DPFPFeatureSet features = extractFeatures(sample, DPFPDataPurpose.DATA_PURPOSE_VERIFICATION);
        if (features != null) {
        	
        	// Only reads whose features were extracted count as attempts. Null gives 1 and 2 gives
        	// 3.
        	int numIntentos = respEnrollmentApp.getRespVerificion().getNumeroIntentosVerificacion() == null ? 
        			                        1 : respEnrollmentApp.getRespVerificion().getNumeroIntentosVerificacion() +1;
        	respEnrollmentApp.getRespVerificion().setNumeroIntentosVerificacion(numIntentos);
        	
        	// intenta verificar el patron de la huella extraido con
			// cada uno de los templates de la lista de BD
			
			for (DPFPTemplate template : listTemplates) {

				// compara las caracteristicas de un patron de la huella con cada
				// template de la BD
				DPFPVerificationResult result = verificator.verify(features, template);

				if (result.isVerified()) {
					respEnrollmentApp.getRespVerificion().setMensajeVerificacion("Huella válida");
					respEnrollmentApp.getRespVerificion().setHuellaVerificada(true);
					break;
				} else {
					respEnrollmentApp.getRespVerificion().setMensajeVerificacion("Huella inválida");
					respEnrollmentApp.getRespVerificion().setHuellaVerificada(false);
				}
			}
        }
    }

}
