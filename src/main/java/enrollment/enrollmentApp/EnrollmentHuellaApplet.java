package enrollment.enrollmentApp;

import biz.source_code.base64Coder.Base64Coder;

import com.digitalpersona.onetouch.DPFPGlobal;
import com.digitalpersona.onetouch.DPFPTemplate;
import com.fasterxml.jackson.databind.ObjectMapper;

import enrollment.utils.RespEnrollment;
import enrollment.utils.RespVerificacion;
import enrollment.utils.RespuestasAppletEnrollment;

import java.applet.Applet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Page-facing entry point. Its public methods start enrollment or verification, and getRespuesta
 * returns the shared response as JSON.
 */
public class EnrollmentHuellaApplet extends Applet{

	private static final long serialVersionUID = 1L;

	private JPanel jPanel;
	private EnrollmentForm listenersLectura;
	private VerificationForm verificaHuella; 
	private RespuestasAppletEnrollment respEnrollmentApplet;
		
	// instancias para capturar la respuesta que ofrece el applet para operar con este
	RespEnrollment 		  respEnrollment = new RespEnrollment();
	RespVerificacion	  respVerificacion = new RespVerificacion();

	private String respuesta = "";

	private ObjectMapper respuestaMapper = new ObjectMapper();

	/**
	 *  Lista de las plantillas de huellas cargadas desde la BD para la verificacion
	 */
	private List<DPFPTemplate> listTemplates = new ArrayList<DPFPTemplate>();
	
	DPFPTemplate templateBD;
	
	private boolean verificacionIniciada = false;

	@Override
	public void init() {
		jPanel = new JPanel();
		jPanel.setBorder(BorderFactory.createEtchedBorder());
		// se instancia la clase que mantendra las respuestas del applet 
		// cuando se hagan invocaciones de metodos de la misma
		respEnrollmentApplet = new RespuestasAppletEnrollment();
		// se setean los valores de los objetos respEnrollment y respVerifificacion para que sean inicalizados cuando se invoque
		// el metodo iniciarDispositivo para que se evite un null pointer cuando respEnrollment o respVerificacion se esten usando.
		respEnrollmentApplet.setRespEnrollment(respEnrollment);
		respEnrollmentApplet.setRespVerificion(respVerificacion);
		// A status-only form is started at load, so connect and disconnect messages are reported
		// before any enrollment begins.
		iniciarDispositivo();
		add(jPanel);
	}
	
			
	public void iniciarDispositivo(){
		// se inicia el lector de huellas digitales
		listenersLectura = new EnrollmentForm(jPanel, respEnrollmentApplet);
		listenersLectura.initDispositivo();
		respEnrollmentApplet.setLecturaInicializada(listenersLectura.start());
	}
	
	/**
	 * 
	 * @param codDedo
	 */
	public void iniciarLecturaHuellaErrollment(String codDedo) {
		// Stops any running enrollment or verification and clears earlier results before a new
		// form, with its own capture, is built.
		reiniciarListenerApplets();
		// se inicia el lector de huellas digatles y se empieza a enviar los mensajes cuando cambia
		// el estado del dispositivo y se toma informacion de la huella dactilar del usuario
		listenersLectura = new EnrollmentForm(jPanel, respEnrollmentApplet);
		listenersLectura.initDispositivo();
		listenersLectura.init();
		// Reattaches the same instance, which the reset above cleared field by field rather than
		// replaced.
		respEnrollmentApplet.setRespEnrollment(respEnrollment);
		respEnrollmentApplet.setLecturaInicializada(listenersLectura.start());
		// Must come after reiniciarListenerApplets, because that call sets the finger code to
		// null.
		respEnrollmentApplet.getRespEnrollment().setCodDedo(codDedo);
	}
	
	/**
	 * Permite cancelar el proceso de lectura de la huella dactilar
	 */
	public void cancelarAsociacionHuellas() {
		// The old response is dropped for a fresh one, set up as in init, so a new enrollment or
		// verification can start.
		reiniciarListenerApplets();
		respEnrollmentApplet = new RespuestasAppletEnrollment();
		respEnrollmentApplet.setRespEnrollment(respEnrollment);
		respEnrollmentApplet.setRespVerificion(respVerificacion);
		listenersLectura = null; 
	}
	
	/**
	 * Permite cancelar la lectura de la huella dactilar
	 */
	public void cancelarLecturaHuella() {
		if(respEnrollmentApplet.getRespEnrollment().getCodDedo() != null 
				&& respEnrollmentApplet.getRespEnrollment().getByteHuella() != null) {
			respEnrollmentApplet.getRespEnrollment().setCodDedo(null);
			respEnrollmentApplet.getRespEnrollment().setByteHuella(null);			
		}
		reiniciarListenerApplets();
		// Restores a status-only form so connection messages keep arriving after a cancel.
		iniciarDispositivo();
	}
	
	/**
	 * Metodo para reiniciar el el applet, destruyendo las lecturas e inicializaciones de los listeners. 
	 */
	public void reiniciarListenerApplets() {
		// Each form owns a separate capture, so the running one is stopped here before its
		// reference is dropped below.
		if(respEnrollmentApplet.isLecturaInicializada()) {
			respEnrollmentApplet.setLecturaInicializada(listenersLectura.stop());			
		}
		
		if(verificacionIniciada) {
			this.setVerificacionIniciada(verificaHuella.stop());
		}
		
		respEnrollmentApplet.setCodLectura(null);
        respEnrollmentApplet.setCodRepuesta(null);
        respEnrollmentApplet.setMensajePorLectura(null);
        respEnrollmentApplet.setImagenPorLectura(null);
        
		if(respEnrollmentApplet.getRespEnrollment() != null ) {            
            respEnrollmentApplet.getRespEnrollment().setNumeroDeLecturasRequeridas(null);
            respEnrollmentApplet.getRespEnrollment().setCodDedo(null);
            respEnrollmentApplet.getRespEnrollment().setByteHuella(null);
		}
		
		if(respEnrollmentApplet.getRespVerificion() != null ) {			
			// Verification results are replaced with a fresh object instead of being cleared field
			// by field.
			respVerificacion = new RespVerificacion();
			respEnrollmentApplet.setRespVerificion(respVerificacion);
        }
		
		listenersLectura = null; 
		verificaHuella = null; 
	}
	
	/**
	 * Permite obtener las huellas guardadas en la BD para ser verificadas con las lecturas del 
	 * lector de huellas dactilares.
	 * @param huella
	 */
	public void cargarHuellasDactilaresBD(String huella) {
		// Template bytes arrive Base64-encoded. Each call appends one more template, so loads
		// accumulate until limpiarListas runs.
		byte[] huellaByte = Base64Coder.decode(huella);
		templateBD = DPFPGlobal.getTemplateFactory().createTemplate(huellaByte);
		listTemplates.add(templateBD);
	}
	
	/**
	 * Permite limpiar la lista de huellas dactilares
	 */
	public void limpiarListas(){
		if(!listTemplates.isEmpty()) {
			listTemplates.clear();
			listTemplates = new ArrayList<DPFPTemplate>();
		}
	}
	
	/**
	 * Permite inicializar el proceso de verificacion de huella dactilar
	 */
	public void inicializarVerificacionHuella() {
		reiniciarListenerApplets();
		// The form keeps this list by reference. limpiarListas replaces the list object, so a form
		// created before it keeps the old, cleared list.
		verificaHuella = new VerificationForm(jPanel, respEnrollmentApplet, listTemplates);
		verificaHuella.initDispositivo();
		verificaHuella.init();
		this.setVerificacionIniciada(verificaHuella.start());
	}
	
	/**
	 * Permite reiniciar los valores de validez de la huella dactilar
	 */
	public void reiniciaValorMensajeValida(){
		if(respEnrollmentApplet.getRespVerificion() != null)
			respEnrollmentApplet.getRespVerificion().setMensajeVerificacion(null);
			
		if(respEnrollmentApplet.getRespVerificion() != null)
			respEnrollmentApplet.getRespVerificion().setHuellaVerificada(null);

	}

	/**
	 * 
	 * @return
	 */
    public String getRespuesta() {
    	try {
    		// On failure the exception message is returned instead of JSON, so the result may not
    		// parse.
    		respuesta = respuestaMapper.writeValueAsString(respEnrollmentApplet);
    	} catch (Exception e) {
    		e.printStackTrace();
    		respuesta = e.getMessage();
    	}
	    return respuesta;
    }
    
    /**
     * 
     * @return
     */
	public RespuestasAppletEnrollment getRespEnrollmentApplet() {
		return respEnrollmentApplet;
	}

	/**
	 * 
	 * @param respEnrollmentApplet
	 */
	public void setRespEnrollmentApplet(RespuestasAppletEnrollment respEnrollmentApplet) {
		this.respEnrollmentApplet = respEnrollmentApplet;
	}
	
	/**
	 * 
	 * @return
	 */
	public boolean isVerificacionIniciada() {
		return verificacionIniciada;
	}

	/**
	 * 
	 * @param verificacionIniciada
	 */
	public void setVerificacionIniciada(boolean verificacionIniciada) {
		this.verificacionIniciada = verificacionIniciada;
	}
	
	public void destruirAppelt() {
		this.destroy();
	}

	@Override
	public void destroy() {
		// Stops the running capture, which the inherited destroy leaves going.
		reiniciarListenerApplets();
	}

}
